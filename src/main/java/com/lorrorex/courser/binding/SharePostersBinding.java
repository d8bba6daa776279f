/*
 * Binds the activity_share_posters layout, resolving sixteen child views under a RelativeLayout
 * root. They are of mixed types: text views, image views, Fresco SimpleDraweeViews, a custom title
 * view and nested layouts. Both inflate overloads build the tree and hand its root to bind. bind
 * checks the ids in declaration order and constructs the binding once all sixteen are found;
 * otherwise the labeled break routes the last assigned id to a NullPointerException that names it.
 * Callers read views straight from the public final fields of the returned object.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public final class SharePostersBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so the covariant getRoot returns the layout type without a cast at
   * call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final ImageView bottomQuoteIcon;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final SimpleDraweeView qrCodeImage;

  @NonNull
  public final ImageView topQuoteIcon;

  @NonNull
  public final LorrorexTitle titleBar;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageView momentsIcon;

  /**
   * Set from a lookup of rl_root, separately from rootView, which comes from the cast in bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final SimpleDraweeView shareImage;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ImageView wechatIcon;

  /**
   * Private and called only from bind, where each of the sixteen arguments has already passed its
   * null check.
   */
  private SharePostersBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelText,
      @NonNull ImageView downIcon, @NonNull ImageView bottomQuoteIcon,
      @NonNull SimpleDraweeView profileImage, @NonNull SimpleDraweeView qrCodeImage,
      @NonNull ImageView topQuoteIcon, @NonNull LorrorexTitle titleBar,
      @NonNull LinearLayout centerLayout, @NonNull LinearLayout shareContainer,
      @NonNull ImageView momentsIcon, @NonNull RelativeLayout rootContainer,
      @NonNull SimpleDraweeView shareImage, @NonNull ImageView shareLogo,
      @NonNull RelativeLayout topLayout, @NonNull TextView nickNameText,
      @NonNull ImageView wechatIcon) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.downIcon = downIcon;
    this.bottomQuoteIcon = bottomQuoteIcon;
    this.profileImage = profileImage;
    this.qrCodeImage = qrCodeImage;
    this.topQuoteIcon = topQuoteIcon;
    this.titleBar = titleBar;
    this.centerLayout = centerLayout;
    this.shareContainer = shareContainer;
    this.momentsIcon = momentsIcon;
    this.rootContainer = rootContainer;
    this.shareImage = shareImage;
    this.shareLogo = shareLogo;
    this.topLayout = topLayout;
    this.nickNameText = nickNameText;
    this.wechatIcon = wechatIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. Attaching is done by
    // hand below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_share_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePostersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTV;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.downIV;
      ImageView downIcon = rootView.findViewById(id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_yinhao;
      ImageView bottomQuoteIcon = rootView.findViewById(id);
      if (bottomQuoteIcon == null) {
        break missingId;
      }

      // Example: when cancelTV, downIV and iv_bottom_yinhao exist but iv_profile does not, id
      // equals R.id.iv_profile at the break and the message names it. The twelve later ids go
      // unchecked.
      id = R.id.iv_profile;
      SimpleDraweeView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      SimpleDraweeView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_top_yinhao;
      ImageView topQuoteIcon = rootView.findViewById(id);
      if (topQuoteIcon == null) {
        break missingId;
      }

      // findViewById's generic return lets the custom LorrorexTitle be assigned without an
      // explicit cast. A view of another class under this id would raise ClassCastException at
      // this assignment.
      id = R.id.lorroRexTitle;
      LorrorexTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.pyIV;
      ImageView momentsIcon = rootView.findViewById(id);
      if (momentsIcon == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.shareImage;
      SimpleDraweeView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_logo;
      ImageView shareLogo = rootView.findViewById(id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.vxIV;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes rootView is this layout's root. A different view class
      // fails here with ClassCastException after every lookup passed.
      return new SharePostersBinding((RelativeLayout) rootView, cancelText, downIcon,
          bottomQuoteIcon, profileImage, qrCodeImage, topQuoteIcon, titleBar, centerLayout,
          shareContainer, momentsIcon, rootContainer, shareImage, shareLogo, topLayout,
          nickNameText, wechatIcon);
    }
    // getResourceName converts the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
