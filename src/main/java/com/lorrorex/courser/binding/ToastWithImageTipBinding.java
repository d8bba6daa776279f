/*
 * Wraps the image-and-text toast layout, whose root is a LinearLayout, and exposes its image and
 * text views as final fields. Both inflate overloads end in bind, which looks up the two children
 * by ID and throws an exception naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ToastWithImageTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastTipImage;

  @NonNull
  public final TextView toastTipText;

  private ToastWithImageTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toastTipImage, @NonNull TextView toastTipText) {
    this.rootView = rootView;
    this.toastTipImage = toastTipImage;
    this.toastTipText = toastTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithImageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWithImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, with attachToRoot false. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_shared_toast_with_image_tipview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWithImageTipBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.toast_tip_image;
      // The assignment casts the found view, so a view with this ID of another class throws
      // ClassCastException.
      ImageView toastTipImage = rootView.findViewById(id);
      if (toastTipImage == null) {
        break missingId;
      }

      id = R.id.toast_tip_text;
      TextView toastTipText = rootView.findViewById(id);
      if (toastTipText == null) {
        break missingId;
      }

      return new ToastWithImageTipBinding((LinearLayout) rootView, toastTipImage, toastTipText);
    }
    // id still holds the failing lookup's ID. If toast_tip_image is absent, the message names it
    // and toast_tip_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
