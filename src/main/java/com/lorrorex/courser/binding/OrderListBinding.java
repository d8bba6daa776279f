/*
 * Wraps the view tree of R.layout.activity_my_orderlist. inflate builds that tree and hands its
 * root to bind. bind finds the CommonHeadBar, CommonTabLayout and ViewPager by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. A view missing from the layout
 * makes bind throw rather than return a binding with a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final CommonTabLayout pageIndicate;

  @NonNull
  public final ViewPager viewPager;

  private OrderListBinding(@NonNull LinearLayout rootView, @NonNull CommonHeadBar headBar,
      @NonNull CommonTabLayout pageIndicate, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.pageIndicate = pageIndicate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attachToRoot stays
    // false so inflate returns the inflated root itself. Attaching is done by hand below, and with
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.pageIndicate;
      CommonTabLayout pageIndicate = rootView.findViewById(id);
      if (pageIndicate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderListBinding((LinearLayout) rootView, headBar, pageIndicate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
