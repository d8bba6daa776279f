/*
 * Holds typed references to the six child views of the product_school layout, found by id under a
 * supplied root. bind looks up each id in a fixed order and throws on the first one that is
 * absent. inflate inflates the layout straight into a parent and then binds against that parent,
 * so the parent itself becomes the root that getRoot returns.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductSchoolBinding implements ViewBinding {
  /**
   * Typed only as View because bind stores whatever root it is given without casting, which after
   * inflate is the caller's parent rather than a view from the layout.
   */
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView addressText;

  @androidx.annotation.NonNull
  public final TextView distanceText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ImageView moreImage;

  @androidx.annotation.NonNull
  public final TextView schoolText;

  @androidx.annotation.NonNull
  public final LinearLayout titleLayout;

  private ProductSchoolBinding(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull TextView addressTV,
      @androidx.annotation.NonNull TextView distanceTV, @androidx.annotation.NonNull ImageView iconIV,
      @androidx.annotation.NonNull ImageView moreIV, @androidx.annotation.NonNull TextView schoolTV,
      @androidx.annotation.NonNull LinearLayout titleRL) {
    this.rootView = view;
    this.addressText = addressTV;
    this.distanceText = distanceTV;
    this.iconImage = iconIV;
    this.moreImage = moreIV;
    this.schoolText = schoolTV;
    this.titleLayout = titleRL;
  }

  @androidx.annotation.NonNull
  public static ProductSchoolBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so a null result breaks out with the failing
    // id still set, and the exception below names exactly that view. If several views are absent,
    // only the first in this order is reported; for example, if distanceTV and schoolTV are both
    // missing, the message names distanceTV.
    missingId: {
      id = R.id.adressTV;
      TextView addressTV = rootView.findViewById(id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.distanceTV;
      TextView distanceTV = rootView.findViewById(id);
      if (distanceTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.moreIV;
      ImageView moreIV = rootView.findViewById(id);
      if (moreIV == null) {
        break missingId;
      }

      id = R.id.schoolTV;
      TextView schoolTV = rootView.findViewById(id);
      if (schoolTV == null) {
        break missingId;
      }

      id = R.id.titleRL;
      LinearLayout titleRL = rootView.findViewById(id);
      if (titleRL == null) {
        break missingId;
      }

      return new ProductSchoolBinding(rootView, addressTV, distanceTV, iconIV, moreIV, schoolTV,
          titleRL);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static ProductSchoolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // Checked by hand because the layout is inflated into parent and parent then becomes the root,
    // so a null parent cannot work and fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches the whole
    // parent, where a view with the same id under another child of parent could be found first.
    inflater.inflate(R.layout.product_school, parent);
    return bind(parent);
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
