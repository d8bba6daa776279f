/*
 * Holds typed references to the comment screen's root and five required child views. Both inflate
 * overloads end in bind, which is the only place children are resolved. The private constructor is
 * called only from bind, so every instance has all fields set. A missing child makes bind throw
 * instead of returning a partial binding.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CoffeeInfoCommentMainBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout errorViewContainer;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CoffeeInfoCommentMainBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout errorViewContainer, @NonNull CommonHeadBar headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorViewContainer = errorViewContainer;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeInfoCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeInfoCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, and attaching is done
    // separately below. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_coffee_info_comment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeInfoCommentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it holds the ID that was not found. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.commentMainDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.commentMainErrorViewContainer;
      RelativeLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.commentMainHeadBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.commentMainRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.commentMainRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new CoffeeInfoCommentMainBinding((RelativeLayout) rootView, divider,
          errorViewContainer, headBar, recyclerView, refreshLayout);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
