/*
 * Holds the teacher avatar and name views of the course-detail teacher layout, whose root is a
 * LinearLayout. inflate loads R.layout.view_course_detail_teacher and hands the root to bind. bind
 * finds both children by ID and either returns the binding or throws a NullPointerException naming
 * the absent ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class CourseDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView courseTeacherAvatar;

  @NonNull
  public final TextView courseTeacherName;

  private CourseDetailTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView courseTeacherAvatar, @NonNull TextView courseTeacherName) {
    this.rootView = rootView;
    this.courseTeacherAvatar = courseTeacherAvatar;
    this.courseTeacherName = courseTeacherName;
  }

  @NonNull
  public static CourseDetailTeacherBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If the avatar lookup fails, the name is never searched, and id still holds
    // R.id.iv_course_teacher_avatar when the message is built.
    missingId: {
      id = R.id.iv_course_teacher_avatar;
      SimpleDraweeView courseTeacherAvatar = rootView.findViewById(id);
      if (courseTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher_name;
      TextView courseTeacherName = rootView.findViewById(id);
      if (courseTeacherName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type throws ClassCastException.
      return new CourseDetailTeacherBinding((LinearLayout) rootView, courseTeacherAvatar,
          courseTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means parent only provides layout parameters.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_course_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
