/*
 * Binds a course-class row's holder to its five views and releases them. The constructor finds
 * each view by id in the row root and assigns it to the holder field of the same name. It fails if
 * an id is missing or a typed view has another class. unbind() nulls the same fields and can run
 * only once: it clears target first and throws on any later call.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SyllabusCourseAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SyllabusCourseAdapter.ItemHolder target;

  @UiThread
  public SyllabusCourseAdapter$ItemHolder_ViewBinding(SyllabusCourseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivCourseExpandSign = Utils.findRequiredViewAsType(source, R.id.iv_course_expand_sign, "field 'ivCourseExpandSign'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusCourseAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseExpandSign = null;
    target.tvCourseTitle = null;
    target.tvCourseCount = null;
    target.viewTop = null;
    target.viewBottom = null;
  }
}
