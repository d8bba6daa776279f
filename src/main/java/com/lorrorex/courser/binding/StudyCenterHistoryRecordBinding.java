/*
 * Binds the activity_study_center_history_record layout, with a RelativeLayout root, an error
 * view, a HeadBar, a RecyclerView inside a SmartRefreshLayout, and a top line. Both inflate
 * overloads end in bind. bind searches the root for the five children by id and passes them to the
 * private constructor. A missing child stops bind with a NullPointerException naming its id, so a
 * returned binding has no null field.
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

public final class StudyCenterHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final RecyclerView myFavoriteRecyclerView;

  @NonNull
  public final SmartRefreshLayout myFavoriteRefreshLayout;

  @NonNull
  public final View viewTopLine;

  private StudyCenterHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull HeadBar headBar,
      @NonNull RecyclerView myFavoriteRecyclerView,
      @NonNull SmartRefreshLayout myFavoriteRefreshLayout,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.myFavoriteRecyclerView = myFavoriteRecyclerView;
    this.myFavoriteRefreshLayout = myFavoriteRefreshLayout;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterHistoryRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterHistoryRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs, even when a
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.activity_study_center_history_record, parent, false);
    // Attaching on request requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterHistoryRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so after a break the message names the
      // child that failed; if only viewTopLine is absent, the first four checks pass and
      // viewTopLine is reported.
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
      RecyclerView myFavoriteRecyclerView = rootView.findViewById(R.id.myFavoriteRecyclerView);
      if (myFavoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.myFavoriteRefreshLayout;
      SmartRefreshLayout myFavoriteRefreshLayout = rootView.findViewById(R.id.myFavoriteRefreshLayout);
      if (myFavoriteRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = rootView.findViewById(R.id.viewTopLine);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all five children are found; the root must be a RelativeLayout for this
      // cast.
      return new StudyCenterHistoryRecordBinding((RelativeLayout) rootView, defaultErrorView,
          headBar, myFavoriteRecyclerView, myFavoriteRefreshLayout, viewTopLine);
    }
    // Runs only after a break, and converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
