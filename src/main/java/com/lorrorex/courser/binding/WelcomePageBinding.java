/*
 * Binds the welcome page layout: the inflate overloads build the view tree and call bind, which
 * looks up two image views and a button in a fixed order, then wraps them with the RelativeLayout
 * root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class WelcomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView desImage;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private so bind is the only caller, which guarantees all three views were found.
   */
  private WelcomePageBinding(@NonNull RelativeLayout root, @NonNull ImageView desImage,
      @NonNull Button startButton, @NonNull ImageView titleImage) {
    this.root = root;
    this.desImage = desImage;
    this.startButton = startButton;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_welcome_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id naming that view, so the first missing one is reported.
    missingId: {
      id = R.id.page_des_image;
      ImageView desImage = rootView.findViewById(id);
      if (desImage == null) {
        break missingId;
      }

      id = R.id.page_start;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.page_title_image;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new WelcomePageBinding((RelativeLayout) rootView, desImage, startButton, titleImage);
    }
    // Turns the id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
