/*
 * Gives typed access to the children of the product detail title layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which resolves each child by id in the written
 * order and stops at the first missing one with a NullPointerException naming it. The constructor
 * is private, so every instance comes from a successful bind with all fields non-null and fixed.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarHeightView;

public final class ProductDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llShareCollect;

  @NonNull
  public final ImageView productDetailCollect;

  @NonNull
  public final ImageView productDetailShare;

  @NonNull
  public final TabLayout productDetailTab;

  @NonNull
  public final RelativeLayout rlTabTitle;

  @NonNull
  public final StatusBarHeightView statusBarHeightView;

  /**
   * The same object as the root: bind casts the root view into this field instead of finding it by
   * id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvErrorTitle;

  private ProductDetailTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llShareCollect,
      @NonNull ImageView productDetailCollect, @NonNull ImageView productDetailShare,
      @NonNull TabLayout productDetailTab, @NonNull RelativeLayout rlTabTitle,
      @NonNull StatusBarHeightView statusBarHeightView, @NonNull RelativeLayout container,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.back = back;
    this.flTitle = flTitle;
    this.llShareCollect = llShareCollect;
    this.productDetailCollect = productDetailCollect;
    this.productDetailShare = productDetailShare;
    this.productDetailTab = productDetailTab;
    this.rlTabTitle = rlTabTitle;
    this.statusBarHeightView = statusBarHeightView;
    this.container = container;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while still returning the root itself, which bind needs. Attaching then happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first. For example, with fl_title missing, back is found, id then becomes
   * R.id.fl_title, the block breaks, and the message names fl_title.
   */
  @NonNull
  public static ProductDetailTitleBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id naming that view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_share_collect;
      LinearLayout llShareCollect = rootView.findViewById(id);
      if (llShareCollect == null) {
        break missingId;
      }

      id = R.id.productDetailCollect;
      ImageView productDetailCollect = rootView.findViewById(id);
      if (productDetailCollect == null) {
        break missingId;
      }

      id = R.id.productDetailShare;
      ImageView productDetailShare = rootView.findViewById(id);
      if (productDetailShare == null) {
        break missingId;
      }

      id = R.id.productDetail_tab;
      TabLayout productDetailTab = rootView.findViewById(id);
      if (productDetailTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_title;
      RelativeLayout rlTabTitle = rootView.findViewById(id);
      if (rlTabTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      StatusBarHeightView statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      // Taking the root itself needs no null check; a root of another type fails here with
      // ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new ProductDetailTitleBinding((RelativeLayout) rootView, back, flTitle, llShareCollect,
          productDetailCollect, productDetailShare, productDetailTab, rlTabTitle, statusBarHeightView,
          container, tvErrorTitle);
    }
    // Runs only after a break; the resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
