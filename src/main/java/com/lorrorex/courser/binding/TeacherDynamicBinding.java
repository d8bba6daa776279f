/*
 * Binds the fragment_teacher_dynamic layout, giving typed references to a NestedScrollView, a
 * RecyclerView, a SmartRefreshLayout and a RelativeLayout under a RelativeLayout root. Callers
 * inflate through either overload or pass an existing tree to bind. bind looks up the four ids in
 * order and throws, naming the first one that is absent.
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

public final class TeacherDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView defaultErrorScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout teacherListErrorView;

  /**
   * Called only by bind once all four lookups have succeeded, so no stored reference is null.
   */
  private TeacherDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView defaultErrorScrollView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout teacherListErrorView) {
    this.rootView = rootView;
    this.defaultErrorScrollView = defaultErrorScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.teacherListErrorView = teacherListErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields the layout's own root for bind; parent
    // must be non-null if attachToParent is true, since addView follows.
    View root = inflater.inflate(R.layout.fragment_teacher_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.defaultErrorScrollView;
      NestedScrollView defaultErrorScrollView = rootView.findViewById(id);
      if (defaultErrorScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.teacherListErrorView;
      RelativeLayout teacherListErrorView = rootView.findViewById(id);
      if (teacherListErrorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and
      // only after all four lookups have passed.
      return new TeacherDynamicBinding((RelativeLayout) rootView, defaultErrorScrollView,
          recyclerView, refreshLayout, teacherListErrorView);
    }
    // For example, a tree lacking refreshLayout passes the first two lookups, and the message
    // names refreshLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
