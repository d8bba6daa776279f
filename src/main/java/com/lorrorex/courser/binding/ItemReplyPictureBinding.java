/*
 * Holds typed references to the item_reply_picture layout: a FrameLayout root with a close
 * ImageView and a SimpleDraweeView image. Both inflate paths end in bind, which finds close_icon
 * and then image_view, throwing a NullPointerException that names whichever is missing first.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemReplyPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private ItemReplyPictureBinding(@NonNull FrameLayout root, @NonNull ImageView closeIcon,
      @NonNull SimpleDraweeView imageView) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReplyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root, not the parent; attaching is done separately.
    View root = inflater.inflate(R.layout.item_reply_picture, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyPictureBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ItemReplyPictureBinding((FrameLayout) rootView, closeIcon, imageView);
    }
    // If both views are absent, id is close_icon, since the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
