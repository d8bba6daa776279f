/*
 * Binds the exchange list item layout, a RelativeLayout root with a title, a description and a
 * type image. inflate builds the view and sends it through bind. bind finds the three children in
 * order and returns a binding with them as final fields, or throws naming the first missing id.
 * getRoot gives back the root that holds them.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MyExchangeItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final TextView describeText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView typeImage;

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  private MyExchangeItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView describeText, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.describeText = describeText;
    this.titleText = titleText;
    this.typeImage = typeImage;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyExchangeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyExchangeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach set to false gives the root that parent's layout params without
    // adding it; addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyExchangeItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.describeTV;
      // The existing lookup order, describeTV then titleTV then typeIV, is what decides which id
      // is reported when more than one is absent.
      TextView describeText = rootView.findViewById(id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeIV;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      // describeText and titleText are both TextViews, so swapping them here would compile but
      // bind each field to the other text.
      return new MyExchangeItemBinding((RelativeLayout) rootView, describeText, titleText,
          typeImage);
    }
    // For example, a missing typeIV yields a message ending in ":id/typeIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
