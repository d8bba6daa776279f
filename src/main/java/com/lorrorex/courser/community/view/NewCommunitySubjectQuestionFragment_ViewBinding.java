/*
 * Binds the fragment's five annotated view fields to views looked up by id in the inflated layout,
 * and nulls them again on unbind; a second unbind throws.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCommunitySubjectQuestionFragment_ViewBinding implements Unbinder {
  private NewCommunitySubjectQuestionFragment fragment;

  @UiThread
  public NewCommunitySubjectQuestionFragment_ViewBinding(NewCommunitySubjectQuestionFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup fails at bind time if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    fragment.latestNewsFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.latestNewsFragmentRecyclerView, "field 'latestNewsFragmentRecyclerView'", RecyclerView.class);
    fragment.latestNewsFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.latestNewsFragmentRefreshLayout, "field 'latestNewsFragmentRefreshLayout'", SmartRefreshLayout.class);
    fragment.returnTop = Utils.findRequiredViewAsType(source, R.id.returnTop, "field 'returnTop'", TextView.class);
    fragment.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    fragment.discoverFragmentContentContainer = Utils.findRequiredViewAsType(source, R.id.discoverfragment_content_container, "field 'discoverFragmentContentContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommunitySubjectQuestionFragment fragment = this.fragment;
    // Clearing the fragment reference makes a second unbind throw instead of silently doing
    // nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // After this the fragment's view fields are null, which is why the fragment checks views for
    // null in its late callbacks.
    fragment.latestNewsFragmentRecyclerView = null;
    fragment.latestNewsFragmentRefreshLayout = null;
    fragment.returnTop = null;
    fragment.defaultErrorView = null;
    fragment.discoverFragmentContentContainer = null;
  }
}
