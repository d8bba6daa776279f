/*
 * Gives direct access to the views of the product_promotion layout, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view to bind directly. bind looks up seventeen child views by id and stops at
 * the first one not found, throwing a NullPointerException that names it. When every lookup
 * succeeds, it builds an instance whose fields stay fixed for its lifetime.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductPromotionBinding implements ViewBinding {
  /**
   * The layout's top view: bind casts its argument to LinearLayout and stores it here, so it is
   * the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final ImageView ivContribute;

  @NonNull
  public final ImageView ivFavoure;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlFavoure;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvContributeDetail;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFavourDetail;

  @NonNull
  public final TextView tvFavoure;

  @NonNull
  public final TextView tvFavoureIcon;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ProductPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContribute,
      @NonNull ImageView ivFavoure, @NonNull ImageView ivIcon, @NonNull ImageView ivServiceIcon,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llService,
      @NonNull RelativeLayout rlContribute, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlFavoure, @NonNull RelativeLayout rlService,
      @NonNull TextView tvContribute, @NonNull TextView tvContributeDetail,
      @NonNull TextView tvCoupon, @NonNull TextView tvFavourDetail, @NonNull TextView tvFavoure,
      @NonNull TextView tvFavoureIcon, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivContribute = ivContribute;
    this.ivFavoure = ivFavoure;
    this.ivIcon = ivIcon;
    this.ivServiceIcon = ivServiceIcon;
    this.llCoupon = llCoupon;
    this.llService = llService;
    this.rlContribute = rlContribute;
    this.rlCoupon = rlCoupon;
    this.rlFavoure = rlFavoure;
    this.rlService = rlService;
    this.tvContribute = tvContribute;
    this.tvContributeDetail = tvContributeDetail;
    this.tvCoupon = tvCoupon;
    this.tvFavourDetail = tvFavourDetail;
    this.tvFavoure = tvFavoure;
    this.tvFavoureIcon = tvFavoureIcon;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; a caller adds this view to a container or sets it as
    // content.
    return rootView;
  }

  @NonNull
  public static ProductPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make the inflater return
    // parent instead of the layout's own top view, which bind needs. Passing parent still lets the
    // inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.product_promotion, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPromotionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break skips the remaining lookups and the constructor call and goes to the exception
    // code below, with id still holding the view not found. For example, if iv_contribute is found
    // but iv_favoure is not, the message names iv_favoure and iv_icon onward are never searched.
    missingId: {
      id = R.id.iv_contribute;
      ImageView ivContribute = rootView.findViewById(id);
      if (ivContribute == null) {
        break missingId;
      }

      id = R.id.iv_favoure;
      ImageView ivFavoure = rootView.findViewById(id);
      if (ivFavoure == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = rootView.findViewById(id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rl_contribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_favoure;
      RelativeLayout rlFavoure = rootView.findViewById(id);
      if (rlFavoure == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_contribute_detail;
      TextView tvContributeDetail = rootView.findViewById(id);
      if (tvContributeDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_favour_detail;
      TextView tvFavourDetail = rootView.findViewById(id);
      if (tvFavourDetail == null) {
        break missingId;
      }

      id = R.id.tv_favoure;
      TextView tvFavoure = rootView.findViewById(id);
      if (tvFavoure == null) {
        break missingId;
      }

      id = R.id.tv_favoure_icon;
      TextView tvFavoureIcon = rootView.findViewById(id);
      if (tvFavoureIcon == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all lookups succeed, so a missing id is reported before a wrong root type.
      return new ProductPromotionBinding((LinearLayout) rootView, ivContribute, ivFavoure, ivIcon,
          ivServiceIcon, llCoupon, llService, rlContribute, rlCoupon, rlFavoure, rlService,
          tvContribute, tvContributeDetail, tvCoupon, tvFavourDetail, tvFavoure, tvFavoureIcon,
          tvService);
    }
    // Turns the numeric id into its resource name for the message; only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
