/*
 * Binds the view_grade_grid_item_view layout, a RelativeLayout root with one text view found under
 * R.id.tvGuideGrade. If that child is missing, bind throws; otherwise the binding holds both
 * views.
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

public final class GradeGridItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView grade;

  private GradeGridItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView grade) {
    this.rootView = rootView;
    this.grade = grade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument the inflater returns the new root, not the parent, and bind
    // needs that root. The parent only supplies layout parameters, and attachment follows when
    // asked.
    View root = inflater.inflate(R.layout.view_grade_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGuideGrade;
      TextView grade = rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new GradeGridItemViewBinding((RelativeLayout) rootView, grade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
