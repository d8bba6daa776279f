/*
 * Holds typed references to the fragment_study_report layout's ConstraintLayout root and three
 * children: an error container, the report RecyclerView and a SmartRefreshLayout. Either inflate
 * path ends in bind, which finds the children in that order. bind throws a NullPointerException
 * naming the first one missing, or returns a binding whose fields never change.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FragmentStudyReportBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout errorContainer, @NonNull RecyclerView reportRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.errorContainer = errorContainer;
    this.reportRecyclerView = reportRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the root as a ConstraintLayout, the concrete type bind casts it to.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated ConstraintLayout, not the parent;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_study_report, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyReportBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.report_rv;
      RecyclerView reportRecyclerView = rootView.findViewById(id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new FragmentStudyReportBinding((ConstraintLayout) rootView, errorContainer,
          reportRecyclerView, refreshLayout);
    }
    // id is the first lookup that failed, for example report_rv when error_container exists but
    // the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
