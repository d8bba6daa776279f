/*
 * Binds fragment_search_topic: a RelativeLayout root holding a RelativeLayout under
 * defaultErrorView, a RecyclerView and a SmartRefreshLayout. Callers either inflate it or bind an
 * existing tree, then read the typed fields. bind resolves the three IDs in order and throws,
 * naming the first one it cannot find.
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

public final class SearchTopicFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Declared as a plain RelativeLayout, so the view at R.id.defaultErrorView must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SearchTopicFragmentBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout defaultErrorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.defaultErrorView = defaultErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only lends layout params during inflation, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_search_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopicFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs mix styles here: defaultErrorView is camelCase, while recycler_view and
      // refresh_layout are snake_case. Each reference must match the R.id name exactly.
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast requires the root view to be a
      // RelativeLayout.
      return new SearchTopicFragmentBinding((RelativeLayout) rootView, defaultErrorView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
