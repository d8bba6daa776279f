/*
 * Binds a small dialog layout that has a close control and a login text, with the root itself
 * serving as the dialog container. inflate builds view_login_dialog and passes it to bind. bind
 * checks the two looked-up children and throws, naming the first missing id, if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LoginDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * 关闭按钮
   */
  @androidx.annotation.NonNull
  public final RelativeLayout closeButton;

  /**
   * dialog
   */
  @androidx.annotation.NonNull
  public final RelativeLayout dialogContainer;

  @androidx.annotation.NonNull
  public final TextView loginText;

  /**
   * Private; rootView and dialogContainer receive the same object from bind.
   */
  private LoginDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout closeButton,
      @androidx.annotation.NonNull RelativeLayout dialogContainer,
      @androidx.annotation.NonNull TextView loginText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.loginText = loginText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoginDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoginDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException. With
    // false, parent only shapes the layout params.
    View root = inflater.inflate(R.layout.view_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoginDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageClose;
      // findViewById's generic result is assigned to RelativeLayout, so the view with id
      // imageClose must be a RelativeLayout, or a ClassCastException is thrown.
      RelativeLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // dialogContainer is the root itself rather than a looked-up child, so it can never be the
      // missing view. id is not changed here.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.tvLogin;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      return new LoginDialogBinding((RelativeLayout) rootView, closeButton, dialogContainer,
          loginText);
    }
    // Reports whichever of imageClose or tvLogin was searched last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
