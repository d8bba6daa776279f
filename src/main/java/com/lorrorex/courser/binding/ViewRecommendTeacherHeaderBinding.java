/*
 * Wraps the view_recommend_teacher_header layout, whose only exposed view is its LinearLayout
 * root; no children are looked up. inflate creates the tree and passes the root to bind, which
 * only rejects null before wrapping it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewRecommendTeacherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRecommendTeacherHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendTeacherHeaderBinding bind(@NonNull View rootView) {
    // This is the only validation. A null root throws a NullPointerException with the message
    // rootView, and a root that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRecommendTeacherHeaderBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ViewRecommendTeacherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendTeacherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below attaches on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_recommend_teacher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
