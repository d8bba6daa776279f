/*
 * Fills the eight view fields of a SecondViewHolder from the inflated lesson row, one required
 * lookup per field. ImageView and TextView fields are fetched with a type check, while the two gap
 * views are taken as plain Views. Lookups happen only in the constructor, so the holder's fields
 * are ready as soon as the binding exists. unbind() clears every field and the target reference,
 * and it throws if it is called again.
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

public class CourseDetailTreeAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private CourseDetailTreeAdapter.SecondViewHolder target;

  @UiThread
  public CourseDetailTreeAdapter$SecondViewHolder_ViewBinding(
      CourseDetailTreeAdapter.SecondViewHolder target, View source) {
    this.target = target;

    // The third argument only names the field in the error raised when the view is absent or of
    // another type.
    target.newSignIv = Utils.findRequiredViewAsType(source, R.id.iv_course_new_sign, "field 'newSignIv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'numberTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    target.propertiesTv = Utils.findRequiredViewAsType(source, R.id.tv_course_property, "field 'propertiesTv'", TextView.class);
    // The id says tv_ but the field is read as an ImageView, so the layout must place an image
    // view under this id.
    target.donwloadStateIv = Utils.findRequiredViewAsType(source, R.id.tv_course_download_state, "field 'donwloadStateIv'", ImageView.class);
    target.learnProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_course_learn_progress, "field 'learnProgressTv'", TextView.class);
    // The gap views are read as plain Views because the adapter only changes their visibility and
    // layout params.
    target.topGapView = Utils.findRequiredView(source, R.id.view_course_top_gap, "field 'topGapView'");
    target.bottomGapView = Utils.findRequiredView(source, R.id.view_course_bottom_gap, "field 'bottomGapView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTreeAdapter.SecondViewHolder target = this.target;
    // Guards against clearing twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() on this binding throws.
    this.target = null;

    target.newSignIv = null;
    target.numberTv = null;
    target.titleTv = null;
    target.propertiesTv = null;
    target.donwloadStateIv = null;
    target.learnProgressTv = null;
    target.topGapView = null;
    target.bottomGapView = null;
  }
}
