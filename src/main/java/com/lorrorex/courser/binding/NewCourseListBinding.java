/*
 * Binds activity_new_course_list to its RelativeLayout root and five child views: an error view, a
 * divider View, a CommonHeadBar, a RecyclerView and a SmartRefreshLayout. Inflating and binding
 * are separate steps, so an existing root can be bound directly. Both inflate overloads finish in
 * bind, which resolves the ids in order and throws on the first one missing.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for activity_new_course_list
 */
public final class NewCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultErrorView;

  /**
   * Resolved from R.id.followTeacherList_headBar_divider. findViewById searches the root and all
   * its descendants, so the view may sit at any depth.
   */
  @NonNull
  public final View headBarDivider;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private NewCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull View headBarDivider,
      @NonNull CommonHeadBar headBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.headBarDivider = headBarDivider;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.followTeacherList_headBar_divider;
      View headBarDivider = rootView.findViewById(id);
      if (headBarDivider == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException rather than
      // the missing-view error.
      return new NewCourseListBinding((RelativeLayout) rootView, defaultErrorView, headBarDivider,
          headBar, recyclerView, smartRefreshLayout);
    }
    // For example, with the error view and divider present but R.id.headBar absent, the message
    // names the headBar id, and the RecyclerView and refresh layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
