/*
 * Turns the fragment_classroom_mark_layout layout into typed references. inflate builds the view
 * tree and passes its root to bind, which finds six child views by ID and stores them, with the
 * RelativeLayout root, in a new instance. Callers may also call bind directly on a tree inflated
 * elsewhere. An instance exists only once every lookup has succeeded, so none of its fields is
 * null; any absent view makes bind throw instead.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ClassroomMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView selectAllText;

  private ClassroomMarkLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteText,
      @NonNull LinearLayout doneLayout, @NonNull RelativeLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.doneLayout = doneLayout;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshView = refreshView;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at the inflater, and the parent is used only for layout params.
    // The view is added below instead, so it is attached at most once. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_classroom_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomMarkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Since
    // the lookups run in this order, the first absent view is the one reported.
    missingId: {
      id = R.id.delTV;
      TextView deleteText = rootView.findViewById(R.id.delTV);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.doneCL;
      LinearLayout doneLayout = rootView.findViewById(R.id.doneCL);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listRV;
      RecyclerView listView = rootView.findViewById(R.id.listRV);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView selectAllText = rootView.findViewById(R.id.tv_select_all);
      if (selectAllText == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new ClassroomMarkLayoutBinding((RelativeLayout) rootView, deleteText, doneLayout,
          emptyView, listView, refreshView, selectAllText);
    }
    // The name comes in package:type/entry form, so a missing delete text gives a message ending
    // in id/delTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
