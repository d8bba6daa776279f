/*
 * Binds the study report list item layout, rooted at a ConstraintLayout, to its icon, container
 * and four text views. Unlike the other children, the layout field is not looked up by id; it is
 * the root itself. bind checks the remaining ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class StudyReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts rootView once for this field and again for root, so both refer
   * to the ConstraintLayout at the top of the layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView courseDes;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  private StudyReportItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull ImageView rightIcon, @NonNull LinearLayout container, @NonNull TextView courseDes,
      @NonNull TextView courseTitle, @NonNull TextView teacherName, @NonNull TextView time) {
    this.root = root;
    this.layout = layout;
    this.rightIcon = rightIcon;
    this.container = container;
    this.courseDes = courseDes;
    this.courseTitle = courseTitle;
    this.teacherName = teacherName;
    this.time = time;
  }

  @NonNull
  public static StudyReportItemBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when all children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_course_des;
      TextView courseDes = rootView.findViewById(id);
      if (courseDes == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new StudyReportItemBinding((ConstraintLayout) rootView, layout, rightIcon, container,
          courseDes, courseTitle, teacherName, time);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // tv_time alone is missing, the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StudyReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params because attachToRoot is false. The root is added by
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static StudyReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_study_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
