/*
 * Connects CourseInformationView's title, heading and image container fields to views found by id,
 * and nulls them again on unbind so the view drops its references.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CourseInformationView_ViewBinding implements Unbinder {
  private CourseInformationView target;

  @UiThread
  public CourseInformationView_ViewBinding(CourseInformationView target) {
    // The one-argument form looks up the views inside the target itself.
    this(target, target);
  }

  @UiThread
  public CourseInformationView_ViewBinding(CourseInformationView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's class does not match.
    target.courseInformationTitle = Utils.findRequiredViewAsType(source, R.id.course_information_title, "field 'courseInformationTitle'", AutoSplitTextView.class);
    target.tvLectureTitle = Utils.findRequiredViewAsType(source, R.id.tv_lecture_title, "field 'tvLectureTitle'", TextView.class);
    target.llCourseInformationImags = Utils.findRequiredViewAsType(source, R.id.ll_course_information_imags, "field 'llCourseInformationImags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInformationView target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseInformationTitle = null;
    target.tvLectureTitle = null;
    target.llCourseInformationImags = null;
  }
}
