/*
 * Gives typed access to the views of the account safety layout. inflate builds the layout's view
 * tree and hands it to bind. bind looks up eight child views by ID and stores them, with the
 * LinearLayout root, in final fields. bind can also wrap a tree inflated elsewhere. The
 * constructor is private, so every instance comes from bind, and each public field refers to a
 * view that bind found.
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

import com.lorrorex.courser.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout phoneNumberRl;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final ImageView rightIconIv;

  @NonNull
  public final ImageView rightIconPwdIv;

  /**
   * Bound to the view with ID setLoginPwd, so the field name and the layout ID differ.
   */
  @NonNull
  public final RelativeLayout setLoginPwdLayout;

  @NonNull
  public final TextView tvCancelUser;

  @NonNull
  public final TextView updatePassword;

  /**
   * Private, so only bind creates instances, and only after checking that each argument was found.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout phoneNumberRl, @NonNull TextView phoneNumberTv,
      @NonNull ImageView rightIconIv, @NonNull ImageView rightIconPwdIv,
      @NonNull RelativeLayout setLoginPwdLayout, @NonNull TextView tvCancelUser,
      @NonNull TextView updatePassword) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.phoneNumberRl = phoneNumberRl;
    this.phoneNumberTv = phoneNumberTv;
    this.rightIconIv = rightIconIv;
    this.rightIconPwdIv = rightIconPwdIv;
    this.setLoginPwdLayout = setLoginPwdLayout;
    this.tvCancelUser = tvCancelUser;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout parameters,
    // and attaching is done by hand below. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores the ID before its lookup, so after a break id names the view that failed.
    // For example, if phoneNumberTV is absent, id is still R.id.phoneNumberTV when control reaches
    // the message below.
    missingId: {
      id = R.id.backIV;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.phoneNumberRL;
      RelativeLayout phoneNumberRl = rootView.findViewById(id);
      if (phoneNumberRl == null) {
        break missingId;
      }

      id = R.id.phoneNumberTV;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.rightIconIV;
      ImageView rightIconIv = rootView.findViewById(id);
      if (rightIconIv == null) {
        break missingId;
      }

      id = R.id.rightIconPwdIV;
      ImageView rightIconPwdIv = rootView.findViewById(id);
      if (rightIconPwdIv == null) {
        break missingId;
      }

      id = R.id.setLoginPwd;
      RelativeLayout setLoginPwdLayout = rootView.findViewById(id);
      if (setLoginPwdLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelUser;
      TextView tvCancelUser = rootView.findViewById(id);
      if (tvCancelUser == null) {
        break missingId;
      }

      id = R.id.update_password;
      TextView updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, backIv, phoneNumberRl,
          phoneNumberTv, rightIconIv, rightIconPwdIv, setLoginPwdLayout, tvCancelUser,
          updatePassword);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
