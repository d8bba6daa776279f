/*
 * Gives typed access to the two PriceView children of the multiproduct_dialog_price_view layout.
 * The inflate overloads inflate that layout and pass its root to bind. bind looks up the buy price
 * and then the origin price by id. It either returns a holder around the RelativeLayout root or
 * throws a NullPointerException naming the first absent id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class MultiProductDialogPriceBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final PriceView buyPrice;

  @androidx.annotation.NonNull
  public final PriceView originPrice;

  private MultiProductDialogPriceBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull PriceView buyPrice, @androidx.annotation.NonNull PriceView originPrice) {
    this.rootView = rootView;
    this.buyPrice = buyPrice;
    this.originPrice = originPrice;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MultiProductDialogPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultiProductDialogPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does that, so bind always receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.multiproduct_dialog_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultiProductDialogPriceBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor to the throw, with id already set to that
    // lookup. The buy price is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.tv_multi_buyprice;
      PriceView buyPrice = rootView.findViewById(R.id.tv_multi_buyprice);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.tv_multi_originprice;
      PriceView originPrice = rootView.findViewById(R.id.tv_multi_originprice);
      if (originPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MultiProductDialogPriceBinding((RelativeLayout) rootView, buyPrice, originPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
