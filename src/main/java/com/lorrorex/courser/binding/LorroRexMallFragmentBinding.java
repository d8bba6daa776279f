/*
 * Gives typed access to three views of the fragment_le_xue_mallfragment layout: a RelativeLayout,
 * a RecyclerView and a SmartRefreshLayout under a RelativeLayout root. inflate creates the layout
 * and forwards its root to bind, and bind may also be used on a root that already exists. A
 * binding is built only once all three views are found, so its fields are never null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LorroRexMallFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lorroRexMallErrorView;

  @NonNull
  public final RecyclerView lorroRexMallRecyclerView;

  @NonNull
  public final SmartRefreshLayout lorroRexMallRefreshLayout;

  private LorroRexMallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lorroRexMallErrorView, @NonNull RecyclerView lorroRexMallRecyclerView,
      @NonNull SmartRefreshLayout lorroRexMallRefreshLayout) {
    this.rootView = rootView;
    this.lorroRexMallErrorView = lorroRexMallErrorView;
    this.lorroRexMallRecyclerView = lorroRexMallRecyclerView;
    this.lorroRexMallRefreshLayout = lorroRexMallRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorroRexMallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorroRexMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the layout root itself; parent, needed non-null only when
    // attachToParent is true, supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_le_xue_mallfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view must match its field type, e.g. the view under lorroRexMall_refreshLayout must
   * be a SmartRefreshLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public static LorroRexMallFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // If lorroRexMall_recyclerView is absent, id holds that ID when the block is left, the refresh
    // layout lookup is skipped, and the exception names lorroRexMall_recyclerView.
    missingId: {
      id = R.id.lorroRexMallErrorView;
      RelativeLayout lorroRexMallErrorView = rootView.findViewById(id);
      if (lorroRexMallErrorView == null) {
        break missingId;
      }

      id = R.id.lorroRexMall_recyclerView;
      RecyclerView lorroRexMallRecyclerView = rootView.findViewById(id);
      if (lorroRexMallRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorroRexMall_refreshLayout;
      SmartRefreshLayout lorroRexMallRefreshLayout = rootView.findViewById(id);
      if (lorroRexMallRefreshLayout == null) {
        break missingId;
      }

      return new LorroRexMallFragmentBinding((RelativeLayout) rootView, lorroRexMallErrorView,
          lorroRexMallRecyclerView, lorroRexMallRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
