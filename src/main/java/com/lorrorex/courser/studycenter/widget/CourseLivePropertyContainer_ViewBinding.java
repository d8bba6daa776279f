/*
 * Binds CourseLivePropertyContainer's three child views for ButterKnife. The constructor looks
 * each one up by id in source and assigns it to the target's field, and unbind clears the fields
 * again. The one-argument form searches the container itself.
 */
package com.lorrorex.courser.studycenter.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CourseLivePropertyContainer_ViewBinding implements Unbinder {
  private CourseLivePropertyContainer target;

  @UiThread
  public CourseLivePropertyContainer_ViewBinding(CourseLivePropertyContainer target) {
    this(target, target);
  }

  @UiThread
  public CourseLivePropertyContainer_ViewBinding(CourseLivePropertyContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.propertiesTv = Utils.findRequiredViewAsType(source, R.id.tv_course_property, "field 'propertiesTv'", LivePropertyWrapTextView.class);
    target.downloadStateIv = Utils.findRequiredViewAsType(source, R.id.tv_course_download_state, "field 'downloadStateIv'", ImageView.class);
    target.learnProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_course_learn_progress, "field 'learnProgressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLivePropertyContainer target = this.target;
    // Clearing target before the fields are nulled makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertiesTv = null;
    target.downloadStateIv = null;
    target.learnProgressTv = null;
  }
}
