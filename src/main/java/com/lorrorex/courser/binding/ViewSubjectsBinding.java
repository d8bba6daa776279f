/*
 * Wraps an inflated LinearLayout tree that holds three TextViews and exposes them as typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks the TextViews up
 * in the order one, three, two, and the first id not found ends in a NullPointerException naming
 * it. The private constructor is reached only after all three are found.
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

import com.lorrorex.courser.R;

/**
 * A view binding representing a {@link LinearLayout} view tree.
 */
public final class ViewSubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectOne;

  @NonNull
  public final TextView subjectThree;

  @NonNull
  public final TextView subjectTwo;

  private ViewSubjectsBinding(@NonNull LinearLayout rootView, @NonNull TextView subjectOne,
      @NonNull TextView subjectThree, @NonNull TextView subjectTwo) {
    this.rootView = rootView;
    this.subjectOne = subjectOne;
    this.subjectThree = subjectThree;
    this.subjectTwo = subjectTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root; the parent is
    // used only for layout params, and attaching is done with addView.
    View root = inflater.inflate(R.layout.view_subjects, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.subject_one;
      TextView subjectOne = rootView.findViewById(R.id.subject_one);
      if (subjectOne == null) {
        break missingId;
      }

      // Lookups run one, three, two, so if subject_three and subject_two are both missing, only
      // subject_three is reported.
      id = R.id.subject_three;
      TextView subjectThree = rootView.findViewById(R.id.subject_three);
      if (subjectThree == null) {
        break missingId;
      }

      id = R.id.subject_two;
      TextView subjectTwo = rootView.findViewById(R.id.subject_two);
      if (subjectTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // when all three TextViews exist.
      return new ViewSubjectsBinding((LinearLayout) rootView, subjectOne, subjectThree, subjectTwo);
    }
    // Turns the numeric id into its resource name for the message, so a missing subject_two is
    // reported with a name ending in id/subject_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
