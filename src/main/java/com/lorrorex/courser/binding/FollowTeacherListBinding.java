/*
 * Wraps the follow-teacher list screen, whose RelativeLayout root contains an error view
 * container, a CommonHeadBar, a divider below the head bar, a SmartRefreshLayout and the
 * RecyclerView it hosts. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths resolve the five children in the same
 * fixed order. Construction succeeds only when every child is present, so the public fields are
 * never null on a returned binding.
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
 * Only references are held here, and the binding adds no listeners or state of its own to the
 * views.
 */
public final class FollowTeacherListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorViewContainer;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View headBarDivider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FollowTeacherListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorViewContainer, @NonNull CommonHeadBar headBar,
      @NonNull View headBarDivider, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorViewContainer = errorViewContainer;
    this.headBar = headBar;
    this.headBarDivider = headBarDivider;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView. This way bind
    // always gets the inflated root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.activity_follow_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTeacherListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order decides which id the exception reports. For example, if both the head bar and
      // the recycler view are missing, the message names the head bar id, because its check runs
      // second and stops the block before the fifth lookup.
      id = R.id.followTeacherListErrorViewContainer;
      RelativeLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.followTeacherListHeadBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.followTeacherList_headBar_divider;
      View headBarDivider = rootView.findViewById(id);
      if (headBarDivider == null) {
        break missingId;
      }

      id = R.id.followTeacherListRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.followTeacherRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All lookups have passed at this point. The root must still be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FollowTeacherListBinding((RelativeLayout) rootView, errorViewContainer, headBar,
          headBarDivider, refreshLayout, recyclerView);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
