/*
 * Wraps the crop_layout layout, whose root is itself the CropImageView. bind therefore makes no
 * child lookups, and the root and cropImageView fields refer to the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.errorbook.cropper.CropImageView;

public final class CropLayoutBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  private CropLayoutBinding(@NonNull CropImageView rootView, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards through addView when
    // requested.
    View view = inflater.inflate(R.layout.crop_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CropLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null in both fields, so the root is rejected
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a CropImageView.
    CropImageView cropImageView = (CropImageView) rootView;

    return new CropLayoutBinding((CropImageView) rootView, cropImageView);
  }
}
