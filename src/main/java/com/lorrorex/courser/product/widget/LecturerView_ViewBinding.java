/*
 * Assigns the five bound fields of LecturerView by looking up their ids in a source view, and sets
 * them all to null again on unbind. The constructor must run before LecturerView touches those
 * fields, and unbind can succeed only once.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class LecturerView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already released.
   */
  private LecturerView target;

  @UiThread
  public LecturerView_ViewBinding(LecturerView target) {
    // Uses the target view itself as the place to look up the children.
    this(target, target);
  }

  @UiThread
  public LecturerView_ViewBinding(LecturerView target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvLectureTitle = Utils.findRequiredViewAsType(source, R.id.tv_lecture_title, "field 'tvLectureTitle'", TextView.class);
    target.rvLecture = Utils.findRequiredViewAsType(source, R.id.rv_lecture, "field 'rvLecture'", RecyclerView.class);
    target.tvLectureViewMore = Utils.findRequiredViewAsType(source, R.id.tv_lecture_view_more, "field 'tvLectureViewMore'", TextView.class);
    target.rlLectureViewMore = Utils.findRequiredViewAsType(source, R.id.rl_lecture_view_more, "field 'rlLectureViewMore'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LecturerView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLectureTitle = null;
    target.rvLecture = null;
    target.tvLectureViewMore = null;
    target.rlLectureViewMore = null;
    target.iv_arrow = null;
  }
}
