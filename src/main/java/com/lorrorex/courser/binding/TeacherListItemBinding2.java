/*
 * Binds the item_teacher_list layout to a holder that exposes seven child views of its
 * ConstraintLayout root, including a Guideline and two views from the base title package. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind resolves each id in a fixed sequence. It either constructs the holder or throws a
 * NullPointerException naming the first id not found; the root itself is cast, not looked up.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LimitRowTagLayout;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.courser.R;

public final class TeacherListItemBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that only anchors constraints and draws nothing, yet
   * it must still be present for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivTeacherPhoto;

  /**
   * Found by R.id.parent. Because findViewById also tests the view it is called on, this can be
   * the root itself if the root carries that id; otherwise it is a nested ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout parentLayout;

  @androidx.annotation.NonNull
  public final SingleLineSubjectView subjectView;

  @androidx.annotation.NonNull
  public final LimitRowTagLayout tagLayout;

  @androidx.annotation.NonNull
  public final TextView tvDescription;

  @androidx.annotation.NonNull
  public final TextView tvSchool;

  private TeacherListItemBinding2(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Guideline guideline,
      @androidx.annotation.NonNull AppCompatImageView ivTeacherPhoto,
      @androidx.annotation.NonNull ConstraintLayout parentLayout,
      @androidx.annotation.NonNull SingleLineSubjectView subjectView,
      @androidx.annotation.NonNull LimitRowTagLayout tagLayout,
      @androidx.annotation.NonNull TextView tvDescription, @androidx.annotation.NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.parentLayout = parentLayout;
    this.subjectView = subjectView;
    this.tagLayout = tagLayout;
    this.tvDescription = tvDescription;
    this.tvSchool = tvSchool;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TeacherListItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TeacherListItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens during inflation, so bind receives the inflated root rather than the
    // parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TeacherListItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // id mirrors the lookup in progress so the shared throw below names the right view. guide_line
    // is checked first, so it is reported whenever it is absent, regardless of later views.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideline = rootView.findViewById(R.id.guide_line);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_teacherPhoto;
      AppCompatImageView ivTeacherPhoto = rootView.findViewById(R.id.iv_teacherPhoto);
      if (ivTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parentLayout = rootView.findViewById(R.id.parent);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.subjectView;
      SingleLineSubjectView subjectView = rootView.findViewById(R.id.subjectView);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LimitRowTagLayout tagLayout = rootView.findViewById(R.id.tagLayout);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. tvDescription and tvSchool share a type, so
      // swapping their arguments would compile but bind the wrong views.
      return new TeacherListItemBinding2((ConstraintLayout) rootView, guideline, ivTeacherPhoto,
          parentLayout, subjectView, tagLayout, tvDescription, tvSchool);
    }
    // getResourceName yields package:type/entry text; for example, when the school view is absent,
    // the message ends in id/tv_school.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
