/*
 * Holds the one ImageView, anchor_image, of the view_lock_point layout, together with its
 * LinearLayout root. The inflate methods inflate the layout and pass it to bind. bind throws a
 * NullPointerException naming anchor_image if that view is missing; otherwise it returns the
 * binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewLockPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorImage;

  /**
   * Private, so an instance always holds an anchor image that bind has already found.
   */
  private ViewLockPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorImage) {
    this.rootView = rootView;
    this.anchorImage = anchorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_lock_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockPointBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view exception from this method names
      // anchor_image.
      id = R.id.anchor_image;
      ImageView anchorImage = rootView.findViewById(id);
      if (anchorImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new ViewLockPointBinding((LinearLayout) rootView, anchorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
