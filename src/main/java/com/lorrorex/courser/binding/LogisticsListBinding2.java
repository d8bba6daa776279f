/*
 * Binds a logistics list layout made of a FrameLayout root, a SmartRefreshLayout, a RecyclerView
 * and a separate RelativeLayout stored as emptyView. inflate inflates the layout detached, adds it
 * to the parent only on request, then hands the root to bind. bind checks the three child IDs in
 * order and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LogisticsListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLogistics;

  @NonNull
  public final RecyclerView rlvLogistics;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private LogisticsListBinding2(@NonNull FrameLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull SmartRefreshLayout refreshLogistics, @NonNull RecyclerView rlvLogistics) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLogistics = refreshLogistics;
    this.rlvLogistics = rlvLogistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root's layout params be resolved against
    // that parent while still returning the root itself. addView then attaches it when requested,
    // and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_logisticslist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_logistics;
      SmartRefreshLayout refreshLogistics = rootView.findViewById(id);
      if (refreshLogistics == null) {
        break missingId;
      }

      id = R.id.rlv_logistics;
      RecyclerView rlvLogistics = rootView.findViewById(id);
      if (rlvLogistics == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout or a subclass of it.
      return new LogisticsListBinding2((FrameLayout) rootView, emptyView, refreshLogistics,
          rlvLogistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
