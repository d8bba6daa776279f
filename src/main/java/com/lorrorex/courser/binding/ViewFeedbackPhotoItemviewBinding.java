/*
 * Binds the view_feedback_photo_itemview layout, whose root must be a RelativeLayout, to an
 * ImageView and a SimpleDraweeView child. bind looks them up in order and throws naming the first
 * id that is absent. The inflate overloads inflate unattached, add the root to parent when asked,
 * and then bind it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewFeedbackPhotoItemviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id delete_btn_container; bind requires the view under that id to be an ImageView.
   */
  @androidx.annotation.NonNull
  public final ImageView deleteButtonContainer;

  @androidx.annotation.NonNull
  public final SimpleDraweeView photoImage;

  private ViewFeedbackPhotoItemviewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView deleteBtnContainer,
      @androidx.annotation.NonNull SimpleDraweeView photoImageView) {
    this.rootView = rootView;
    this.deleteButtonContainer = deleteBtnContainer;
    this.photoImage = photoImageView;
  }

  @androidx.annotation.NonNull
  public static ViewFeedbackPhotoItemviewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // If both children are absent, the message names delete_btn_container, the first id tried,
    // because id is overwritten only right before each lookup.
    missingId: {
      id = R.id.delete_btn_container;
      ImageView deleteBtnContainer = rootView.findViewById(id);
      if (deleteBtnContainer == null) {
        break missingId;
      }

      id = R.id.photo_imageView;
      SimpleDraweeView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      return new ViewFeedbackPhotoItemviewBinding((RelativeLayout) rootView, deleteBtnContainer,
          photoImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static ViewFeedbackPhotoItemviewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewFeedbackPhotoItemviewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so the returned view is the layout's root; attaching, when asked, is
    // done by addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_feedback_photo_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
