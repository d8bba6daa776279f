/*
 * Wires the four views of a shopping cart row into a ShopCardAdapter.ShopCardViewHolder: a title
 * view, a normal content view, an invalid-goods view and a bottom text view. The constructor looks
 * up each view by id in the row. unbind clears those references and may succeed only once per
 * binding.
 */
package com.lorrorex.courser.shopcard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.shopcard.widget.ShoppingCardInvalidView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardNormalView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardTitleView;

public class ShopCardAdapter$ShopCardViewHolder_ViewBinding implements Unbinder {
  private ShopCardAdapter.ShopCardViewHolder target;

  @UiThread
  public ShopCardAdapter$ShopCardViewHolder_ViewBinding(ShopCardAdapter.ShopCardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the stated
    // custom class; the quoted text names the field in that error.
    target.shopCardTitle = Utils.findRequiredViewAsType(source, R.id.shop_card_title, "field 'shopCardTitle'", ShoppingCardTitleView.class);
    target.shopCartContent = Utils.findRequiredViewAsType(source, R.id.shop_cart_content, "field 'shopCartContent'", ShoppingCardNormalView.class);
    target.invalidShopChad = Utils.findRequiredViewAsType(source, R.id.invalid_shop_chad, "field 'invalidShopChad'", ShoppingCardInvalidView.class);
    target.bottleView = Utils.findRequiredViewAsType(source, R.id.bottle_view, "field 'bottleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardAdapter.ShopCardViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCardTitle = null;
    target.shopCartContent = null;
    target.invalidShopChad = null;
    target.bottleView = null;
  }
}
