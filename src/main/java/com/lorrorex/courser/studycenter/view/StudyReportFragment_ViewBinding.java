/*
 * Binds a StudyReportFragment's list, refresh layout and error container to views found by id,
 * using ButterKnife required lookups that throw when a view is missing or mistyped. unbind nulls
 * those fields and is valid once per binding.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyReportFragment_ViewBinding implements Unbinder {
  private StudyReportFragment target;

  @UiThread
  public StudyReportFragment_ViewBinding(StudyReportFragment target, View source) {
    this.target = target;

    target.reportRv = Utils.findRequiredViewAsType(source, R.id.report_rv, "field 'reportRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportFragment target = this.target;
    // A null target means unbind already ran for this binding, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRv = null;
    target.smartRefreshLayout = null;
    target.errorContainer = null;
  }
}
