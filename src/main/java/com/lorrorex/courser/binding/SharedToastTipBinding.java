/*
 * Keeps typed references to the image and text of a toast-style tip layout. The inflate overloads
 * build the layout and pass its root to bind. bind looks up both children and throws an error
 * naming the first id it cannot find.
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

public final class SharedToastTipBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView toastTipImage;

  @androidx.annotation.NonNull
  public final TextView toastTipText;

  /**
   * The constructor is private, so instances exist only after bind has found both views.
   */
  private SharedToastTipBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView toastTipImage,
      @androidx.annotation.NonNull TextView toastTipText) {
    this.rootView = rootView;
    this.toastTipImage = toastTipImage;
    this.toastTipText = toastTipText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SharedToastTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SharedToastTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_shared_toast_tipview, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SharedToastTipBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      // The image is checked first, so if both views are absent, only toast_tip_image is named.
      id = R.id.toast_tip_image;
      ImageView toastTipImage = rootView.findViewById(id);
      if (toastTipImage == null) {
        break missingId;
      }

      id = R.id.toast_tip_text;
      TextView toastTipText = rootView.findViewById(id);
      if (toastTipText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException at
      // this point.
      return new SharedToastTipBinding((LinearLayout) rootView, toastTipImage, toastTipText);
    }
    // This turns the last id tried into its full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
