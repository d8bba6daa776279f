/*
 * Binds the view_custom_copy_password_view layout, whose root is a RelativeLayout holding a cancel
 * image, a copy row and a password text. bind looks up the three children by ID and throws if any
 * is missing. inflate only produces the view and hands it to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CustomCopyPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout copy;

  /**
   * custom is the same object as the root view, not a separate child, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final RelativeLayout custom;

  @NonNull
  public final TextView password;

  private CustomCopyPasswordViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout copy, @NonNull RelativeLayout custom, @NonNull TextView password) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.custom = custom;
    this.password = password;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCopyPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCopyPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root instead of the parent, while the
    // parent still supplies layout parameters. Attaching is done afterwards, and only on request.
    View root = inflater.inflate(R.layout.view_custom_copy_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCopyPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.llCopy;
      LinearLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }
      id = R.id.tvPassword;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // No lookup is done for custom: the cast makes the root double as it. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout custom = (RelativeLayout) rootView;

      return new CustomCopyPasswordViewBinding((RelativeLayout) rootView, cancel, copy, custom,
          password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
