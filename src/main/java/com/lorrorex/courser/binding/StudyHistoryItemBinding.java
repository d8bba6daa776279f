/*
 * Binds one study history entry: a ConstraintLayout root holding four TextViews for an action
 * label, progress, teacher and duration, and a title. inflate builds the layout, optionally under
 * a parent, and passes it to bind. bind looks up each child by id in declaration order and throws
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout only
 * after every child has been found.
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

import com.lorrorex.courser.R;

public final class StudyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element with id btn_study_center_go_2_learn must be a TextView or a
   * subclass, or the lookup throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView btnStudyCenterGo2Learn;

  @NonNull
  public final TextView tvStudyHistoryProgress;

  @NonNull
  public final TextView tvStudyHistoryTeacherDuration;

  @NonNull
  public final TextView tvStudyHistoryTitle;

  private StudyHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStudyCenterGo2Learn, @NonNull TextView tvStudyHistoryProgress,
      @NonNull TextView tvStudyHistoryTeacherDuration, @NonNull TextView tvStudyHistoryTitle) {
    this.rootView = rootView;
    this.btnStudyCenterGo2Learn = btnStudyCenterGo2Learn;
    this.tvStudyHistoryProgress = tvStudyHistoryProgress;
    this.tvStudyHistoryTeacherDuration = tvStudyHistoryTeacherDuration;
    this.tvStudyHistoryTitle = tvStudyHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so it can supply layout params. Attachment follows
    // only when requested.
    View root = inflater.inflate(R.layout.view_study_history_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyHistoryItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when more than one is absent;
      // btn_study_center_go_2_learn comes first.
      id = R.id.btn_study_center_go_2_learn;
      TextView btnStudyCenterGo2Learn = rootView.findViewById(id);
      if (btnStudyCenterGo2Learn == null) {
        break missingId;
      }

      id = R.id.tv_study_history_progress;
      TextView tvStudyHistoryProgress = rootView.findViewById(id);
      if (tvStudyHistoryProgress == null) {
        break missingId;
      }

      id = R.id.tv_study_history_teacher_duration;
      TextView tvStudyHistoryTeacherDuration = rootView.findViewById(id);
      if (tvStudyHistoryTeacherDuration == null) {
        break missingId;
      }

      id = R.id.tv_study_history_title;
      TextView tvStudyHistoryTitle = rootView.findViewById(id);
      if (tvStudyHistoryTitle == null) {
        break missingId;
      }

      // This cast runs after all four lookups succeed. A root of any other type throws
      // ClassCastException here.
      return new StudyHistoryItemBinding((ConstraintLayout) rootView, btnStudyCenterGo2Learn,
          tvStudyHistoryProgress, tvStudyHistoryTeacherDuration, tvStudyHistoryTitle);
    }
    // Example: if tv_study_history_progress and tv_study_history_title are both absent, id holds
    // R.id.tv_study_history_progress at the break, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
