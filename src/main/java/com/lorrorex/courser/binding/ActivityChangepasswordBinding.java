/*
 * Wraps the change-password screen's view tree so callers reach its widgets through typed fields
 * instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_changepassword and pass its root to bind. bind finds six required children by
 * id and fails fast with the id of the first one that is absent. On success the root and the six
 * children are stored in final fields, and getRoot returns the root as the screen's content view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final EditTextWithDel newPasswordInput;

  @NonNull
  public final EditTextWithDel oldPasswordInput;

  @NonNull
  public final ImageView seeNewPasswordIcon;

  @NonNull
  public final ImageView seeOldPasswordIcon;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned once and is never null afterwards.
   */
  private ActivityChangepasswordBinding(@NonNull RelativeLayout root, @NonNull LinearLayout backLayout,
      @NonNull EditTextWithDel newPasswordInput, @NonNull EditTextWithDel oldPasswordInput,
      @NonNull ImageView seeNewPasswordIcon, @NonNull ImageView seeOldPasswordIcon,
      @NonNull Button submitButton) {
    this.root = root;
    this.backLayout = backLayout;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.seeNewPasswordIcon = seeNewPasswordIcon;
    this.seeOldPasswordIcon = seeOldPasswordIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params
    // and the explicit addView below does the attaching; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backLL;
      LinearLayout backLayout = rootView.findViewById(R.id.backLL);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditTextWithDel newPasswordInput = rootView.findViewById(R.id.etNewPassword);
      if (newPasswordInput == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if only etOldPassword is missing, backLL and etNewPassword
      // succeed, id is set to R.id.etOldPassword, the break skips the last three lookups, and the
      // exception names etOldPassword.
      id = R.id.etOldPassword;
      EditTextWithDel oldPasswordInput = rootView.findViewById(R.id.etOldPassword);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.seeItNewIV;
      ImageView seeNewPasswordIcon = rootView.findViewById(R.id.seeItNewIV);
      if (seeNewPasswordIcon == null) {
        break missingId;
      }

      id = R.id.seeItOldIV;
      ImageView seeOldPasswordIcon = rootView.findViewById(R.id.seeItOldIV);
      if (seeOldPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      Button submitButton = rootView.findViewById(R.id.tbSubmit);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityChangepasswordBinding((RelativeLayout) rootView, backLayout,
          newPasswordInput, oldPasswordInput, seeNewPasswordIcon, seeOldPasswordIcon,
          submitButton);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // ":id/etOldPassword" rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
