/*
 * Maps the activity_my_refundlist layout onto typed fields, including a RecyclerView and a
 * SmartRefreshLayout from the refresh library. Inflation and binding both finish in bind, which
 * confirms each required view exists before constructing, so a returned binding never has a
 * missing view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyRefundListBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final RecyclerView refundList;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  private MyRefundListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView,
      @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull RecyclerView refundList,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.refundList = refundList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyRefundListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyRefundListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; the parent, if given, only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_my_refundlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyRefundListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the block so the code after it can still read which lookup failed.
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.myRefundListview;
      // If the view with this ID is not a RecyclerView, the implicit cast from findViewById throws
      // ClassCastException here rather than returning null.
      RecyclerView refundList = rootView.findViewById(id);
      if (refundList == null) {
        break missingId;
      }

      id = R.id.myRefundlistRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast then requires the root element to
      // be a RelativeLayout.
      return new MyRefundListBinding((RelativeLayout) rootView, errorView, headBar, refundList,
          refreshLayout);
    }
    // Builds a message from the resource name, such as one ending in :id/headBar when the head bar
    // is missing, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
