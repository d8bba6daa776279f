/*
 * Binds the view_hot_point layout, a LinearLayout root containing one ImageView. inflate creates
 * the layout and bind resolves the ImageView by id. bind returns the holder when the ImageView is
 * found and throws, naming the missing resource, when it is not.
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

/**
 * 热点布局item
 */
public final class ViewHotPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorImage;

  private ViewHotPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorImage) {
    this.rootView = rootView;
    this.anchorImage = anchorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses a non-null parent for layout params. Attaching
    // is done below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_hot_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotPointBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.anchor_image;
      ImageView anchorImage = rootView.findViewById(id);
      if (anchorImage == null) {
        break missingId;
      }

      // Only one id is checked, so the sole failure path reports anchor_image. A non-LinearLayout
      // root instead throws ClassCastException at this cast.
      return new ViewHotPointBinding((LinearLayout) rootView, anchorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
