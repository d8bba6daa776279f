/*
 * Wraps the activity_cancel_user layout so callers reach its views through typed fields instead of
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which is the only caller of the private constructor, so each instance comes from bind. If any
 * required view is absent, bind throws rather than returning a partly filled object, so every
 * public field is set and non-null once construction finishes.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CancelUserBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the View return type of the
   * ViewBinding interface to LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final Button cancelButton;

  @androidx.annotation.NonNull
  public final CheckBox protocolCheckBox;

  @androidx.annotation.NonNull
  public final TextView rightIconPwd;

  @androidx.annotation.NonNull
  public final RelativeLayout setLoginPwdLayout;

  @androidx.annotation.NonNull
  public final TextView balanceText;

  @androidx.annotation.NonNull
  public final TextView noticeText;

  private CancelUserBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView backImage, @androidx.annotation.NonNull Button cancelButton,
      @androidx.annotation.NonNull CheckBox protocolCheckBox,
      @androidx.annotation.NonNull TextView rightIconPwd,
      @androidx.annotation.NonNull RelativeLayout setLoginPwdLayout,
      @androidx.annotation.NonNull TextView balanceText, @androidx.annotation.NonNull TextView noticeText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cancelButton = cancelButton;
    this.protocolCheckBox = protocolCheckBox;
    this.rightIconPwd = rightIconPwd;
    this.setLoginPwdLayout = setLoginPwdLayout;
    this.balanceText = balanceText;
    this.noticeText = noticeText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CancelUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root element's layout_ attributes take no effect here.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CancelUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // rather than the layout root that bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_cancel_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CancelUserBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this labelled block with id still set to the ID just tried; if
    // btCancelUser is absent, the exit happens at the second check and the message names
    // btCancelUser, even if later views are missing too.
    missingId: {
      id = R.id.backIV;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btCancelUser;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.register_phone_protoclo_ckb;
      CheckBox protocolCheckBox = rootView.findViewById(id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.rightIconPwdIV;
      TextView rightIconPwd = rootView.findViewById(id);
      if (rightIconPwd == null) {
        break missingId;
      }

      id = R.id.setLoginPwd;
      RelativeLayout setLoginPwdLayout = rootView.findViewById(id);
      if (setLoginPwdLayout == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      return new CancelUserBinding((LinearLayout) rootView, backImage, cancelButton,
          protocolCheckBox, rightIconPwd, setLoginPwdLayout, balanceText, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
