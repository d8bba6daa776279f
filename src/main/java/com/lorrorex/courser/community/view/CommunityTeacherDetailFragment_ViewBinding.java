/*
 * Binds the fragment's four view fields to views found by ID under a given root view, and clears
 * them again in unbind.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityTeacherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value marks the bindings as already cleared.
   */
  private CommunityTeacherDetailFragment target;

  /**
   * Every lookup is required, so a missing ID or a view of the wrong type makes the constructor
   * throw, with the quoted field description in the message.
   */
  @UiThread
  public CommunityTeacherDetailFragment_ViewBinding(CommunityTeacherDetailFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.teacherDetailContentSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teacher_detail_content_smart_refresh_layout, "field 'teacherDetailContentSmartRefreshLayout'", SmartRefreshLayout.class);
    target.teacherDetailErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorScrollView, "field 'teacherDetailErrorView'", NestedScrollView.class);
    target.rootErrorView = Utils.findRequiredViewAsType(source, R.id.teacher_detail_error_view, "field 'rootErrorView'", RelativeLayout.class);
  }

  /**
   * The target is nulled before the fields are, so a second unbind finds it null and throws;
   * subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityTeacherDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.teacherDetailContentSmartRefreshLayout = null;
    target.teacherDetailErrorView = null;
    target.rootErrorView = null;
  }
}
