/*
 * Binds one row of the address management list: a RelativeLayout root holding an image, a content
 * container, an arrow image and five TextViews. bind looks up eight child IDs in a fixed order and
 * reuses the root itself for rlItemView, so the root is never searched for. A missing child raises
 * NullPointerException naming the first absent ID. inflate is the usual way to create a row, and
 * bind attaches to a row that already exists.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddressManageListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgaAddressIsDefault;

  @androidx.annotation.NonNull
  public final RelativeLayout llContent;

  @androidx.annotation.NonNull
  public final ImageView orderAddressRightArrow;

  /**
   * Always the same object as rootView, because bind assigns the root to it and does no lookup.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlItemView;

  @androidx.annotation.NonNull
  public final TextView tvAddress;

  @androidx.annotation.NonNull
  public final TextView tvAddressMobile;

  @androidx.annotation.NonNull
  public final TextView tvAddressName;

  @androidx.annotation.NonNull
  public final TextView tvAddressParentMobile;

  @androidx.annotation.NonNull
  public final TextView tvBottomText;

  private ItemAddressManageListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imgaAddressIsDefault,
      @androidx.annotation.NonNull RelativeLayout llContent,
      @androidx.annotation.NonNull ImageView orderAddressRightArrow,
      @androidx.annotation.NonNull RelativeLayout rlItemView, @androidx.annotation.NonNull TextView tvAddress,
      @androidx.annotation.NonNull TextView tvAddressMobile,
      @androidx.annotation.NonNull TextView tvAddressName,
      @androidx.annotation.NonNull TextView tvAddressParentMobile,
      @androidx.annotation.NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.imgaAddressIsDefault = imgaAddressIsDefault;
    this.llContent = llContent;
    this.orderAddressRightArrow = orderAddressRightArrow;
    this.rlItemView = rlItemView;
    this.tvAddress = tvAddress;
    this.tvAddressMobile = tvAddressMobile;
    this.tvAddressName = tvAddressName;
    this.tvAddressParentMobile = tvAddressParentMobile;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemAddressManageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAddressManageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemAddressManageListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgaAddressIsDefault;
      ImageView imgaAddressIsDefault = rootView.findViewById(id);
      if (imgaAddressIsDefault == null) {
        break missingId;
      }

      id = R.id.llContent;
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // This ID uses underscores, order_address_right_arrow, while its field is camel case.
      id = R.id.order_address_right_arrow;
      ImageView orderAddressRightArrow = rootView.findViewById(id);
      if (orderAddressRightArrow == null) {
        break missingId;
      }

      // No lookup happens here, and id is left as it was, because the root cannot be missing. If
      // tvAddress fails next, id has already moved on, so the message still names tvAddress
      // correctly.
      RelativeLayout rlItemView = (RelativeLayout) rootView;

      // The remaining TextView IDs are checked in this order. If tvAddress and tvBottomText are
      // both absent, the message names only tvAddress, since the first break ends the search.
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressMobile;
      TextView tvAddressMobile = rootView.findViewById(id);
      if (tvAddressMobile == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvAddressParentMobile;
      TextView tvAddressParentMobile = rootView.findViewById(id);
      if (tvAddressParentMobile == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot, and once as the
      // public rlItemView field, which is the same object cast again.
      return new ItemAddressManageListBinding((RelativeLayout) rootView, imgaAddressIsDefault,
          llContent, orderAddressRightArrow, rlItemView, tvAddress, tvAddressMobile, tvAddressName,
          tvAddressParentMobile, tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
