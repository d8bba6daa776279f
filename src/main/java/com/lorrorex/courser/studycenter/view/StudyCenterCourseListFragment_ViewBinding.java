/*
 * Binds the view fields of a StudyCenterCourseListFragment to views looked up by id in its
 * inflated layout, and clears them again. The constructor uses ButterKnife's required lookups,
 * which throw if an id is absent or the view has the wrong type. unbind nulls every field it set
 * and may run once per binding.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyCenterCourseListFragment_ViewBinding implements Unbinder {
  private StudyCenterCourseListFragment target;

  @UiThread
  public StudyCenterCourseListFragment_ViewBinding(StudyCenterCourseListFragment target, View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorViewRoot = Utils.findRequiredViewAsType(source, R.id.errorViewRoot, "field 'errorViewRoot'", RelativeLayout.class);
    target.defaultErrorScrollView = Utils.findRequiredView(source, R.id.defaultErrorScrollView, "field 'defaultErrorScrollView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterCourseListFragment target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind finds null and
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.refreshLayout = null;
    target.errorViewRoot = null;
    target.defaultErrorScrollView = null;
  }
}
