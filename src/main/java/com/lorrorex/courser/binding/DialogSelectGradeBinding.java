/*
 * Gives typed access to the three grade text views of the dialog_select_grade layout, whose root
 * must be a FrameLayout. inflate creates the tree and delegates to bind. bind searches for each
 * view by id in the order one, three, two, and either returns a binding holding all three or
 * throws for the first id with no view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DialogSelectGradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final and are set only by the private constructor, so each binding keeps
   * the views it was built with.
   */
  @NonNull
  public final TextView gradeOne;

  @NonNull
  public final TextView gradeThree;

  @NonNull
  public final TextView gradeTwo;

  private DialogSelectGradeBinding(@NonNull FrameLayout rootView, @NonNull TextView gradeOne,
      @NonNull TextView gradeThree, @NonNull TextView gradeTwo) {
    this.rootView = rootView;
    this.gradeOne = gradeOne;
    this.gradeThree = gradeThree;
    this.gradeTwo = gradeTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; addView attaches instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.grade_one;
      TextView gradeOne = rootView.findViewById(id);
      if (gradeOne == null) {
        break missingId;
      }

      id = R.id.grade_three;
      TextView gradeThree = rootView.findViewById(id);
      if (gradeThree == null) {
        break missingId;
      }

      // grade_two is checked last, so if both grade_three and grade_two are missing, the error
      // names grade_three.
      id = R.id.grade_two;
      TextView gradeTwo = rootView.findViewById(id);
      if (gradeTwo == null) {
        break missingId;
      }

      return new DialogSelectGradeBinding((FrameLayout) rootView, gradeOne, gradeThree, gradeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
