/*
 * Looks up the five views of a FirstViewHolder's row by id and stores them into the holder's
 * package-private fields. The constructor does all lookups at once, and a missing or wrongly typed
 * view makes it fail, with the quoted field name in the error. unbind() nulls those fields and may
 * run only once per binding.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CourseDetailTreeAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); null afterwards marks the binding as cleared.
   */
  private CourseDetailTreeAdapter.FirstViewHolder target;

  @UiThread
  public CourseDetailTreeAdapter$FirstViewHolder_ViewBinding(
      CourseDetailTreeAdapter.FirstViewHolder target, View source) {
    this.target = target;

    // The tv_course_title id is also looked up by SecondViewHolder's binding; each binding
    // searches only its own row's view tree.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    // Odd field names such as expandSingIv must match the holder's fields exactly, because they
    // are assigned directly.
    target.expandSingIv = Utils.findRequiredViewAsType(source, R.id.iv_course_expand_sign, "field 'expandSingIv'", ImageView.class);
    target.courseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'courseCountTv'", TextView.class);
    // The top and bottom markers are plain Views, so no type cast is requested.
    target.firstItemViewBottom = Utils.findRequiredView(source, R.id.first_item_view_bottom, "field 'firstItemViewBottom'");
    target.firstItemViewTop = Utils.findRequiredView(source, R.id.first_item_view_top, "field 'firstItemViewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTreeAdapter.FirstViewHolder target = this.target;
    // A second unbind() on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call fails at the check
    // above instead of running twice.
    this.target = null;

    target.titleTv = null;
    target.expandSingIv = null;
    target.courseCountTv = null;
    target.firstItemViewBottom = null;
    target.firstItemViewTop = null;
  }
}
