/*
 * Gives typed, non-null references to the views of the fragment_user_login layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up six
 * child views by id and builds the binding only when all of them are found, throwing otherwise.
 * Callers that already hold an inflated root can call bind directly, and because every field is
 * final, the references stay fixed after construction.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

/**
 * 手机号登录
 */
public final class FragmentUserLoginBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's top LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView showPassword;

  @androidx.annotation.NonNull
  public final TextView forgetPassword;

  @androidx.annotation.NonNull
  public final TextView loginButton;

  @androidx.annotation.NonNull
  public final EditTextWithDel passwordInput;

  @androidx.annotation.NonNull
  public final EditTextWithDel telInput;

  @androidx.annotation.NonNull
  public final TextView toQuickLogin;

  private FragmentUserLoginBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView showPassword, @androidx.annotation.NonNull TextView forgetPassword,
      @androidx.annotation.NonNull TextView loginButton, @androidx.annotation.NonNull EditTextWithDel passwordInput,
      @androidx.annotation.NonNull EditTextWithDel telInput,
      @androidx.annotation.NonNull TextView toQuickLogin) {
    this.root = rootView;
    this.showPassword = showPassword;
    this.forgetPassword = forgetPassword;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.telInput = telInput;
    this.toQuickLogin = toQuickLogin;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentUserLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes get no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentUserLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, so bind always receives the
    // layout's own root rather than the parent. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentUserLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still set to that
    // lookup's id. For example, if login_ok is absent, two lookups succeed, the third breaks, and
    // the message names login_ok.
    missingId: {
      id = R.id.imgShowPassWord;
      ImageView showPassword = rootView.findViewById(id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.login_forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_ok;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditTextWithDel passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.login_tel;
      EditTextWithDel telInput = rootView.findViewById(id);
      if (telInput == null) {
        break missingId;
      }

      id = R.id.login_to_quick;
      TextView toQuickLogin = rootView.findViewById(id);
      if (toQuickLogin == null) {
        break missingId;
      }

      return new FragmentUserLoginBinding((LinearLayout) rootView, showPassword, forgetPassword,
          loginButton, passwordInput, telInput, toQuickLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
