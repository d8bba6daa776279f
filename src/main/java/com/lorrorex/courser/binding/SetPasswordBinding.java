/*
 * Wraps the activity_setpasswordbeforelogin layout under a ConstraintLayout root. It holds a back
 * LinearLayout, a submit Button, an EditTextWithDel, a header TextView, a show-password ImageView,
 * a hint TextView and a plain line View. inflate builds the tree without attaching it and hands it
 * to bind, which looks the seven views up by id in a fixed order and stores them with the root in
 * final fields. Every instance comes from bind, so all fields are set. A layout missing any id
 * fails with a NullPointerException naming the first missing one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class SetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditTextWithDel passwordInput;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final TextView passwordHint;

  /**
   * Held as a plain View, so the lookup of set_pwd_line accepts any view class.
   */
  @NonNull
  public final View passwordLine;

  private SetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull Button submitButton, @NonNull EditTextWithDel passwordInput,
      @NonNull TextView headerTitle, @NonNull ImageView showPasswordIcon,
      @NonNull TextView passwordHint, @NonNull View passwordLine) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.headerTitle = headerTitle;
    this.showPasswordIcon = showPasswordIcon;
    this.passwordHint = passwordHint;
    this.passwordLine = passwordLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Attachment is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setpasswordbeforelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backLL;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The assignment casts the found view to EditTextWithDel, so an etPassword of another class
      // throws ClassCastException here rather than being reported as missing.
      EditTextWithDel passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgShowPassWord;
      ImageView showPasswordIcon = rootView.findViewById(id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.set_pwd_hint;
      TextView passwordHint = rootView.findViewById(id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.set_pwd_line;
      View passwordLine = rootView.findViewById(id);
      if (passwordLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all seven ids resolve, so a root of another
      // type throws ClassCastException only then.
      return new SetPasswordBinding((ConstraintLayout) rootView, backLayout, submitButton,
          passwordInput, headerTitle, showPasswordIcon, passwordHint, passwordLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
