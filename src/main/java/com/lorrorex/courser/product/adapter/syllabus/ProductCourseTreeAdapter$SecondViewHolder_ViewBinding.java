/*
 * Fills the view fields of ProductCourseTreeAdapter.SecondViewHolder from a lesson row and clears
 * them again. The constructor looks up eleven views by id in source, including the nested
 * KernelCourseView that lists a lesson's kernel courses. unbind sets each of those fields back to
 * null, and it can run only once per binding.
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

/**
 * 二级
 */
public class ProductCourseTreeAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so a repeated unbind can be detected.
   */
  private ProductCourseTreeAdapter.SecondViewHolder target;

  @UiThread
  public ProductCourseTreeAdapter$SecondViewHolder_ViewBinding(ProductCourseTreeAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the view is not the given
    // class, so the lesson layout must define all eleven ids with matching view types.
    target.newSignIv = Utils.findRequiredViewAsType(source, R.id.iv_course_new_sign, "field 'newSignIv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'numberTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    target.propertiesTv = Utils.findRequiredViewAsType(source, R.id.tv_course_property, "field 'propertiesTv'", TextView.class);
    target.donwloadStateIv = Utils.findRequiredViewAsType(source, R.id.tv_course_download_state, "field 'donwloadStateIv'", ImageView.class);
    target.learnProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_course_learn_progress, "field 'learnProgressTv'", TextView.class);
    // The gap views and secondLine are looked up without a type and stored as plain View.
    target.topGapView = Utils.findRequiredView(source, R.id.view_course_top_gap, "field 'topGapView'");
    target.bottomGapView = Utils.findRequiredView(source, R.id.view_course_bottom_gap, "field 'bottomGapView'");
    target.kernelCourseView = Utils.findRequiredViewAsType(source, R.id.kernel_course_view, "field 'kernelCourseView'", KernelCourseView.class);
    target.iv_open_arrow = Utils.findRequiredViewAsType(source, R.id.iv_open_arrow, "field 'iv_open_arrow'", ImageView.class);
    target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCourseTreeAdapter.SecondViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newSignIv = null;
    target.numberTv = null;
    target.titleTv = null;
    target.propertiesTv = null;
    target.donwloadStateIv = null;
    target.learnProgressTv = null;
    target.topGapView = null;
    target.bottomGapView = null;
    target.kernelCourseView = null;
    target.iv_open_arrow = null;
    target.secondLine = null;
  }
}
