/*
 * Binds the activity_splash layout's RelativeLayout root and three views found by id into final
 * fields; an instance is built through inflate or bind, and binding fails with a
 * NullPointerException that names the first id not found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final SimpleDraweeView splashImage;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView channelLogo,
      @NonNull RelativeLayout footerContainer, @NonNull SimpleDraweeView splashImage) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.footerContainer = footerContainer;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This never attaches while inflating, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The three ids are checked in order. If channel_logo is found but footer_container is not,
    // the block breaks with id = R.id.footer_container, and splash_imageview is never searched.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.footer_container;
      RelativeLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.splash_imageview;
      // The field is named splashImage, but the view's id is splash_imageview.
      SimpleDraweeView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another class throws a ClassCastException
      // here.
      return new SplashBinding((RelativeLayout) rootView, channelLogo, footerContainer, splashImage);
    }
    // Reached only after a break. The message gives the resource name of the absent id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
