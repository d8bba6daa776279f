/*
 * Exposes the activity_wechatfeedback layout as eleven typed fields under a RelativeLayout root: a
 * Button, two RelativeLayouts, a CommonHeadBar, an ImageView, a RecyclerView, a LinearLayout, a
 * SmartRefreshLayout and three TextViews. Either inflate overload builds the tree and delegates to
 * bind. bind resolves each child by id in declaration order and throws on the first absent one; it
 * calls the private constructor only after all eleven are found. Adding or removing a view means
 * changing the field list, the constructor signature and bind together, keeping argument order
 * aligned.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_wechatfeedback
 */
public final class WechatFeedbackBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button weChatButton;

  @androidx.annotation.NonNull
  public final RelativeLayout errorViewContainer;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final ImageView qrCodeImage;

  @androidx.annotation.NonNull
  public final RecyclerView listView;

  @androidx.annotation.NonNull
  public final LinearLayout descLayout;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout weChatLayout;

  @androidx.annotation.NonNull
  public final TextView noteText;

  @androidx.annotation.NonNull
  public final TextView subTitleText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the same order bind looks them up. Several share a type, such as the three
   * TextViews, so swapping two positions would compile and bind the wrong views.
   */
  private WechatFeedbackBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button weChatButton,
      @androidx.annotation.NonNull RelativeLayout errorViewContainer,
      @androidx.annotation.NonNull CommonHeadBar headBar, @androidx.annotation.NonNull ImageView qrCodeImage,
      @androidx.annotation.NonNull RecyclerView listView, @androidx.annotation.NonNull LinearLayout descLayout,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull RelativeLayout weChatLayout, @androidx.annotation.NonNull TextView noteText,
      @androidx.annotation.NonNull TextView subTitleText, @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.weChatButton = weChatButton;
    this.errorViewContainer = errorViewContainer;
    this.headBar = headBar;
    this.qrCodeImage = qrCodeImage;
    this.listView = listView;
    this.descLayout = descLayout;
    this.refreshLayout = refreshLayout;
    this.weChatLayout = weChatLayout;
    this.noteText = noteText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WechatFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WechatFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root for bind; attaching,
    // when requested, happens next.
    View root = inflater.inflate(R.layout.activity_wechatfeedback, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WechatFeedbackBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btWeChat is checked first, so it is the id reported when it and later views are all
      // missing.
      Button weChatButton = rootView.findViewById(R.id.btWeChat);
      if (weChatButton == null) {
        id = R.id.btWeChat;
        break missingId;
      }
      RelativeLayout errorViewContainer = rootView.findViewById(R.id.errorViewContainer);
      if (errorViewContainer == null) {
        id = R.id.errorViewContainer;
        break missingId;
      }
      // The CommonHeadBar is found under the id header, not under a name matching the field.
      CommonHeadBar headBar = rootView.findViewById(R.id.header);
      if (headBar == null) {
        id = R.id.header;
        break missingId;
      }
      ImageView qrCodeImage = rootView.findViewById(R.id.imgQRCode);
      if (qrCodeImage == null) {
        id = R.id.imgQRCode;
        break missingId;
      }
      // Although the id is listview, the view bound here is a RecyclerView.
      RecyclerView listView = rootView.findViewById(R.id.listview);
      if (listView == null) {
        id = R.id.listview;
        break missingId;
      }
      LinearLayout descLayout = rootView.findViewById(R.id.llDesc);
      if (descLayout == null) {
        id = R.id.llDesc;
        break missingId;
      }
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      RelativeLayout weChatLayout = rootView.findViewById(R.id.rlWeChat);
      if (weChatLayout == null) {
        id = R.id.rlWeChat;
        break missingId;
      }
      // The three TextViews are told apart only by id: tvNote, tvSubTitle and tvTitle.
      TextView noteText = rootView.findViewById(R.id.tvNote);
      if (noteText == null) {
        id = R.id.tvNote;
        break missingId;
      }
      TextView subTitleText = rootView.findViewById(R.id.tvSubTitle);
      if (subTitleText == null) {
        id = R.id.tvSubTitle;
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // rootView must be the RelativeLayout root of activity_wechatfeedback, or this cast throws
      // ClassCastException.
      return new WechatFeedbackBinding((RelativeLayout) rootView, weChatButton, errorViewContainer,
          headBar, qrCodeImage, listView, descLayout, refreshLayout, weChatLayout, noteText,
          subTitleText, titleText);
    }
    // Example: if btWeChat through rlWeChat are present but tvNote is absent, id holds R.id.tvNote
    // and the message ends with a name of the form package:id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
