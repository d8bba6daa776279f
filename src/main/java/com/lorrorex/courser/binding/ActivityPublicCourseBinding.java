/*
 * Binds the public-course list screen: a head bar with a divider, a RecyclerView inside a
 * SmartRefreshLayout, and an error view. inflate builds the tree from
 * R.layout.activity_public_course and passes it to bind. bind looks up five required children by
 * id and throws with the first missing one. On success the root and the five children are kept in
 * final fields for callers.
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

public final class ActivityPublicCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after all five lookups return non-null; arguments are positional, so
   * their order must match the parameter list.
   */
  private ActivityPublicCourseBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout defaultErrorView, @NonNull View dividerLine, @NonNull CommonHeadBar headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.defaultErrorView = defaultErrorView;
    this.dividerLine = dividerLine;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      // The lookup goes by R.id.followTeacherList_headBar_divider, not by the field name, so
      // renaming dividerLine leaves the lookup unchanged while renaming the id in the layout
      // breaks it.
      id = R.id.followTeacherList_headBar_divider;
      View dividerLine = rootView.findViewById(R.id.followTeacherList_headBar_divider);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root element; another type throws ClassCastException.
      return new ActivityPublicCourseBinding((RelativeLayout) rootView, defaultErrorView,
          dividerLine, headBar, recyclerView, refreshLayout);
    }
    // Only reached through a break, so id is the first id whose view was not found; e.g. a missing
    // headBar skips the recyclerView and smartRefreshLayout lookups and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
