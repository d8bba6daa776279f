/*
 * Holds the dialog_login_view layout's root LinearLayout and its single LoginDialogView child.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an already
 * inflated root to bind. Both paths end in bind, which throws rather than return a holder with a
 * missing view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.LoginDialogView;

public final class DialogLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginDialogView loginDialogView;

  private DialogLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoginDialogView loginDialogView) {
    this.rootView = rootView;
    this.loginDialogView = loginDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_login_view;
      LoginDialogView loginDialogView = rootView.findViewById(id);
      if (loginDialogView == null) {
        break missingId;
      }

      // This is reached only after the lookup succeeded. The root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new DialogLoginViewBinding((LinearLayout) rootView, loginDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
