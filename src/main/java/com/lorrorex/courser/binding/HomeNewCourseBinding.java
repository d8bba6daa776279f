/*
 * Wraps one inflated view_home_new_course hierarchy and exposes a SimpleDraweeView, four TextViews
 * and the root as final typed fields. Inflation goes through bind, which checks five IDs in a
 * fixed order. bind creates the binding only if all five exist, and otherwise throws with the
 * missing ID's name. rootContainer and the private root both refer to the view passed to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class HomeNewCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView courseCover;

  @NonNull
  public final TextView courseTitle;

  /**
   * Not looked up by ID: it is the root view itself, cast to ConstraintLayout, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView newCourseSubtitle;

  @NonNull
  public final TextView newCourseTitle;

  @NonNull
  public final TextView tvMoreNewCourse;

  private HomeNewCourseBinding(@NonNull ConstraintLayout root, @NonNull SimpleDraweeView courseCover,
      @NonNull TextView courseTitle, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView newCourseSubtitle, @NonNull TextView newCourseTitle,
      @NonNull TextView tvMoreNewCourse) {
    this.root = root;
    this.courseCover = courseCover;
    this.courseTitle = courseTitle;
    this.rootContainer = rootContainer;
    this.newCourseSubtitle = newCourseSubtitle;
    this.newCourseTitle = newCourseTitle;
    this.tvMoreNewCourse = tvMoreNewCourse;
  }

  @NonNull
  public static HomeNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters; attaching is done below so
    // that bind receives the inflated root and not parent. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_new_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewCourseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.course_cover;
      SimpleDraweeView courseCover = rootView.findViewById(id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a tree whose root is not a ConstraintLayout and that
      // lacks course_cover reports the missing ID, while one that has course_cover and
      // course_title fails here with ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.new_course_subtitle;
      TextView newCourseSubtitle = rootView.findViewById(id);
      if (newCourseSubtitle == null) {
        break missingId;
      }

      id = R.id.new_course_title;
      TextView newCourseTitle = rootView.findViewById(id);
      if (newCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreNewCourse;
      TextView tvMoreNewCourse = rootView.findViewById(id);
      if (tvMoreNewCourse == null) {
        break missingId;
      }

      return new HomeNewCourseBinding((ConstraintLayout) rootView, courseCover, courseTitle,
          rootContainer, newCourseSubtitle, newCourseTitle, tvMoreNewCourse);
    }
    // Converts the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
