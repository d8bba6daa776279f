/*
 * Connects the nine view fields of a second-level lesson row holder to views found by id in the
 * row layout, and clears them again on unbind. The constructor runs when the holder is created.
 * Each required lookup throws an exception if its id is missing, so every field is non-null while
 * bound. Unbind nulls the stored target first, so a second call throws instead of clearing twice.
 * The adapter's bind code relies on these fields to fill in the number, title, properties,
 * progress and gap views of each lesson row.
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
import com.lorrorex.courser.studycenter.widget.LivePropertyWrapTextView;

public class CourseDetailTreeAdapter$SecondViewHolder_ViewBinding implements Unbinder {
  private CourseDetailTreeAdapter.SecondViewHolder target;

  @UiThread
  public CourseDetailTreeAdapter$SecondViewHolder_ViewBinding(CourseDetailTreeAdapter.SecondViewHolder target,
      View source) {
    this.target = target;

    target.newSignIv = Utils.findRequiredViewAsType(source, R.id.iv_course_new_sign, "field 'newSignIv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'numberTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
    // The properties field is cast to the custom wrapping text view, because the adapter calls its
    // setReplaceText method as well as the plain TextView methods.
    target.propertiesTv = Utils.findRequiredViewAsType(source, R.id.tv_course_property, "field 'propertiesTv'", LivePropertyWrapTextView.class);
    target.donwloadStateIv = Utils.findRequiredViewAsType(source, R.id.tv_course_download_state, "field 'donwloadStateIv'", ImageView.class);
    target.lastLearnTv = Utils.findRequiredViewAsType(source, R.id.tv_course_is_last_learn, "field 'lastLearnTv'", TextView.class);
    target.learnProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_course_learn_progress, "field 'learnProgressTv'", TextView.class);
    // The two gap views are typed as plain View, so they need no cast; the adapter only changes
    // their layout params and visibility.
    target.topGapView = Utils.findRequiredView(source, R.id.view_course_top_gap, "field 'topGapView'");
    target.bottomGapView = Utils.findRequiredView(source, R.id.view_course_bottom_gap, "field 'bottomGapView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTreeAdapter.SecondViewHolder target = this.target;
    // Throwing here keeps a double unbind from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newSignIv = null;
    target.numberTv = null;
    target.titleTv = null;
    target.propertiesTv = null;
    target.donwloadStateIv = null;
    target.lastLearnTv = null;
    target.learnProgressTv = null;
    target.topGapView = null;
    target.bottomGapView = null;
  }
}
