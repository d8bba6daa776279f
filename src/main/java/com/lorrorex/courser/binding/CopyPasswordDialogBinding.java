/*
 * Wraps the dialog_copy_password_view layout so callers get its root LinearLayout and its one
 * CopyPasswordView through typed fields instead of repeated lookups. Both inflate overloads lead
 * into bind, which resolves the view once. It then either returns a fully populated holder or
 * throws an exception naming the absent id.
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
import com.lorrorex.courser.common.view.share.CopyPasswordView;

public final class CopyPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CopyPasswordView copyPasswordView;

  private CopyPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CopyPasswordView copyPasswordView) {
    this.rootView = rootView;
    this.copyPasswordView = copyPasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the layout params that parent supplied
    // while making attachment explicit. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_copy_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyPasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dialog_custom_copy_password_view;
      CopyPasswordView copyPasswordView = rootView.findViewById(id);
      if (copyPasswordView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though the
      // lookup above succeeded.
      return new CopyPasswordDialogBinding((LinearLayout) rootView, copyPasswordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
