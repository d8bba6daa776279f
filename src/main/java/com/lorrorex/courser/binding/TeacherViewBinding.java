/*
 * Connects the view_teacher layout to typed fields for three parallel teacher slots. Each slot has
 * a container, a name text view and an image view, and slots share the suffix 1, 2 or 3, so that
 * teacherNameTV2 and teacherSDV2 sit in the slot of subjectTeacherLay2. inflate builds the layout
 * and passes its root to bind. bind finds all nine children or throws an exception naming the
 * first missing id. The root must be a RelativeLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class TeacherViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These three containers hold the slots. Each matches the name and image fields with the same
   * number.
   */
  @NonNull
  public final LinearLayout subjectTeacherLay1;

  @NonNull
  public final LinearLayout subjectTeacherLay2;

  @NonNull
  public final LinearLayout subjectTeacherLay3;

  /**
   * Name text views for slots 1 to 3. Each sits alongside the image view with the same number.
   */
  @NonNull
  public final TextView teacherNameTV1;

  @NonNull
  public final TextView teacherNameTV2;

  @NonNull
  public final TextView teacherNameTV3;

  /**
   * Image views for slots 1 to 3, paired with the name text views of the same number.
   */
  @NonNull
  public final SimpleDraweeView teacherSDV1;

  @NonNull
  public final SimpleDraweeView teacherSDV2;

  @NonNull
  public final SimpleDraweeView teacherSDV3;

  private TeacherViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout subjectTeacherLay1,
      @NonNull LinearLayout subjectTeacherLay2, @NonNull LinearLayout subjectTeacherLay3,
      @NonNull TextView teacherNameTV1, @NonNull TextView teacherNameTV2, @NonNull TextView teacherNameTV3,
      @NonNull SimpleDraweeView teacherSDV1, @NonNull SimpleDraweeView teacherSDV2,
      @NonNull SimpleDraweeView teacherSDV3) {
    this.rootView = rootView;
    this.subjectTeacherLay1 = subjectTeacherLay1;
    this.subjectTeacherLay2 = subjectTeacherLay2;
    this.subjectTeacherLay3 = subjectTeacherLay3;
    this.teacherNameTV1 = teacherNameTV1;
    this.teacherNameTV2 = teacherNameTV2;
    this.teacherNameTV3 = teacherNameTV3;
    this.teacherSDV1 = teacherSDV1;
    this.teacherSDV2 = teacherSDV2;
    this.teacherSDV3 = teacherSDV3;
  }

  @NonNull
  public static TeacherViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so after a break it holds the view that was not found. Lookups
    // go through the containers, then the names, then the images. For example, if all three
    // containers and teacherNameTV1 are present but teacherNameTV2 is absent, the message names
    // teacherNameTV2 and the five lookups after it never run.
    missingId: {
      id = R.id.subject_teacher_lay1;
      LinearLayout subjectTeacherLay1 = rootView.findViewById(id);
      if (subjectTeacherLay1 == null) {
        break missingId;
      }

      id = R.id.subject_teacher_lay2;
      LinearLayout subjectTeacherLay2 = rootView.findViewById(id);
      if (subjectTeacherLay2 == null) {
        break missingId;
      }

      id = R.id.subject_teacher_lay3;
      LinearLayout subjectTeacherLay3 = rootView.findViewById(id);
      if (subjectTeacherLay3 == null) {
        break missingId;
      }

      id = R.id.teacherNameTV1;
      TextView teacherNameTV1 = rootView.findViewById(id);
      if (teacherNameTV1 == null) {
        break missingId;
      }

      id = R.id.teacherNameTV2;
      TextView teacherNameTV2 = rootView.findViewById(id);
      if (teacherNameTV2 == null) {
        break missingId;
      }

      id = R.id.teacherNameTV3;
      TextView teacherNameTV3 = rootView.findViewById(id);
      if (teacherNameTV3 == null) {
        break missingId;
      }

      id = R.id.teacherSDV1;
      SimpleDraweeView teacherSDV1 = rootView.findViewById(id);
      if (teacherSDV1 == null) {
        break missingId;
      }

      id = R.id.teacherSDV2;
      SimpleDraweeView teacherSDV2 = rootView.findViewById(id);
      if (teacherSDV2 == null) {
        break missingId;
      }

      id = R.id.teacherSDV3;
      SimpleDraweeView teacherSDV3 = rootView.findViewById(id);
      if (teacherSDV3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this failure does
      // not produce the missing-id message.
      return new TeacherViewBinding((RelativeLayout) rootView, subjectTeacherLay1,
          subjectTeacherLay2, subjectTeacherLay3, teacherNameTV1, teacherNameTV2, teacherNameTV3,
          teacherSDV1, teacherSDV2, teacherSDV3);
    }
    // The numeric id is turned into its resource name so the exception text shows which slot's
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params here, and the addView below performs the
    // single attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
