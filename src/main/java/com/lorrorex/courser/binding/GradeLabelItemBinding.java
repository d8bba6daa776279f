/*
 * Gives typed access to the single label TextView in an inflated grade-label row. Both inflate
 * overloads hand the new view tree to bind. bind finds the label by id and throws a
 * NullPointerException naming the id if it is absent; otherwise it builds the binding around the
 * root.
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

public final class GradeLabelItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gradeLabel;

  private GradeLabelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gradeLabel) {
    this.rootView = rootView;
    this.gradeLabel = gradeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout parameters. Doing the add by
    // hand lets the same bind call cover both the attached and the detached case.
    View root = inflater.inflate(R.layout.item_grade_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeLabelItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.tv_grade_label;
      TextView gradeLabel = rootView.findViewById(R.id.tv_grade_label);
      if (gradeLabel == null) {
        break missingId;
      }

      // Passing a root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new GradeLabelItemBinding((RelativeLayout) rootView, gradeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
