/*
 * Binds a layout whose top view is a MineFragmentItemView and which has no child IDs to resolve.
 * bind performs no findViewById lookups: it casts the given view and stores it twice, as the root
 * and as itemView.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.MineFragmentItemView;

import androidx.viewbinding.ViewBinding;

public final class ItemMineShopCardLineBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final MineFragmentItemView rootView;

  /**
   * The same object as the root, exposed publicly under this name.
   */
  @androidx.annotation.NonNull
  public final MineFragmentItemView itemView;

  private ItemMineShopCardLineBinding(@androidx.annotation.NonNull MineFragmentItemView rootView,
      @androidx.annotation.NonNull MineFragmentItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @androidx.annotation.NonNull
  public MineFragmentItemView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMineShopCardLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMineShopCardLineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_shop_card_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMineShopCardLineBinding bind(@androidx.annotation.NonNull View rootView) {
    // An explicit null check is needed here because, with no lookups, nothing else would fail
    // early on a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. In that case no missing-ID message is
    // produced.
    MineFragmentItemView itemView = (MineFragmentItemView) rootView;

    return new ItemMineShopCardLineBinding((MineFragmentItemView) rootView, itemView);
  }
}
