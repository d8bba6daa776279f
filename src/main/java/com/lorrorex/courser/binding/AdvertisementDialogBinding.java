/*
 * Binds the dialog_advertisement layout: a FrameLayout root with two SimpleDraweeView children
 * (the close button and the image) and a LinearLayout. inflate inflates the layout and passes its
 * root to bind. bind looks up the three children in a fixed order and builds the instance only if
 * all are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdvertisementDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView adCloseButton;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final LinearLayout closeBg;

  private AdvertisementDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView adCloseButton,
      @NonNull SimpleDraweeView adImage,
      @NonNull LinearLayout closeBg) {
    this.rootView = rootView;
    this.adCloseButton = adCloseButton;
    this.adImage = adImage;
    this.closeBg = closeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs; attaching,
    // if asked, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both adCloseBtn and closeBG are missing,
      // the break happens at adCloseBtn.
      id = R.id.adCloseBtn;
      SimpleDraweeView adCloseButton = rootView.findViewById(R.id.adCloseBtn);
      if (adCloseButton == null) {
        break missingId;
      }

      id = R.id.adImage;
      SimpleDraweeView adImage = rootView.findViewById(R.id.adImage);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.closeBG;
      LinearLayout closeBg = rootView.findViewById(R.id.closeBG);
      if (closeBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind fails with ClassCastException for a root of any
      // other type.
      return new AdvertisementDialogBinding((FrameLayout) rootView, adCloseButton, adImage,
          closeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
