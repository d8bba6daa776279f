/*
 * Binds fragment_productdetail_heard, a LinearLayout header holding a content TextView and an
 * image container LinearLayout. inflate builds the tree and calls bind, which looks up both
 * children in order. bind throws a NullPointerException naming the first missing id, so a returned
 * binding holds both children non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout imageLayout;

  private ProductDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout imageLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView handles attachment when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_productdetail_heard, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ProductDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The content id is checked first, so when both ids are absent the message names
      // productDetailFragmentContent.
      id = R.id.productDetailFragmentContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.productDetailFragmentImage;
      // findViewById's generic result is cast at this assignment, so a view with this id that is
      // not a LinearLayout throws ClassCastException rather than breaking out with a message.
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from the imageLayout child found above.
      return new ProductDetailHeaderBinding((LinearLayout) rootView, contentText, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
