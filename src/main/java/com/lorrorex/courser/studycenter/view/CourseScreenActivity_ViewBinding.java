/*
 * Connects CourseScreenActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup must find a view of the stated type. unbind works only once, because the
 * target reference is dropped on the first call.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public class CourseScreenActivity_ViewBinding implements Unbinder {
  private CourseScreenActivity target;

  @UiThread
  public CourseScreenActivity_ViewBinding(CourseScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScreenActivity_ViewBinding(CourseScreenActivity target, View source) {
    this.target = target;

    target.vpClassroomMark = Utils.findRequiredViewAsType(source, R.id.vp_classroom_mark, "field 'vpClassroomMark'", NoScrollHorizontalViewPager.class);
    target.titleCTL = Utils.findRequiredViewAsType(source, R.id.titleCTL, "field 'titleCTL'", CommonTabLayout.class);
    target.courseScreenHB = Utils.findRequiredViewAsType(source, R.id.courseScreenHB, "field 'courseScreenHB'", CommonHeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScreenActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpClassroomMark = null;
    target.titleCTL = null;
    target.courseScreenHB = null;
  }
}
