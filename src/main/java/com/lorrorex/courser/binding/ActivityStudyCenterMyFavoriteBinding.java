/*
 * Binds the "my favorite" study-center screen: a head bar, a top line, a RecyclerView inside a
 * SmartRefreshLayout, and an error view. inflate builds the tree from
 * R.layout.activity_study_center_my_favorite and hands it to bind. bind looks up five required
 * children in order and throws naming the first one that is absent. On success the root and the
 * five children are kept in final fields.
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
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStudyCenterMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout defaultErrorView;

  /**
   * Typed as HeadBar, so the view with id headBar in this layout must be a HeadBar; a different
   * view class with that id fails the assignment cast in bind.
   */
  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so callers never see a null
   * field.
   */
  private ActivityStudyCenterMyFavoriteBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout defaultErrorView, @NonNull HeadBar headBar,
      @NonNull RecyclerView favoriteList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View topLine) {
    this.root = root;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.favoriteList = favoriteList;
    this.refreshLayout = refreshLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStudyCenterMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCenterMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent's layout params; when attaching, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_center_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCenterMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.myFavoriteRecyclerView;
      RecyclerView favoriteList = rootView.findViewById(R.id.myFavoriteRecyclerView);
      if (favoriteList == null) {
        break missingId;
      }

      // If both myFavoriteRefreshLayout and viewTopLine are missing, the break here fires first,
      // so the exception names myFavoriteRefreshLayout.
      id = R.id.myFavoriteRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.myFavoriteRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View topLine = rootView.findViewById(R.id.viewTopLine);
      if (topLine == null) {
        break missingId;
      }

      // Requires a RelativeLayout root element; another type throws ClassCastException here.
      return new ActivityStudyCenterMyFavoriteBinding((RelativeLayout) rootView, defaultErrorView,
          headBar, favoriteList, refreshLayout, topLine);
    }
    // The message carries the full resource name of the id that failed rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
