/*
 * Binds the fragment_search_teacher layout. inflate builds it and passes the root to bind, which
 * finds an error layout, a RecyclerView and a SmartRefreshLayout and wraps them with the
 * FrameLayout root. bind throws on the first absent view, so a returned binding always has all
 * three.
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

public final class SearchTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SearchTeacherBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and the parent only gives layout params. The addView below
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so after a break it names the absent view. The lookup
    // order is error_layout, recyclerView, then refreshLayout.
    missingId: {
      id = R.id.error_layout;
      RelativeLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById returns the first match in the tree, so if recyclerView appears more than
      // once in the layout, this field holds the first one found.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new SearchTeacherBinding((FrameLayout) rootView, errorLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
