/*
 * Inflates the activity_add_photo_test layout or wraps an existing view of it, and exposes its
 * LinearLayout root and its AddPhotoAlbumView as typed fields. Both inflate overloads end in bind.
 * bind looks the album view up by id and either builds an instance through the private constructor
 * or throws naming the missing id, so no returned instance has a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

/**
 * View binding for activity_add_photo_test
 */
public final class ActivityAddPhotoTestBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AddPhotoAlbumView photoAlbumView;

  private ActivityAddPhotoTestBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AddPhotoAlbumView photoAlbumView) {
    this.rootView = rootView;
    this.photoAlbumView = photoAlbumView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityAddPhotoTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAddPhotoTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. parent only lends its layout params, and inflating
    // with false returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_add_photo_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAddPhotoTestBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      AddPhotoAlbumView photoAlbumView = rootView.findViewById(R.id.photoAlbumView);
      if (photoAlbumView == null) {
        id = R.id.photoAlbumView;
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout, the layout's root; any other view type
      // causes a ClassCastException.
      return new ActivityAddPhotoTestBinding((LinearLayout) rootView, photoAlbumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
