/*
 * Binds the photo browser layout, whose root is an InterceptedEventRelativeLayout, to typed
 * fields. inflate builds the tree and forwards its root to bind. bind resolves fifteen required
 * children by id in order and leaves the labelled block at the first missing one, so the thrown
 * NullPointerException names it. The root is exposed twice, as the private rootView returned by
 * getRoot and as the public eventLayout, and both refer to one object. Only a fully resolved set
 * of views reaches the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.InterceptedEventRelativeLayout;

public final class ActivityPhotoBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot; eventLayout refers to this same object.
   */
  @androidx.annotation.NonNull
  private final InterceptedEventRelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout backButton;

  @androidx.annotation.NonNull
  public final LinearLayout deletePhotoButton;

  @androidx.annotation.NonNull
  public final TextView finishButton;

  @androidx.annotation.NonNull
  public final RelativeLayout footerContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout headerContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout newHeaderContainer;

  @androidx.annotation.NonNull
  public final TextView newTitleText;

  @androidx.annotation.NonNull
  public final TextView pageIndicatorText;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the root view itself and not
   * a child.
   */
  @androidx.annotation.NonNull
  public final InterceptedEventRelativeLayout eventLayout;

  @androidx.annotation.NonNull
  public final LinearLayout selectUploadTypeLayout;

  @androidx.annotation.NonNull
  public final TextView selectedImageText;

  @androidx.annotation.NonNull
  public final ImageView selectedUploadTypeIcon;

  @androidx.annotation.NonNull
  public final LinearLayout selectionContainer;

  @androidx.annotation.NonNull
  public final TextView uploadOriginalDrawingText;

  @androidx.annotation.NonNull
  public final TextView uploadPictureAllSizeText;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the call in bind. Several neighbours share a type (TextView,
   * RelativeLayout, LinearLayout), so a swap would still compile and bind the wrong views.
   */
  private ActivityPhotoBrowserBinding(@androidx.annotation.NonNull InterceptedEventRelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout backButton, @androidx.annotation.NonNull LinearLayout deletePhotoButton,
      @androidx.annotation.NonNull TextView finishButton, @androidx.annotation.NonNull RelativeLayout footerContainer,
      @androidx.annotation.NonNull RelativeLayout headerContainer,
      @androidx.annotation.NonNull RelativeLayout newHeaderContainer, @androidx.annotation.NonNull TextView newTitleText,
      @androidx.annotation.NonNull TextView pageIndicatorText,
      @androidx.annotation.NonNull InterceptedEventRelativeLayout eventLayout,
      @androidx.annotation.NonNull LinearLayout selectUploadTypeLayout,
      @androidx.annotation.NonNull TextView selectedImageText, @androidx.annotation.NonNull ImageView selectedUploadTypeIcon,
      @androidx.annotation.NonNull LinearLayout selectionContainer,
      @androidx.annotation.NonNull TextView uploadOriginalDrawingText,
      @androidx.annotation.NonNull TextView uploadPictureAllSizeText, @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deletePhotoButton = deletePhotoButton;
    this.finishButton = finishButton;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.newHeaderContainer = newHeaderContainer;
    this.newTitleText = newTitleText;
    this.pageIndicatorText = pageIndicatorText;
    this.eventLayout = eventLayout;
    this.selectUploadTypeLayout = selectUploadTypeLayout;
    this.selectedImageText = selectedImageText;
    this.selectedUploadTypeIcon = selectedUploadTypeIcon;
    this.selectionContainer = selectionContainer;
    this.uploadOriginalDrawingText = uploadOriginalDrawingText;
    this.uploadPictureAllSizeText = uploadPictureAllSizeText;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public InterceptedEventRelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoBrowserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoBrowserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the InterceptedEventRelativeLayout root itself. With
    // true the inflater would return the parent instead, and the root cast in bind would then fail
    // unless the parent had that type.
    View root = inflater.inflate(R.layout.activity_photo_browser, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPhotoBrowserBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      LinearLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.delete_photo_btn;
      LinearLayout deletePhotoButton = rootView.findViewById(id);
      if (deletePhotoButton == null) {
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
      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      // header_container and newHeaderContainer are separate ids, and bind fails unless both
      // exist.
      id = R.id.newHeaderContainer;
      RelativeLayout newHeaderContainer = rootView.findViewById(id);
      if (newHeaderContainer == null) {
        break missingId;
      }
      id = R.id.newTvTitle;
      TextView newTitleText = rootView.findViewById(id);
      if (newTitleText == null) {
        break missingId;
      }
      id = R.id.page_indicator_text;
      TextView pageIndicatorText = rootView.findViewById(id);
      if (pageIndicatorText == null) {
        break missingId;
      }

      // This cast sits between lookups. A wrong root type only shows up here if the eight views
      // above were found; otherwise the missing-view error comes first.
      InterceptedEventRelativeLayout eventLayout = (InterceptedEventRelativeLayout) rootView;

      id = R.id.select_upload_type_ll;
      LinearLayout selectUploadTypeLayout = rootView.findViewById(id);
      if (selectUploadTypeLayout == null) {
        break missingId;
      }
      id = R.id.selectedImage;
      TextView selectedImageText = rootView.findViewById(id);
      if (selectedImageText == null) {
        break missingId;
      }
      id = R.id.selected_upload_type_iv;
      ImageView selectedUploadTypeIcon = rootView.findViewById(id);
      if (selectedUploadTypeIcon == null) {
        break missingId;
      }
      id = R.id.selectionContainer;
      LinearLayout selectionContainer = rootView.findViewById(id);
      if (selectionContainer == null) {
        break missingId;
      }
      id = R.id.upload_original_drawing;
      TextView uploadOriginalDrawingText = rootView.findViewById(id);
      if (uploadOriginalDrawingText == null) {
        break missingId;
      }
      id = R.id.upload_picture_all_size;
      TextView uploadPictureAllSizeText = rootView.findViewById(id);
      if (uploadPictureAllSizeText == null) {
        break missingId;
      }
      // The layout's viewpager must be an androidx ViewPager or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView. The same cast already succeeded for eventLayout, so
      // this one cannot fail.
      return new ActivityPhotoBrowserBinding((InterceptedEventRelativeLayout) rootView, backButton,
          deletePhotoButton, finishButton, footerContainer, headerContainer, newHeaderContainer,
          newTitleText, pageIndicatorText, eventLayout, selectUploadTypeLayout, selectedImageText,
          selectedUploadTypeIcon, selectionContainer, uploadOriginalDrawingText,
          uploadPictureAllSizeText, viewPager);
    }
    // Example: if back_btn through page_indicator_text are present but select_upload_type_ll is
    // absent, the root cast above has already passed. id then holds R.id.select_upload_type_ll,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
