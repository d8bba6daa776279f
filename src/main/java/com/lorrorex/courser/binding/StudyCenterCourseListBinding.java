/*
 * Holds the refresh layout, list and error views of fragment_study_center_course_list under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind checks only
 * that the four IDs exist beneath the given view and that the view itself is a RelativeLayout, so
 * it accepts any view tree that meets those two conditions.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StudyCenterCourseListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a RelativeLayout; errorViewRoot has
   * the same type but is a separate view found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView defaultErrorScrollView;

  @NonNull
  public final RelativeLayout errorViewRoot;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private StudyCenterCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView defaultErrorScrollView, @NonNull RelativeLayout errorViewRoot,
      @NonNull RecyclerView recyclerViewList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.defaultErrorScrollView = defaultErrorScrollView;
    this.errorViewRoot = errorViewRoot;
    this.recyclerViewList = recyclerViewList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding the failing ID, skipping the
    // constructor. For example, if refreshLayout is absent, the exception text ends in
    // id/refreshLayout after getResourceName expands it to package:type/entry form.
    missingId: {
      id = R.id.defaultErrorScrollView;
      NestedScrollView defaultErrorScrollView = rootView.findViewById(R.id.defaultErrorScrollView);
      if (defaultErrorScrollView == null) {
        break missingId;
      }

      id = R.id.errorViewRoot;
      RelativeLayout errorViewRoot = rootView.findViewById(R.id.errorViewRoot);
      if (errorViewRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = rootView.findViewById(R.id.recyclerViewList);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new StudyCenterCourseListBinding((RelativeLayout) rootView, defaultErrorScrollView,
          errorViewRoot, recyclerViewList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StudyCenterCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not applied as
    // LayoutParams; the view gets params only when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams suited to that parent while still
    // returning this layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_study_center_course_list, parent, false);
    if (attachToParent) {
      // The manual addView stands in for attachToRoot true, which would make inflate return the
      // parent instead of this layout's root; it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
