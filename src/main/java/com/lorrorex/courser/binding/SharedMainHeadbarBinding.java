/*
 * Holds typed references to the views of the view_shared_mainheadbar layout: a RelativeLayout root
 * with left and right buttons, containers and texts, a title image, a message button and a sign-in
 * area. Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and hands them all to the private constructor. If a lookup fails,
 * bind throws a NullPointerException naming the first missing id, so an instance exists only when
 * every field could be filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

public final class SharedMainHeadbarBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot; it is the same object as rootLayout, since bind
   * passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headbarLeftBtn;

  @NonNull
  public final LinearLayout headbarLeftBtnContainer;

  @NonNull
  public final TextView headbarLeftText;

  @NonNull
  public final ImageView headbarMessageRightBtn;

  @NonNull
  public final ImageView headbarRightBtn;

  @NonNull
  public final LinearLayout headbarRightBtnContainer;

  @NonNull
  public final TextView headbarRightText;

  @NonNull
  public final ImageView headbarTitleImage;

  /**
   * Not looked up by id: bind fills it by casting the root view itself to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout signInCl;

  @NonNull
  public final SimpleDraweeView signInIv;

  @NonNull
  public final ImageView signInRed;

  /**
   * Found under the id singIn, not under an id matching this field's name.
   */
  @NonNull
  public final BadgeLinearLayout signInBadgeLayout;

  /**
   * Private, so instances come only through bind, which has checked every view argument for null
   * first.
   */
  private SharedMainHeadbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headbarLeftBtn,
      @NonNull LinearLayout headbarLeftBtnContainer,
      @NonNull TextView headbarLeftText,
      @NonNull ImageView headbarMessageRightBtn,
      @NonNull ImageView headbarRightBtn,
      @NonNull LinearLayout headbarRightBtnContainer,
      @NonNull TextView headbarRightText,
      @NonNull ImageView headbarTitleImage,
      @NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout signInCl,
      @NonNull SimpleDraweeView signInIv, @NonNull ImageView signInRed,
      @NonNull BadgeLinearLayout signInBadgeLayout) {
    this.rootView = rootView;
    this.headbarLeftBtn = headbarLeftBtn;
    this.headbarLeftBtnContainer = headbarLeftBtnContainer;
    this.headbarLeftText = headbarLeftText;
    this.headbarMessageRightBtn = headbarMessageRightBtn;
    this.headbarRightBtn = headbarRightBtn;
    this.headbarRightBtnContainer = headbarRightBtnContainer;
    this.headbarRightText = headbarRightText;
    this.headbarTitleImage = headbarTitleImage;
    this.rootLayout = rootLayout;
    this.signInCl = signInCl;
    this.signInIv = signInIv;
    this.signInRed = signInRed;
    this.signInBadgeLayout = signInBadgeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedMainHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedMainHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it, and returns the layout root rather than the parent; attaching is done
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shared_mainheadbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedMainHeadbarBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and the labeled block is
    // left, it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.headbar_left_btn;
      ImageView headbarLeftBtn = rootView.findViewById(id);
      if (headbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.headbar_left_btn_container;
      LinearLayout headbarLeftBtnContainer = rootView.findViewById(id);
      if (headbarLeftBtnContainer == null) {
        break missingId;
      }

      id = R.id.headbar_left_text;
      TextView headbarLeftText = rootView.findViewById(id);
      if (headbarLeftText == null) {
        break missingId;
      }

      id = R.id.headbar_message_right_btn;
      ImageView headbarMessageRightBtn = rootView.findViewById(id);
      if (headbarMessageRightBtn == null) {
        break missingId;
      }

      id = R.id.headbar_right_btn;
      ImageView headbarRightBtn = rootView.findViewById(id);
      if (headbarRightBtn == null) {
        break missingId;
      }

      id = R.id.headbar_right_btn_container;
      LinearLayout headbarRightBtnContainer = rootView.findViewById(id);
      if (headbarRightBtnContainer == null) {
        break missingId;
      }

      id = R.id.headbar_right_text;
      TextView headbarRightText = rootView.findViewById(id);
      if (headbarRightText == null) {
        break missingId;
      }

      id = R.id.headbar_title_image;
      ImageView headbarTitleImage = rootView.findViewById(id);
      if (headbarTitleImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view error; this step leaves id unchanged.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.signInCL;
      ConstraintLayout signInCl = rootView.findViewById(id);
      if (signInCl == null) {
        break missingId;
      }

      id = R.id.signInIV;
      SimpleDraweeView signInIv = rootView.findViewById(id);
      if (signInIv == null) {
        break missingId;
      }

      id = R.id.signInRed;
      ImageView signInRed = rootView.findViewById(id);
      if (signInRed == null) {
        break missingId;
      }

      id = R.id.singIn;
      BadgeLinearLayout signInBadgeLayout = rootView.findViewById(id);
      if (signInBadgeLayout == null) {
        break missingId;
      }

      return new SharedMainHeadbarBinding((RelativeLayout) rootView, headbarLeftBtn,
          headbarLeftBtnContainer, headbarLeftText, headbarMessageRightBtn, headbarRightBtn,
          headbarRightBtnContainer, headbarRightText, headbarTitleImage, rootLayout, signInCl,
          signInIv, signInRed, signInBadgeLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // e.g. a missing title image is reported under headbar_title_image, and only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
