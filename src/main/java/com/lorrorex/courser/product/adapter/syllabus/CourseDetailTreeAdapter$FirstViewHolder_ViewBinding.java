/*
 * Connects the four view fields of a first-level row holder to views found by id in the row
 * layout, and sets them back to null on unbind. The holder's constructor creates this binding, so
 * unbind can only follow it, and a second unbind throws because the stored target is already null.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CourseDetailTreeAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private CourseDetailTreeAdapter.FirstViewHolder target;

  @UiThread
  public CourseDetailTreeAdapter$FirstViewHolder_ViewBinding(CourseDetailTreeAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so a layout mismatch fails as soon as the row is created.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    target.expandSingIv = Utils.findRequiredViewAsType(source, R.id.iv_course_expand_sign, "field 'expandSingIv'", ImageView.class);
    target.courseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'courseCountTv'", TextView.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.view_course_bottom_line, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTreeAdapter.FirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.titleTv = null;
    target.expandSingIv = null;
    target.courseCountTv = null;
    target.bottomLineView = null;
  }
}
