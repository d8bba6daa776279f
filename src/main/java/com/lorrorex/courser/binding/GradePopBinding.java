/*
 * Binds a popup layout rooted at a RelativeLayout that contains a RecyclerView. bind checks only
 * for that one child, and the root is exposed both through getRoot and as gradeLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GradePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final RecyclerView gradeRecycler;

  private GradePopBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout gradeLayout,
      @NonNull RecyclerView gradeRecycler) {
    this.root = root;
    this.gradeLayout = gradeLayout;
    this.gradeRecycler = gradeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GradePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so bind receives the layout root. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_grade_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child if it is missing.
    int id;
    missingId: {
      // gradeLayout needs no lookup because it is the root. A root that is not a RelativeLayout
      // fails here with ClassCastException, before the recycler is checked.
      RelativeLayout gradeLayout = (RelativeLayout) rootView;

      // Only this lookup can break out, so id is always R.id.gradeRecycler when the exception
      // message is built.
      id = R.id.gradeRecycler;
      RecyclerView gradeRecycler = rootView.findViewById(id);
      if (gradeRecycler == null) {
        break missingId;
      }

      // The root is passed twice, so root and gradeLayout are the same object.
      return new GradePopBinding((RelativeLayout) rootView, gradeLayout, gradeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
