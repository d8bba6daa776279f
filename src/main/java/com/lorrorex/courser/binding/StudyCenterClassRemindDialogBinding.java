/*
 * Binds the dialog_study_center_class_remind layout: a RelativeLayout root with a button, a
 * SimpleDraweeView and four TextViews. inflate inflates the layout and passes its root to bind.
 * bind looks up the six children in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StudyCenterClassRemindDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button remindToWeChatButton;

  @NonNull
  public final SimpleDraweeView remindQrCode;

  @NonNull
  public final TextView remindDesc1;

  @NonNull
  public final TextView remindDesc2;

  @NonNull
  public final TextView remindLaterText;

  @NonNull
  public final TextView remindTitle;

  private StudyCenterClassRemindDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button remindToWeChatButton,
      @NonNull SimpleDraweeView remindQrCode,
      @NonNull TextView remindDesc1, @NonNull TextView remindDesc2,
      @NonNull TextView remindLaterText,
      @NonNull TextView remindTitle) {
    this.rootView = rootView;
    this.remindToWeChatButton = remindToWeChatButton;
    this.remindQrCode = remindQrCode;
    this.remindDesc1 = remindDesc1;
    this.remindDesc2 = remindDesc2;
    this.remindLaterText = remindLaterText;
    this.remindTitle = remindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterClassRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterClassRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is off so the returned view is the dialog's root, not parent; bind depends on that.
    View root = inflater.inflate(R.layout.dialog_study_center_class_remind, parent, false);
    // Manual attach on request; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterClassRemindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Setting id before each find is what makes the failure message exact: if
      // btn_remind_to_wei_chat is present but iv_remind_qr_code is not, id holds iv_remind_qr_code
      // at the break.
      id = R.id.btn_remind_to_wei_chat;
      Button remindToWeChatButton = rootView.findViewById(R.id.btn_remind_to_wei_chat);
      if (remindToWeChatButton == null) {
        break missingId;
      }

      id = R.id.iv_remind_qr_code;
      SimpleDraweeView remindQrCode = rootView.findViewById(R.id.iv_remind_qr_code);
      if (remindQrCode == null) {
        break missingId;
      }

      id = R.id.tv_remind_desc_1;
      TextView remindDesc1 = rootView.findViewById(R.id.tv_remind_desc_1);
      if (remindDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_remind_desc_2;
      TextView remindDesc2 = rootView.findViewById(R.id.tv_remind_desc_2);
      if (remindDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_remind_later;
      TextView remindLaterText = rootView.findViewById(R.id.tv_remind_later);
      if (remindLaterText == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView remindTitle = rootView.findViewById(R.id.tv_remind_title);
      if (remindTitle == null) {
        break missingId;
      }

      // All six children are non-null here; the cast assumes the root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new StudyCenterClassRemindDialogBinding((RelativeLayout) rootView,
          remindToWeChatButton, remindQrCode, remindDesc1, remindDesc2, remindLaterText,
          remindTitle);
    }
    // Reached only via break; the id left in id is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
