/*
 * Binds the item_error_note_pic_preview layout: a FrameLayout root holding a BigImageView and an
 * ImageView. inflate ends in bind, which casts the root and then looks up the two children by id.
 * If a child is missing, bind throws with the name of the first one not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.lorrorex.courser.R;

public final class ErrorNotePicPreviewBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the root itself, not to a child found by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final BigImageView errorNoteImg;

  @NonNull
  public final ImageView errorNoteKey;

  private ErrorNotePicPreviewBinding2(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer,
      @NonNull BigImageView errorNoteImg,
      @NonNull ImageView errorNoteKey) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.errorNoteImg = errorNoteImg;
    this.errorNoteKey = errorNoteKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNotePicPreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNotePicPreviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_note_pic_preview, parent, false);
    // parent must be non-null when attachToParent is true; attaching by hand keeps root as the
    // layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNotePicPreviewBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    FrameLayout rootContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_error_note_img;
      BigImageView errorNoteImg = rootView.findViewById(id);
      if (errorNoteImg == null) {
        break missingId;
      }

      id = R.id.iv_error_note_key;
      ImageView errorNoteKey = rootView.findViewById(id);
      if (errorNoteKey == null) {
        break missingId;
      }

      // rootContainer is passed twice, so the private root and the public rootContainer hold one
      // object.
      return new ErrorNotePicPreviewBinding2(rootContainer, rootContainer, errorNoteImg, errorNoteKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
