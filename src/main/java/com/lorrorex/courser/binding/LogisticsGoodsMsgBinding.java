/*
 * Binds a small goods row: a RelativeLayout root, exposed privately through getRoot and publicly
 * as rootContainer, plus two text views for the goods name and price. Both inflate methods end in
 * bind, which casts the root and then looks up the two IDs in order.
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

public final class LogisticsGoodsMsgBinding implements ViewBinding {

  /**
   * Same object as rootContainer; kept as a separate field so getRoot has a private source.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  private LogisticsGoodsMsgBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsGoodsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout params from its layout attributes, so the caller
    // must provide them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsGoodsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_goodsmsg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsGoodsMsgBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before
      // either ID is searched.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_logistics_goods_name;
      TextView goodsName = rootView.findViewById(R.id.tv_logistics_goods_name);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_goods_price;
      TextView goodsPrice = rootView.findViewById(R.id.tv_logistics_goods_price);
      if (goodsPrice == null) {
        break missingId;
      }

      // Reached only when both text views were found; rootView and rootContainer end up naming one
      // object.
      return new LogisticsGoodsMsgBinding((RelativeLayout) rootView, rootContainer, goodsName,
          goodsPrice);
    }
    // With two lookups, id here holds whichever of the two text-view IDs was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
