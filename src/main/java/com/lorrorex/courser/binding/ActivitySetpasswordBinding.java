/*
 * Binds the set-password layout, rooted in a ConstraintLayout, to typed fields. inflate creates
 * the tree and passes its root to bind. bind looks up seven required views in order and throws a
 * NullPointerException naming the first one missing; the root cast happens only after all seven
 * are found. The binding then holds the header back button and title, the password input with its
 * show-password icon, a hint, a divider and a submit button.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class ActivitySetpasswordBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button submitButton;

  /**
   * EditTextWithDel is a custom class. The layout's etPassword view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final EditTextWithDel passwordEdit;

  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final ImageView showPasswordIcon;

  /**
   * Typed as plain View, so any view class under the line id satisfies bind.
   */
  @androidx.annotation.NonNull
  public final View dividerLine;

  /**
   * Parameter order must match the call in bind. backButton and showPasswordIcon are both
   * ImageViews, and titleText and hintText are both TextViews, so swapping either pair would still
   * compile.
   */
  private ActivitySetpasswordBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button submitButton, @androidx.annotation.NonNull EditTextWithDel passwordEdit,
      @androidx.annotation.NonNull ImageView backButton, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull TextView hintText, @androidx.annotation.NonNull ImageView showPasswordIcon,
      @androidx.annotation.NonNull View dividerLine) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordEdit = passwordEdit;
    this.backButton = backButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.showPasswordIcon = showPasswordIcon;
    this.dividerLine = dividerLine;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySetpasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySetpasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the ConstraintLayout root. A given parent only
    // sets its layout parameters.
    View root = inflater.inflate(R.layout.activity_setpassword, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySetpasswordBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.btSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditTextWithDel passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }
      id = R.id.headbar_left_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.headbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.imgShowPassWord;
      ImageView showPasswordIcon = rootView.findViewById(id);
      if (showPasswordIcon == null) {
        break missingId;
      }
      id = R.id.line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      return new ActivitySetpasswordBinding((ConstraintLayout) rootView, submitButton, passwordEdit,
          backButton, titleText, hintText, showPasswordIcon, dividerLine);
    }
    // Example: if btSubmit and etPassword are found but headbar_left_btn is not, id equals
    // R.id.headbar_left_btn when the block ends, and its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
