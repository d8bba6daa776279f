/*
 * Binds TeacherView's avatar and name fields by id and clears them on unbind. TeacherView keeps
 * the returned Unbinder and calls it on detach.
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

public class TeacherView_ViewBinding implements Unbinder {
  private TeacherView target;

  @UiThread
  public TeacherView_ViewBinding(TeacherView target) {
    this(target, target);
  }

  @UiThread
  public TeacherView_ViewBinding(TeacherView target, View source) {
    this.target = target;

    // Throws if either view is missing from source or has the wrong type.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherView target = this.target;
    // A second unbind throws, which is why TeacherView sets its unbinder to null after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mName = null;
  }
}
