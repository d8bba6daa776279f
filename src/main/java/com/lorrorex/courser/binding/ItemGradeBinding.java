/*
 * Binds the grade item layout: a grade text, a mark image and a separator line under a
 * ConstraintLayout root. The inflate methods inflate the layout and hand the root to bind, which
 * checks all three ids in order before constructing the holder. If any of them is missing, bind
 * throws instead of returning a partial holder.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView gradeMark;

  @NonNull
  public final View line;

  private ItemGradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grade,
      @NonNull ImageView gradeMark, @NonNull View line) {
    this.rootView = rootView;
    this.grade = grade;
    this.gradeMark = gradeMark;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a layout missing both grade_mark and line
      // reports grade_mark.
      id = R.id.grade;
      TextView grade = rootView.findViewById(R.id.grade);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_mark;
      ImageView gradeMark = rootView.findViewById(R.id.grade_mark);
      if (gradeMark == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      return new ItemGradeBinding((ConstraintLayout) rootView, grade, gradeMark, line);
    }
    // The resource name, not the bare integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
