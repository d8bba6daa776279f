/*
 * Wraps an inflated subject-row layout so callers get its one TextView as a typed field instead of
 * looking it up themselves. Both inflate overloads end in bind, which checks that the view exists
 * before calling the private constructor, so subjectName is never null on a built instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 问题选择学科item
 *
 */
public final class  AskQuestionSubjectItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subjectName;

  private AskQuestionSubjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching happens below, and
    // calling with attachToParent true and a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_askquestion_select_subject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionSubjectItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.tvSubjectName;
      TextView subjectName = rootView.findViewById(R.id.tvSubjectName);
      if (subjectName == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout. A root of any other
      // type makes bind throw ClassCastException.
      return new AskQuestionSubjectItemBinding((RelativeLayout) rootView, subjectName);
    }
    // This line is reached only through the break, so id still holds tvSubjectName, the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
