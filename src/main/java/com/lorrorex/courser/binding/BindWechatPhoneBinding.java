/*
 * Holds direct references to the nine child views of the activity_bind_wechat_phone_number layout,
 * so callers skip repeated findViewById calls. Both inflate overloads build the tree and pass its
 * root to bind. bind resolves the child ids in a fixed order and either returns a fully populated
 * instance or throws naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

/**
 * @实现功能: 绑定微信手机号
 */
public final class BindWechatPhoneBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView bindPhoneHint;

  /**
   * Several ids differ from their field names: doneButton is doneBT, verificationCodeView is
   * getCodeVCV, divider is ling2, smsCodeInput is msgET, newNumberInput is newNumberET and
   * newLineDivider is set_new_line.
   */
  @androidx.annotation.NonNull
  public final Button doneButton;

  @androidx.annotation.NonNull
  public final VerificationCodeView verificationCodeView;

  @androidx.annotation.NonNull
  public final TextView headbarTitle;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final EditText smsCodeInput;

  @androidx.annotation.NonNull
  public final EditTextWithDel newNumberInput;

  @androidx.annotation.NonNull
  public final View newLineDivider;

  /**
   * Private, and only called from bind once every lookup has succeeded, so no field is ever null.
   */
  private BindWechatPhoneBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView bindPhoneHint, @androidx.annotation.NonNull Button doneButton,
      @androidx.annotation.NonNull VerificationCodeView verificationCodeView,
      @androidx.annotation.NonNull TextView headbarTitle, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull EditText smsCodeInput,
      @androidx.annotation.NonNull EditTextWithDel newNumberInput,
      @androidx.annotation.NonNull View newLineDivider) {
    this.rootView = rootView;
    this.bindPhoneHint = bindPhoneHint;
    this.doneButton = doneButton;
    this.verificationCodeView = verificationCodeView;
    this.headbarTitle = headbarTitle;
    this.divider = divider;
    this.smsCodeInput = smsCodeInput;
    this.newNumberInput = newNumberInput;
    this.newLineDivider = newLineDivider;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BindWechatPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BindWechatPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams and bind receives the
    // layout's own root. addView then does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_wechat_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BindWechatPhoneBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a null result breaks out with id naming that
    // view and skips all later lookups.
    missingId: {
      id = R.id.bind_phone_hint;
      TextView bindPhoneHint = rootView.findViewById(id);
      if (bindPhoneHint == null) {
        break missingId;
      }

      id = R.id.doneBT;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.getCodeVCV;
      VerificationCodeView verificationCodeView = rootView.findViewById(id);
      if (verificationCodeView == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView headbarTitle = rootView.findViewById(id);
      if (headbarTitle == null) {
        break missingId;
      }

      id = R.id.ling2;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.msgET;
      EditText smsCodeInput = rootView.findViewById(id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.newNumberET;
      EditTextWithDel newNumberInput = rootView.findViewById(id);
      if (newNumberInput == null) {
        break missingId;
      }

      id = R.id.set_new_line;
      View newLineDivider = rootView.findViewById(id);
      if (newLineDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only here, after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new BindWechatPhoneBinding((ConstraintLayout) rootView, bindPhoneHint, doneButton,
          verificationCodeView, headbarTitle, divider, smsCodeInput, newNumberInput, newLineDivider);
    }
    // Example: with msgET absent and the earlier ids present, id is R.id.msgET and the message
    // ends with its package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
