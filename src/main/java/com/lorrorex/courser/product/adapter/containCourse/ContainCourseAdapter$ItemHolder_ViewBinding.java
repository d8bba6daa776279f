/*
 * Connects the eight view fields of ContainCourseAdapter.ItemHolder to views found by id inside
 * one row's root view, and sets them back to null on unbind. The constructor fills every field in
 * one pass and stores the holder. unbind then reads that stored holder, so it only works after
 * construction. It clears the stored reference first, so a second unbind throws instead of
 * clearing the fields twice.
 */
package com.lorrorex.courser.product.adapter.containCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

public class ContainCourseAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and nulled by unbind,
   * which treats null as the "already cleared" marker.
   */
  private ContainCourseAdapter.ItemHolder target;

  @UiThread
  public ContainCourseAdapter$ItemHolder_ViewBinding(ContainCourseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another class, Utils throws,
    // and the quoted field name goes into that error message.
    target.itemContainCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_contain_course_title, "field 'itemContainCourseTitle'", LorrorexTitle.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacherView, "field 'teacherView'", TeacherView.class);
    target.tvContainCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_price, "field 'tvContainCoursePrice'", TextView.class);
    target.tvContainCoursePriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_price_icon, "field 'tvContainCoursePriceIcon'", TextView.class);
    target.tvContainCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_tag, "field 'tvContainCourseTag'", TextView.class);
    target.tvContainCourseTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_contain_course_tag_price, "field 'tvContainCourseTagPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainCourseAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call fails the check above rather
    // than running again.
    this.target = null;

    target.itemContainCourseTitle = null;
    target.tvTime = null;
    target.tvState = null;
    target.teacherView = null;
    target.tvContainCoursePrice = null;
    target.tvContainCoursePriceIcon = null;
    target.tvContainCourseTag = null;
    target.tvContainCourseTagPrice = null;
  }
}
