/*
 * Connects ContainsCourseView's four view fields to views found by id, and unbind sets them back
 * to null so the view no longer holds them.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ContainsCourseView_ViewBinding implements Unbinder {
  private ContainsCourseView target;

  @UiThread
  public ContainsCourseView_ViewBinding(ContainsCourseView target) {
    // The single-argument form searches the target itself.
    this(target, target);
  }

  @UiThread
  public ContainsCourseView_ViewBinding(ContainsCourseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the requested
    // class.
    target.tvLectureTitle = Utils.findRequiredViewAsType(source, R.id.tv_lecture_title, "field 'tvLectureTitle'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    target.rlContainCourse = Utils.findRequiredViewAsType(source, R.id.rl_contain_course, "field 'rlContainCourse'", RelativeLayout.class);
    target.rvContainCourse = Utils.findRequiredViewAsType(source, R.id.rv_contain_course, "field 'rvContainCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainsCourseView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLectureTitle = null;
    target.tvViewMore = null;
    target.rlContainCourse = null;
    target.rvContainCourse = null;
  }
}
