/*
 * Gives typed access to the activity_study_report layout: a ConstraintLayout root with a head bar,
 * a tab view, a ViewPager, an error container and two plain views. inflate builds the tree and
 * hands it to bind, which looks up six ids in order. bind then either builds the binding or throws
 * a NullPointerException naming the first id not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;

public final class StudyReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final HomeTitleSlidingView tabView;

  @NonNull
  public final CommonHeadBar title;

  /**
   * topLine and viewRight are plain View fields, so bind only checks that something exists at
   * their ids.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewRight;

  private StudyReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull HomeTitleSlidingView tabView,
      @NonNull CommonHeadBar title, @NonNull View topLine, @NonNull ViewPager viewPager,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.tabView = tabView;
    this.title = title;
    this.topLine = topLine;
    this.viewPager = viewPager;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the returned view is the layout root; it joins parent
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The search order starts here, so error_container is reported first when several views are
      // missing.
      id = R.id.error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.tabView;
      HomeTitleSlidingView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title;
      // The match is cast to CommonHeadBar; a view of another class under title throws
      // ClassCastException instead of the missing-view error.
      CommonHeadBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // six lookups.
      return new StudyReportBinding((ConstraintLayout) rootView, errorContainer, tabView, title,
          topLine, viewPager, viewRight);
    }
    // Reached only by a break, with id naming the failed lookup, e.g. package:id/viewPager when
    // the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
