/*
 * Binds the teacher list screen layout (fragment_teacher_list): a RecyclerView, a
 * SmartRefreshLayout and a sub error view under a RelativeLayout root. The inflate methods inflate
 * the layout and pass the root to bind. bind looks up the three ids in order and throws on the
 * first one it cannot find, so a returned holder always has all three views.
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

public final class TeacherListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout subErrorView;

  private TeacherListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout subErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subErrorView = subErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only to resolve its layout params; attaching happens
    // below on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup. A layout missing both teacherList_refreshLayout and
      // teacherListSubErrorView therefore reports the refresh layout, which is checked earlier.
      id = R.id.teacherList_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.teacherList_recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teacherList_refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.teacherList_refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.teacherListSubErrorView;
      RelativeLayout subErrorView = rootView.findViewById(R.id.teacherListSubErrorView);
      if (subErrorView == null) {
        break missingId;
      }

      return new TeacherListBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          subErrorView);
    }
    // The message uses the resource name of the missing view, and the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
