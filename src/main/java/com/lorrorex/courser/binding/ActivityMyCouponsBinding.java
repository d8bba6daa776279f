/*
 * Binds the activity_my_coupons layout: a LinearLayout root, a CommonHeadBar, a CommonTabLayout
 * and a ViewPager. inflate creates the tree and hands its root to bind. bind casts the root,
 * resolves the three child ids in order, and either returns the binding or throws naming the first
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class ActivityMyCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field refers to the same object as root, because bind fills it from the cast rootView
   * rather than from a lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final CommonTabLayout pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyCouponsBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout,
      @NonNull CommonHeadBar headBar, @NonNull CommonTabLayout pageIndicator,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.headBar = headBar;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing id can be reported.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // This field is named pageIndicator, but it is bound from the id pageIndicate.
      id = R.id.pageIndicate;
      CommonTabLayout pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyCouponsBinding((LinearLayout) rootView, linearLayout, headBar,
          pageIndicator, viewPager);
    }
    // If only viewPager is missing, headBar and pageIndicate have already succeeded, and the
    // message names id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
