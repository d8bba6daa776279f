/*
 * Inflates view_product_couponslist_item, or binds an existing root, and holds eleven child
 * references: ten views found by id plus rootContainer, which is the root LinearLayout itself.
 * Both inflate overloads feed bind, which checks the ids in a fixed order and throws on the first
 * one missing, so a built instance has every field set. tvPrice is a PriceView, the only field
 * whose type is not an android.widget class.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class ProductCouponsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btGetCoupon;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView ivCircleTwo;

  /**
   * Typed as RelativeLayout and bound to the id llbg. The value returned by the lookup is cast to
   * this type, so changing that element in the layout to another container makes binding fail with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBg;

  /**
   * The same object as root; bind takes it from the root view instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CheckBox switchShow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PriceView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDesc;

  private ProductCouponsListItemBinding(@NonNull LinearLayout root, @NonNull TextView btGetCoupon,
      @NonNull ImageView imgCircle, @NonNull ImageView ivCircleTwo, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout rootContainer, @NonNull CheckBox switchShow, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull PriceView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitleDesc) {
    this.root = root;
    this.btGetCoupon = btGetCoupon;
    this.imgCircle = imgCircle;
    this.ivCircleTwo = ivCircleTwo;
    this.llBg = llBg;
    this.rootContainer = rootContainer;
    this.switchShow = switchShow;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCouponsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCouponsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added only if asked, so parent contributes just
    // layout params unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_product_couponslist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCouponsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id names exactly the view that was null. For
    // example, a layout without tvTime reaches the throw with id equal to R.id.tvTime after eight
    // successful lookups.
    missingId: {
      id = R.id.btGetCoupon;
      TextView btGetCoupon = rootView.findViewById(id);
      if (btGetCoupon == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      ImageView ivCircleTwo = rootView.findViewById(id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.llbg;
      RelativeLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      // Taken from the root without a check. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining six lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.switchShow;
      CheckBox switchShow = rootView.findViewById(id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      return new ProductCouponsListItemBinding((LinearLayout) rootView, btGetCoupon, imgCircle,
          ivCircleTwo, llBg, rootContainer, switchShow, tvDesc, tvName, tvPrice, tvTime,
          tvTitleDesc);
    }
    // The numeric id is turned back into its resource name so the message identifies which layout
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
