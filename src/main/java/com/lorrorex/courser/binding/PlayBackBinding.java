/*
 * Wraps the activity_play_back layout, whose ConstraintLayout root holds an error FrameLayout, a
 * HomeTitleSlidingView, a CommonHeadBar, a ViewPager and two plain Views. inflate builds the tree
 * without attaching it and passes it to bind, which finds those six views by id and keeps them in
 * final fields. Callers with an existing tree call bind directly. Either way, a missing id aborts
 * construction with a NullPointerException naming it.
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

public final class PlayBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final HomeTitleSlidingView tabView;

  /**
   * Bound from the id title, not from an id matching the field name.
   */
  @NonNull
  public final CommonHeadBar titleBar;

  /**
   * Typed as a plain View, so any view class under top_line satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewRight;

  private PlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull HomeTitleSlidingView tabView,
      @NonNull CommonHeadBar titleBar, @NonNull View topLine, @NonNull ViewPager viewPager,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.tabView = tabView;
    this.titleBar = titleBar;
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
  public static PlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree unattached; the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater returns the layout root, which bind needs.
    // addView below does the attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      // The ConstraintLayout cast runs only after the six lookups, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new PlayBackBinding((ConstraintLayout) rootView, errorContainer, tabView, titleBar,
          topLine, viewPager, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
