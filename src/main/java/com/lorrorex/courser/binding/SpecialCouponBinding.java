/*
 * Provides typed handles to the root and nine child views of the activity_special_coupon layout,
 * including a HeadBar, a RecyclerView and a SmartRefreshLayout. Inflating through either overload
 * or calling bind on an existing tree both lead to bind, which looks the nine children up in
 * declaration order and builds the object only after all are found. Because the constructor is
 * private and bind throws on the first gap, no instance can exist with an unset field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpecialCouponBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView discountAmountText;

  @androidx.annotation.NonNull
  public final RelativeLayout discountContainer;

  @androidx.annotation.NonNull
  public final HeadBar headBar;

  @androidx.annotation.NonNull
  public final TextView moneyTagText;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView selectedCountText;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as TextView, so the view with ID sure must be a TextView or a subclass such as Button
   * for the lookup to succeed.
   */
  @androidx.annotation.NonNull
  public final TextView confirmButton;

  @androidx.annotation.NonNull
  public final TextView topDiscountAmountText;

  private SpecialCouponBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView discountAmountText,
      @androidx.annotation.NonNull RelativeLayout discountContainer,
      @androidx.annotation.NonNull HeadBar headBar, @androidx.annotation.NonNull TextView moneyTagText,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView selectedCountText,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull TextView confirmButton,
      @androidx.annotation.NonNull TextView topDiscountAmountText) {
    this.rootView = rootView;
    this.discountAmountText = discountAmountText;
    this.discountContainer = discountContainer;
    this.headBar = headBar;
    this.moneyTagText = moneyTagText;
    this.recyclerView = recyclerView;
    this.selectedCountText = selectedCountText;
    this.refreshLayout = refreshLayout;
    this.confirmButton = confirmButton;
    this.topDiscountAmountText = topDiscountAmountText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SpecialCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root whose own layout_ attributes
    // are not applied, since the inflater had no container to build parameters for.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SpecialCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs;
    // attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_special_coupon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SpecialCouponBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Any null result exits the block with id left at the failed ID; for example, if both sure and
    // topDiscountAmount are missing, the eighth check exits first and the error names sure.
    missingId: {
      id = R.id.discountAmount;
      TextView discountAmountText = rootView.findViewById(id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.discountContain;
      RelativeLayout discountContainer = rootView.findViewById(id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.moneyTag;
      TextView moneyTagText = rootView.findViewById(id);
      if (moneyTagText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCountText = rootView.findViewById(id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.topDiscountAmount;
      TextView topDiscountAmountText = rootView.findViewById(id);
      if (topDiscountAmountText == null) {
        break missingId;
      }

      // All nine lookups passed; the root cast still throws ClassCastException if the layout's
      // root element is not a RelativeLayout.
      return new SpecialCouponBinding((RelativeLayout) rootView, discountAmountText,
          discountContainer, headBar, moneyTagText, recyclerView, selectedCountText, refreshLayout,
          confirmButton, topDiscountAmountText);
    }
    // getResourceName returns the package:id/entry form, so the message reads like one ending in
    // :id/sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
