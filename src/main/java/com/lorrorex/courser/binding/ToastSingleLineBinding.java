/*
 * Keeps a typed reference to the single text view of a one-line toast layout. The inflate
 * overloads build the layout and pass its root to bind. bind returns a holder or throws an error
 * naming the missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ToastSingleLineBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView toastText;

  private ToastSingleLineBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToastSingleLineBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToastSingleLineBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params, and addView below does any attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toast_singleline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToastSingleLineBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      // The id is toastTV while the field is toastText, so an error message shows toastTV, not the
      // field name.
      id = R.id.toastTV;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new ToastSingleLineBinding((LinearLayout) rootView, toastText);
    }
    // The error names the full resource name, ending in id/toastTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
