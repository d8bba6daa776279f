/*
 * Binds the item_sign layout: a LinearLayout root holding an ImageView imgSign and a TextView
 * tvSignTitle. inflate builds the tree and passes its root to bind. bind looks up both children
 * and builds the binding only if both are found; otherwise it throws a NullPointerException naming
 * the missing ID.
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

public final class SignItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView imgSign;

  @androidx.annotation.NonNull
  public final TextView tvSignTitle;

  private SignItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView imgSign, @androidx.annotation.NonNull TextView tvSignTitle) {
    this.root = root;
    this.imgSign = imgSign;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SignItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SignItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SignItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.imgSign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      // This lookup is reached only after imgSign was found, so if both views are missing the
      // message names imgSign.
      id = R.id.tvSignTitle;
      TextView tvSignTitle = rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a non-LinearLayout root
      // throws ClassCastException.
      return new SignItemBinding((LinearLayout) rootView, imgSign, tvSignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
