/*
 * Wraps the item_select_address_list layout, a RelativeLayout root holding address texts, phone
 * texts, a default-marker image, a content area, an arrow image and bottom text, as typed fields.
 * inflate builds the layout and passes its root to bind, and bind can also be called directly on
 * an existing item view. The container field is not a separate child: bind fills it with the root
 * itself, so container and getRoot refer to the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SelectAddressListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressMobile;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressParentMobile;

  @NonNull
  public final ImageView addressDefaultImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView bottomText;

  private SelectAddressListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView addressMobile, @NonNull TextView addressName,
      @NonNull TextView addressParentMobile, @NonNull ImageView addressDefaultImage,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout container, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.address = address;
    this.addressMobile = addressMobile;
    this.addressName = addressName;
    this.addressParentMobile = addressParentMobile;
    this.addressDefaultImage = addressDefaultImage;
    this.contentLayout = contentLayout;
    this.rightArrow = rightArrow;
    this.container = container;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but still hands over parent so the root gets layout params from
    // it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_select_address_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both llContent and
      // tvAddress are absent, the error names llContent and tvAddress is never looked up.
      id = R.id.imgaAddressIsDefault;
      ImageView addressDefaultImage = rootView.findViewById(id);
      if (addressDefaultImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.order_address_right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the checks for tvAddress and the later children run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvAddressMobile;
      TextView addressMobile = rootView.findViewById(id);
      if (addressMobile == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.tvAddressParentMobile;
      TextView addressParentMobile = rootView.findViewById(id);
      if (addressParentMobile == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // Reached only when all eight looked-up children exist; rootView is cast again for the root
      // argument, giving the same object as container.
      return new SelectAddressListItemBinding((RelativeLayout) rootView, address, addressMobile,
          addressName, addressParentMobile, addressDefaultImage, contentLayout, rightArrow,
          container, bottomText);
    }
    // id still holds the failed ID, and getResourceName turns it into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
