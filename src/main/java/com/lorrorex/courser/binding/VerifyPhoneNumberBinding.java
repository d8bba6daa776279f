/*
 * Binds the activity_verifyphonenumber layout, rooted in a ConstraintLayout, to ten public typed
 * fields that callers use instead of calling findViewById. The inflate overloads create the tree
 * and pass its root to bind, which runs ten child lookups one after another and calls the private
 * constructor only when none is null, so a binding never exists with a view absent.
 * phoneNumberInput is typed as EditTextWithDel, so the view with ID etPhoneNum must be that class
 * or a subclass.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class VerifyPhoneNumberBinding implements ViewBinding {

  /**
   * Stored as ConstraintLayout and returned by getRoot with that type, so callers get the narrowed
   * type without casting.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout backLayout;

  @androidx.annotation.NonNull
  public final TextView bindPhoneHint;

  @androidx.annotation.NonNull
  public final Button nextButton;

  @androidx.annotation.NonNull
  public final EditTextWithDel phoneNumberInput;

  @androidx.annotation.NonNull
  public final EditText verifyCodeInput;

  @androidx.annotation.NonNull
  public final TextView verifyCodeTip;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * This and divider2 are typed as plain View, so their lookups only fail when the ID is absent,
   * never on the view's type.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final TextView sliderView;

  private VerifyPhoneNumberBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout backLayout,
      @androidx.annotation.NonNull TextView bindPhoneHint, @androidx.annotation.NonNull Button nextButton,
      @androidx.annotation.NonNull EditTextWithDel phoneNumberInput,
      @androidx.annotation.NonNull EditText verifyCodeInput, @androidx.annotation.NonNull TextView verifyCodeTip,
      @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull View divider2, @androidx.annotation.NonNull TextView sliderView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bindPhoneHint = bindPhoneHint;
    this.nextButton = nextButton;
    this.phoneNumberInput = phoneNumberInput;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyCodeTip = verifyCodeTip;
    this.titleText = titleText;
    this.divider = divider;
    this.divider2 = divider2;
    this.sliderView = sliderView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VerifyPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout parameters, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VerifyPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the return value is the inflated root; the following
    // step attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verifyphonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VerifyPhoneNumberBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each of the ten lookups breaks out on null with id set to the one that failed; if etPhoneNum
    // and btNext are both missing, the third check exits first and btNext is reported.
    missingId: {
      id = R.id.backLL;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_hint;
      TextView bindPhoneHint = rootView.findViewById(id);
      if (bindPhoneHint == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditTextWithDel phoneNumberInput = rootView.findViewById(id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumCode;
      EditText verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.f_user_qlogin_rl_vericode_tip;
      TextView verifyCodeTip = rootView.findViewById(id);
      if (verifyCodeTip == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_common_slider_v;
      // Typed as TextView, so the view with this ID must be a TextView or a subclass; otherwise
      // assigning the lookup result throws ClassCastException.
      TextView sliderView = rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new VerifyPhoneNumberBinding((ConstraintLayout) rootView, backLayout, bindPhoneHint,
          nextButton, phoneNumberInput, verifyCodeInput, verifyCodeTip, titleText, divider,
          divider2, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
