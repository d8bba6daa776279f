/*
 * Fills the view fields of ProductCourseTreeAdapter.FirstViewHolder from a class-level row and
 * clears them again: the constructor looks up each view by id in source and stores it on the
 * holder, and unbind sets the same five fields back to null.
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

/**
 * 一级listitem
 *
 */
public class ProductCourseTreeAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ProductCourseTreeAdapter.FirstViewHolder target;

  @UiThread
  public ProductCourseTreeAdapter$FirstViewHolder_ViewBinding(ProductCourseTreeAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name for its error message and throws if the id is missing from
    // source or the view has the wrong type, so the layout must contain all five ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    target.expandSingIv = Utils.findRequiredViewAsType(source, R.id.iv_course_expand_sign, "field 'expandSingIv'", ImageView.class);
    target.courseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'courseCountTv'", TextView.class);
    target.firstItemViewTop = Utils.findRequiredView(source, R.id.first_item_view_top, "field 'firstItemViewTop'");
    target.firstItemViewBottom = Utils.findRequiredView(source, R.id.first_item_view_bottom, "field 'firstItemViewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCourseTreeAdapter.FirstViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.expandSingIv = null;
    target.courseCountTv = null;
    target.firstItemViewTop = null;
    target.firstItemViewBottom = null;
  }
}
