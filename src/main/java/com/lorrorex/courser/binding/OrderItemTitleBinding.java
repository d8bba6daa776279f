/*
 * Binds the view_buy_course_order_item_title layout, exposing four TextViews and a divider View
 * under a RelativeLayout root. inflate builds the tree and calls bind. bind looks up each child
 * once in a fixed order and throws on the first one that is missing. After that, callers update
 * the row only through the public final fields, which always refer to the same view objects for
 * the life of the binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class OrderItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrowsText;

  @NonNull
  public final TextView saleDescribeText;

  @NonNull
  public final TextView saleTypeText;

  @NonNull
  public final TextView targetText;

  /**
   * Typed as a plain View, so only base View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View dividerBlock;

  private OrderItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrowsText,
      @NonNull TextView saleDescribeText, @NonNull TextView saleTypeText,
      @NonNull TextView targetText, @NonNull View dividerBlock) {
    this.rootView = rootView;
    this.arrowsText = arrowsText;
    this.saleDescribeText = saleDescribeText;
    this.saleTypeText = saleTypeText;
    this.targetText = targetText;
    this.dividerBlock = dividerBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets LayoutInflater build matching layout
    // params. The attach step below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_buy_course_order_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemTitleBinding bind(@NonNull View rootView) {
    // Five lookups run in field order, and the first missing ID ends bind with a
    // NullPointerException naming that resource. For example, a layout lacking tvSaleType and
    // tvTarget reports only tvSaleType.
    TextView arrowsText = rootView.findViewById(R.id.tvArrows);
    if (arrowsText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tvArrows));
    }

    TextView saleDescribeText = rootView.findViewById(R.id.tvSaleDescribe);
    if (saleDescribeText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tvSaleDescribe));
    }

    TextView saleTypeText = rootView.findViewById(R.id.tvSaleType);
    if (saleTypeText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tvSaleType));
    }

    TextView targetText = rootView.findViewById(R.id.tvTarget);
    if (targetText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tvTarget));
    }

    View dividerBlock = rootView.findViewById(R.id.viewDividerBlock);
    if (dividerBlock == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.viewDividerBlock));
    }

    // The root cast comes last, so a non-RelativeLayout root fails with ClassCastException only
    // after every child has been found.
    return new OrderItemTitleBinding((RelativeLayout) rootView, arrowsText, saleDescribeText,
        saleTypeText, targetText, dividerBlock);
  }
}
