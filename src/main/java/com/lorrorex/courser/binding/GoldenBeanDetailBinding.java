/*
 * Binds the activity_golden_bean_detail layout: a FrameLayout root with empty and error views, a
 * CommonHeadBar, and a tab strip over a ViewPager. inflate builds the tree and passes it to bind.
 * bind resolves the five children by ID and casts the root, and only then builds the binding. Any
 * missing child ends the call with a NullPointerException naming that child's resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class GoldenBeanDetailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final FrameLayout emptyView;

  @androidx.annotation.NonNull
  public final FrameLayout errorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final CommonTabLayout titleIndicator;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  private GoldenBeanDetailBinding(@androidx.annotation.NonNull FrameLayout rootLayout,
      @androidx.annotation.NonNull FrameLayout emptyView, @androidx.annotation.NonNull FrameLayout errorView,
      @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull CommonTabLayout titleIndicator,
      @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.titleIndicator = titleIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static GoldenBeanDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoldenBeanDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_golden_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoldenBeanDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in order: empty_view, error_view, headBar, titleIndicate, view_pager. The first
    // null result ends the block with id naming it.
    missingId: {
      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      FrameLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.titleIndicate;
      CommonTabLayout titleIndicator = rootView.findViewById(id);
      if (titleIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, since the root is never
      // checked by ID.
      return new GoldenBeanDetailBinding((FrameLayout) rootView, emptyView, errorView, headBar,
          titleIndicator, viewPager);
    }
    // Builds the message from the resource name of the ID left in id, for example one ending in
    // id/headBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
