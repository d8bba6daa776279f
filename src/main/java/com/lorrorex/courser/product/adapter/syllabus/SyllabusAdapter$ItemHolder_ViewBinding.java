/*
 * Wires a syllabus lesson row's holder to the views of its layout, then releases them. The
 * constructor looks up each view by id in the row root and stores it in the holder field of the
 * same name. unbind() sets exactly those fields back to null, so both lists must stay in step with
 * the holder's @BindView fields.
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
import com.lorrorex.courser.product.widget.KernelCourseView;

public class SyllabusAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SyllabusAdapter.ItemHolder target;

  @UiThread
  public SyllabusAdapter$ItemHolder_ViewBinding(SyllabusAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another class. The quoted field name is used in that error message.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'tvSyllabus'", TextView.class);
    target.tvSyllabusInfo = Utils.findRequiredViewAsType(source, R.id.tv_syllabus_info, "field 'tvSyllabusInfo'", TextView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    // Plain lookups with no class check, since these two fields are declared as View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.kernelCourseView = Utils.findRequiredViewAsType(source, R.id.kernel_course_view, "field 'kernelCourseView'", KernelCourseView.class);
    target.iv_open_arrow = Utils.findRequiredViewAsType(source, R.id.iv_open_arrow, "field 'iv_open_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusAdapter.ItemHolder target = this.target;
    // A second unbind() fails here. target is cleared before the fields, so this binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvSyllabus = null;
    target.tvSyllabusInfo = null;
    target.tv_free = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.kernelCourseView = null;
    target.iv_open_arrow = null;
  }
}
