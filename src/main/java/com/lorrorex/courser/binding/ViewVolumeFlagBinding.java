/*
 * Wraps the view_volume_flag layout, whose root is itself an ImageView with no child lookups.
 * inflate inflates it, optionally attaches it, and passes the root to bind. bind only checks for
 * null and casts.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewVolumeFlagBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private ViewVolumeFlagBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ViewVolumeFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVolumeFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_volume_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVolumeFlagBinding bind(@NonNull View rootView) {
    // No child lookup ever dereferences rootView here. Without this check, a null root would pass
    // the cast and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, or this cast throws ClassCastException.
    return new ViewVolumeFlagBinding((ImageView) rootView);
  }
}
