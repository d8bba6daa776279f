/*
 * Connects the view_welcome_page_1 layout, a RelativeLayout root holding a description image and a
 * title image, to typed fields. inflate builds the layout and passes its root to bind. bind finds
 * both images by id or throws an exception naming the first missing one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class WelcomePage1ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pageDesImage;

  @NonNull
  public final ImageView pageTitleImage;

  private WelcomePage1ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pageDesImage,
      @NonNull ImageView pageTitleImage) {
    this.rootView = rootView;
    this.pageDesImage = pageDesImage;
    this.pageTitleImage = pageTitleImage;
  }

  @NonNull
  public static WelcomePage1ViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the absent view.
    // page_des_image is checked first, so if both images are missing only that id is reported.
    missingId: {
      id = R.id.page_des_image;
      ImageView pageDesImage = rootView.findViewById(id);
      if (pageDesImage == null) {
        break missingId;
      }

      id = R.id.page_title_image;
      ImageView pageTitleImage = rootView.findViewById(id);
      if (pageTitleImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; only missing ids
      // reach the message below.
      return new WelcomePage1ViewBinding((RelativeLayout) rootView, pageDesImage, pageTitleImage);
    }
    // The id is turned into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WelcomePage1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePage1ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation; addView below
    // attaches only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_welcome_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
