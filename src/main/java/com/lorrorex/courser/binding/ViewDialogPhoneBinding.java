/*
 * Binds the view_dialog_phone layout: a LinearLayout root, a Button and an inner LinearLayout
 * found by id. inflate produces the view tree and bind resolves the Button and the inner layout.
 * bind builds the holder only if both are found, and otherwise throws naming the missing id.
 * container is the root view itself, so container and getRoot() are one object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 拨打电话的dialog的电话item
 */
public final class ViewDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout phoneLayout;

  private ViewDialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout container, @NonNull LinearLayout phoneLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a parent only contributes layout params. The explicit addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancelBT;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.phoneLL;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // container needs no id check because it is the root itself. Only the cast can fail, and it
      // fails with ClassCastException when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewDialogPhoneBinding((LinearLayout) rootView, cancelButton, container,
          phoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
