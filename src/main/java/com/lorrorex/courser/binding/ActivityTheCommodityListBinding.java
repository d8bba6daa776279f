/*
 * Binds the commodity list layout. inflate builds the activity_the_commodity_list tree, and bind
 * finds four required children by id: an error view, a head bar, a RecyclerView and a
 * SmartRefreshLayout. It returns them as final fields or throws for the first one missing. getRoot
 * returns the FrameLayout root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTheCommodityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id error_view.
   */
  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the scwang SmartRefreshLayout library, found by the id
   * refreshView.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityTheCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorView, @NonNull CommonHeadBar headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true. A null parent in that
    // case makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_the_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheCommodityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup ends the block with id still set to that view's id. For example, a
    // layout lacking refreshView fails only after the first three lookups succeed, and the message
    // names refreshView.
    missingId: {
      id = R.id.error_view;
      FrameLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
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

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityTheCommodityListBinding((FrameLayout) rootView, errorView, headBar,
          recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
