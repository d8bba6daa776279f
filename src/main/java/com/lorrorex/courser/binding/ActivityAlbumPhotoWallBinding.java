/*
 * Gives typed access to the twelve child views of the activity_album_photo_wall layout and to its
 * LinearLayout root. Either inflate overload builds the view tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each view by id in a fixed order
 * and passes the results to the private constructor. If an id finds nothing, it throws a
 * NullPointerException naming the first one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing which
 * layout this is.
 */
public final class ActivityAlbumPhotoWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final DefaultErrorView errorView;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView navigateToAlbumsButton;

  @NonNull
  public final TextView previewPhotoButton;

  @NonNull
  public final ImageView selectedUploadType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadOriginalDrawing;

  @NonNull
  public final TextView uploadPictureAllSize;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument.
   */
  private ActivityAlbumPhotoWallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull DefaultErrorView errorView,
      @NonNull TextView finishButton, @NonNull RelativeLayout footerContainer,
      @NonNull RecyclerView gridView, @NonNull RelativeLayout headerContainer,
      @NonNull TextView navigateToAlbumsButton, @NonNull TextView previewPhotoButton,
      @NonNull ImageView selectedUploadType, @NonNull TextView title,
      @NonNull TextView uploadOriginalDrawing, @NonNull TextView uploadPictureAllSize) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorView = errorView;
    this.finishButton = finishButton;
    this.footerContainer = footerContainer;
    this.gridView = gridView;
    this.headerContainer = headerContainer;
    this.navigateToAlbumsButton = navigateToAlbumsButton;
    this.previewPhotoButton = previewPhotoButton;
    this.selectedUploadType = selectedUploadType;
    this.title = title;
    this.uploadOriginalDrawing = uploadOriginalDrawing;
    this.uploadPictureAllSize = uploadPictureAllSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_album_photo_wall, parent, false);
    // Attaching by hand afterwards gives the same tree as attaching inside inflate; a true flag
    // requires a non-null parent, and the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPhotoWallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this listed order, so when several views are missing only the first one
      // reached is reported.
      id = R.id.back_btn;
      // findViewById searches the whole subtree, the root included, and the assignment casts the
      // match; a view of another class under this id throws ClassCastException instead of the
      // error below.
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      DefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.footer_container;
      RelativeLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigate_to_albums_btn;
      TextView navigateToAlbumsButton = rootView.findViewById(id);
      if (navigateToAlbumsButton == null) {
        break missingId;
      }

      id = R.id.preview_photo_btn;
      TextView previewPhotoButton = rootView.findViewById(id);
      if (previewPhotoButton == null) {
        break missingId;
      }

      id = R.id.selected_upload_type;
      ImageView selectedUploadType = rootView.findViewById(id);
      if (selectedUploadType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_original_drawing;
      TextView uploadOriginalDrawing = rootView.findViewById(id);
      if (uploadOriginalDrawing == null) {
        break missingId;
      }

      id = R.id.upload_picture_all_size;
      TextView uploadPictureAllSize = rootView.findViewById(id);
      if (uploadPictureAllSize == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityAlbumPhotoWallBinding((LinearLayout) rootView, backButton, errorView,
          finishButton, footerContainer, gridView, headerContainer, navigateToAlbumsButton,
          previewPhotoButton, selectedUploadType, title, uploadOriginalDrawing,
          uploadPictureAllSize);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name, e.g.
    // package:id/finish_btn when the finish_btn lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
