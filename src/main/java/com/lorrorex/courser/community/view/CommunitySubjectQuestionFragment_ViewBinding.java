/*
 * Connects CommunitySubjectQuestionFragment's @BindView fields to views found in an inflated
 * layout, and clears them again. The constructor looks up each id in source and stores the result
 * in the matching field. It fails with the given field description when a view is missing or has
 * the wrong type. unbind nulls the same fields and drops the target, so calling it a second time
 * throws.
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

public class CommunitySubjectQuestionFragment_ViewBinding implements Unbinder {
    private CommunitySubjectQuestionFragment target;

    @UiThread
    public CommunitySubjectQuestionFragment_ViewBinding(CommunitySubjectQuestionFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these six ids makes binding fail at
        // once instead of leaving a null field.
        target.latestNewsFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.latestNewsFragmentRecyclerView, "field 'latestNewsFragmentRecyclerView'", RecyclerView.class);
        target.latestNewsFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.latestNewsFragmentRefreshLayout, "field 'latestNewsFragmentRefreshLayout'", SmartRefreshLayout.class);
        target.returnTop = Utils.findRequiredViewAsType(source, R.id.returnTop, "field 'returnTop'", TextView.class);
        target.postMessage = Utils.findRequiredViewAsType(source, R.id.postMessage, "field 'postMessage'", TextView.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
        target.discoverFragmentContentContainer = Utils.findRequiredViewAsType(source, R.id.discoverfragment_content_container, "field 'discoverFragmentContentContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySubjectQuestionFragment target = this.target;
        // The target is cleared before the fields are reset, which is how a repeated unbind is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.latestNewsFragmentRecyclerView = null;
        target.latestNewsFragmentRefreshLayout = null;
        target.returnTop = null;
        target.postMessage = null;
        target.defaultErrorView = null;
        target.discoverFragmentContentContainer = null;
    }
}
