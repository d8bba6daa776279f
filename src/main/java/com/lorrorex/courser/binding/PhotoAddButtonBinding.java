/*
 * Wraps the root of the view_photo_add_button layout, a RelativeLayout with no child lookups, so
 * bind just checks and casts the view it receives.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * @实现功能: 添加照片按钮
 */
public final class PhotoAddButtonBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout addButtonLayout;

  private PhotoAddButtonBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout addButtonLayout) {
    this.rootView = rootView;
    this.addButtonLayout = addButtonLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PhotoAddButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PhotoAddButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PhotoAddButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Apart from the cast, this is the only failure path: a null root gives a NullPointerException
    // with message rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addButtonLayout and rootView are the same object; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout addButtonLayout = (RelativeLayout) rootView;

    return new PhotoAddButtonBinding((RelativeLayout) rootView, addButtonLayout);
  }
}
