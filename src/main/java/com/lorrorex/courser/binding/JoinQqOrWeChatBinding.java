/*
 * Binds the R.layout.activity_join_qq_or_we_chat tree to a LinearLayout root and eight typed child
 * fields, among them a BannerView, a SimpleDraweeView and a CommonHeadBar. inflate builds the tree
 * and, if asked, adds it to a parent, then hands it to bind. bind resolves each id in a fixed
 * order and builds the instance only when all eight are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class JoinQqOrWeChatBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final ImageView joinQQIcon;

  @NonNull
  public final ImageView joinWeChatIcon;

  @NonNull
  public final SimpleDraweeView sdvOnlyoneBanner;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final CommonHeadBar titleBar;

  /**
   * Private so instances exist only via bind. joinQQIcon and joinWeChatIcon are both ImageView,
   * and joinButton and textTag are both TextView, so a swapped argument would compile but point at
   * the wrong view.
   */
  private JoinQqOrWeChatBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull FrameLayout flBanner, @NonNull TextView joinButton, @NonNull ImageView joinQQIcon,
      @NonNull ImageView joinWeChatIcon, @NonNull SimpleDraweeView sdvOnlyoneBanner,
      @NonNull TextView textTag, @NonNull CommonHeadBar titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.joinButton = joinButton;
    this.joinQQIcon = joinQQIcon;
    this.joinWeChatIcon = joinWeChatIcon;
    this.sdvOnlyoneBanner = sdvOnlyoneBanner;
    this.textTag = textTag;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinQqOrWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinQqOrWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent used only to build layout params, so the attach below
    // is a separate step and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_join_qq_or_we_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinQqOrWeChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break skips the return below and falls to the throw. Only passing all eight checks
    // constructs a binding.
    missingId: {
      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joinQQIcon;
      ImageView joinQQIcon = rootView.findViewById(id);
      if (joinQQIcon == null) {
        break missingId;
      }

      id = R.id.joinWeChatIcon;
      ImageView joinWeChatIcon = rootView.findViewById(id);
      if (joinWeChatIcon == null) {
        break missingId;
      }

      id = R.id.sdv_onlyone_banner;
      SimpleDraweeView sdvOnlyoneBanner = rootView.findViewById(id);
      if (sdvOnlyoneBanner == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new JoinQqOrWeChatBinding((LinearLayout) rootView, banner, flBanner, joinButton,
          joinQQIcon, joinWeChatIcon, sdvOnlyoneBanner, textTag, titleBar);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the full name of
    // the first id that failed, such as the textTag id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
