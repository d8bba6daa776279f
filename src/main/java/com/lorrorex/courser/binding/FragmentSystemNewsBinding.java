/*
 * Binds the system news fragment layout: a RelativeLayout holding an error view, a RecyclerView
 * and a SmartRefreshLayout. inflate creates the tree detached and optionally adds it to the parent
 * before calling bind. bind resolves the three IDs in order and throws NullPointerException naming
 * the first one that is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSystemNewsBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.systemInfoErrorView, not from an ID named errorView, so a layout change must
   * keep that ID.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final RecyclerView systemInfoRecyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout systemInfoRefreshLayout;

  private FragmentSystemNewsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView,
      @androidx.annotation.NonNull RecyclerView systemInfoRecyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout systemInfoRefreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.systemInfoRecyclerView = systemInfoRecyclerView;
    this.systemInfoRefreshLayout = systemInfoRefreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentSystemNewsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentSystemNewsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentSystemNewsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup sets id, so a missing error view produces a message naming
      // systemInfoErrorView.
      id = R.id.systemInfoErrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // The IDs use underscores, as in systemInfo_recyclerView, while the fields drop them.
      // Lookups must use the ID spelling.
      id = R.id.systemInfo_recyclerView;
      RecyclerView systemInfoRecyclerView = rootView.findViewById(id);
      if (systemInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.systemInfo_refreshLayout;
      SmartRefreshLayout systemInfoRefreshLayout = rootView.findViewById(id);
      if (systemInfoRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSystemNewsBinding((RelativeLayout) rootView, errorView,
          systemInfoRecyclerView, systemInfoRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
