/*
 * Holds typed references to the item_decorate layout: a LinearLayout root holding two line views,
 * a SimpleDraweeView image, a background LinearLayout and a title TextView. inflate yields the
 * tree, optionally attached. bind fetches the children by id in order, throwing a
 * NullPointerException that names the first absent one. The root is exposed twice, through getRoot
 * and through the container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemDecorateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View headLine;

  @NonNull
  public final SimpleDraweeView decorateImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  /**
   * container is the same object as the root, not a separately looked-up child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View tailLine;

  @NonNull
  public final TextView titleText;

  /**
   * Private; only bind calls it, with views it has already checked.
   */
  private ItemDecorateBinding(@NonNull LinearLayout root, @NonNull View headLine,
      @NonNull SimpleDraweeView decorateImage, @NonNull LinearLayout backgroundLayout,
      @NonNull LinearLayout container, @NonNull View tailLine, @NonNull TextView titleText) {
    this.root = root;
    this.headLine = headLine;
    this.decorateImage = decorateImage;
    this.backgroundLayout = backgroundLayout;
    this.container = container;
    this.tailLine = tailLine;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.item_decorate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.headLine;
      View headLine = rootView.findViewById(id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.imgDecorate;
      SimpleDraweeView decorateImage = rootView.findViewById(id);
      if (decorateImage == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, so it cannot be missing and id is left
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before
      // tailLine is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tailLine;
      View tailLine = rootView.findViewById(id);
      if (tailLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The same root reference fills both the root and container fields.
      return new ItemDecorateBinding((LinearLayout) rootView, headLine, decorateImage,
          backgroundLayout, container, tailLine, titleText);
    }
    // id names the first failed lookup, for example tailLine when headLine, imgDecorate and llbg
    // are found but tailLine is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
