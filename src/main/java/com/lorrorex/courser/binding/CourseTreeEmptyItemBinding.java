/*
 * Wraps the empty-state tree item layout, whose root is itself a TextView, so no child lookups are
 * needed. inflate builds the view and hands it to bind, which only null-checks and casts it, and
 * getRoot returns that same view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CourseTreeEmptyItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final TextView rootView;

  private CourseTreeEmptyItemBinding(@androidx.annotation.NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CourseTreeEmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CourseTreeEmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_course_detail_tree_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CourseTreeEmptyItemBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a TextView fails here with a ClassCastException.
    return new CourseTreeEmptyItemBinding((TextView) rootView);
  }
}
