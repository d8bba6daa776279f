/*
 * Binds the fragment_user_quicklogin layout to typed fields: a LinearLayout root and seven
 * children. The children are two TextViews, an EditTextWithDel, an EditText, a RelativeLayout, an
 * ImageView and a VerificationCodeView. inflate builds the tree and passes its root to bind, which
 * resolves the seven children in a fixed order and stops at the first one it cannot find. The root
 * fills both the private root returned by getRoot and the public container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class QuickLoginBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView quickToLogin;

  @androidx.annotation.NonNull
  public final TextView quickloginOk;

  /**
   * findViewById is generic, and its result is cast to EditTextWithDel by assignment. A view of
   * another class under quicklogin_tel therefore throws ClassCastException in bind instead of
   * producing the missing-ID error.
   */
  @androidx.annotation.NonNull
  public final EditTextWithDel quickloginTel;

  @androidx.annotation.NonNull
  public final EditText quickloginVericode;

  @androidx.annotation.NonNull
  public final RelativeLayout quickloginVericodeLay;

  @androidx.annotation.NonNull
  public final ImageView quickloginVericodeLayLine;

  @androidx.annotation.NonNull
  public final VerificationCodeView quickloginVericodeTip;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  private QuickLoginBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView quickToLogin, @androidx.annotation.NonNull TextView quickloginOk,
      @androidx.annotation.NonNull EditTextWithDel quickloginTel,
      @androidx.annotation.NonNull EditText quickloginVericode,
      @androidx.annotation.NonNull RelativeLayout quickloginVericodeLay,
      @androidx.annotation.NonNull ImageView quickloginVericodeLayLine,
      @androidx.annotation.NonNull VerificationCodeView quickloginVericodeTip,
      @androidx.annotation.NonNull LinearLayout container) {
    this.root = root;
    this.quickToLogin = quickToLogin;
    this.quickloginOk = quickloginOk;
    this.quickloginTel = quickloginTel;
    this.quickloginVericode = quickloginVericode;
    this.quickloginVericodeLay = quickloginVericodeLay;
    this.quickloginVericodeLayLine = quickloginVericodeLayLine;
    this.quickloginVericodeTip = quickloginVericodeTip;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static QuickLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This builds a detached tree with no parent, so the root's layout_ attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static QuickLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the root's layout attributes as
    // layout parameters for that parent. The addView below attaches the view when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_quicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static QuickLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the missing view.
      // For example, with quicklogin_vericode_lay absent, four lookups pass and the message names
      // quicklogin_vericode_lay.
      id = R.id.quick_to_login;
      TextView quickToLogin = rootView.findViewById(id);
      if (quickToLogin == null) {
        break missingId;
      }

      id = R.id.quicklogin_ok;
      TextView quickloginOk = rootView.findViewById(id);
      if (quickloginOk == null) {
        break missingId;
      }

      id = R.id.quicklogin_tel;
      EditTextWithDel quickloginTel = rootView.findViewById(id);
      if (quickloginTel == null) {
        break missingId;
      }

      id = R.id.quicklogin_vericode;
      EditText quickloginVericode = rootView.findViewById(id);
      if (quickloginVericode == null) {
        break missingId;
      }

      id = R.id.quicklogin_vericode_lay;
      RelativeLayout quickloginVericodeLay = rootView.findViewById(id);
      if (quickloginVericodeLay == null) {
        break missingId;
      }

      id = R.id.quicklogin_vericode_lay_line;
      ImageView quickloginVericodeLayLine = rootView.findViewById(id);
      if (quickloginVericodeLayLine == null) {
        break missingId;
      }

      id = R.id.quicklogin_vericode_tip;
      VerificationCodeView quickloginVericodeTip = rootView.findViewById(id);
      if (quickloginVericodeTip == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups, so any missing child is reported before a root
      // that is not a LinearLayout throws ClassCastException. The same rootView is also cast again
      // and passed as root.
      LinearLayout container = (LinearLayout) rootView;

      return new QuickLoginBinding((LinearLayout) rootView, quickToLogin, quickloginOk,
          quickloginTel, quickloginVericode, quickloginVericodeLay, quickloginVericodeLayLine,
          quickloginVericodeTip, container);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
