/*
 * Binds the four views of the item_shop_card layout to final fields: a TextView plus three
 * shopping-card widget views. inflate builds the tree from the layout and passes its root to bind.
 * bind finds each child by id and either returns a binding with all four set or throws
 * NullPointerException naming the first absent id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.shopcard.widget.ShoppingCardInvalidView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardNormalView;
import com.lorrorex.courser.shopcard.widget.ShoppingCardTitleView;

/**
 * 购物车商品卡片
 */
public final class ItemShopCardBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView bottleView;

  /**
   * Filled from the id invalid_shop_chad, whose spelling differs from the field name, so searching
   * the layout for the field's name will not find it.
   */
  @androidx.annotation.NonNull
  public final ShoppingCardInvalidView invalidShopCard;

  @androidx.annotation.NonNull
  public final ShoppingCardTitleView shopCardTitle;

  @androidx.annotation.NonNull
  public final ShoppingCardNormalView shopCartContent;

  private ItemShopCardBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView bottleView,
      @androidx.annotation.NonNull ShoppingCardInvalidView invalidShopCard,
      @androidx.annotation.NonNull ShoppingCardTitleView shopCardTitle,
      @androidx.annotation.NonNull ShoppingCardNormalView shopCartContent) {
    this.root = rootView;
    this.bottleView = bottleView;
    this.invalidShopCard = invalidShopCard;
    this.shopCardTitle = shopCardTitle;
    this.shopCartContent = shopCartContent;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemShopCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemShopCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater and done with addView below, so bind always gets the
    // card root. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_shop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemShopCardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups follow alphabetical order of id name. If shop_card_title is absent, bottle_view and
    // invalid_shop_chad have already been found and shop_card_title's name is reported.
    missingId: {
      id = R.id.bottle_view;
      TextView bottleView = rootView.findViewById(id);
      if (bottleView == null) {
        break missingId;
      }

      id = R.id.invalid_shop_chad;
      ShoppingCardInvalidView invalidShopCard = rootView.findViewById(id);
      if (invalidShopCard == null) {
        break missingId;
      }

      id = R.id.shop_card_title;
      ShoppingCardTitleView shopCardTitle = rootView.findViewById(id);
      if (shopCardTitle == null) {
        break missingId;
      }

      id = R.id.shop_cart_content;
      ShoppingCardNormalView shopCartContent = rootView.findViewById(id);
      if (shopCartContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemShopCardBinding((LinearLayout) rootView, bottleView, invalidShopCard,
          shopCardTitle, shopCartContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
