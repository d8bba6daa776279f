/*
 * Gives typed access to the views of the activity_bind_phone_number layout, so callers don't look
 * each one up with findViewById. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds nine child views by ID, casts the root to ConstraintLayout and hands
 * everything to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The fields are final and set once, so each binding describes exactly one tree.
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

public final class BindPhoneNumberBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView bindPhoneHint;

  @androidx.annotation.NonNull
  public final Button doneButton;

  @androidx.annotation.NonNull
  public final VerificationCodeView getCodeView;

  @androidx.annotation.NonNull
  public final TextView headbarTitle;

  @androidx.annotation.NonNull
  public final View lineTop;

  @androidx.annotation.NonNull
  public final View lineBottom;

  @androidx.annotation.NonNull
  public final EditText msgEditText;

  /**
   * If the view with ID newNumberET is not an EditTextWithDel, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @androidx.annotation.NonNull
  public final EditTextWithDel newNumberEditText;

  @androidx.annotation.NonNull
  public final TextView commonSliderView;

  private BindPhoneNumberBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull TextView bindPhoneHint, @androidx.annotation.NonNull Button doneButton,
      @androidx.annotation.NonNull VerificationCodeView getCodeView,
      @androidx.annotation.NonNull TextView headbarTitle, @androidx.annotation.NonNull View lineTop,
      @androidx.annotation.NonNull View lineBottom, @androidx.annotation.NonNull EditText msgEditText,
      @androidx.annotation.NonNull EditTextWithDel newNumberEditText,
      @androidx.annotation.NonNull TextView commonSliderView) {
    this.rootLayout = rootLayout;
    this.bindPhoneHint = bindPhoneHint;
    this.doneButton = doneButton;
    this.getCodeView = getCodeView;
    this.headbarTitle = headbarTitle;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.msgEditText = msgEditText;
    this.newNumberEditText = newNumberEditText;
    this.commonSliderView = commonSliderView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static BindPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BindPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which bind needs. A given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BindPhoneNumberBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id still naming the failed view. For example, if
    // doneBT is absent, bind_phone_hint is found, id holds R.id.doneBT, and no later lookup runs.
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
      VerificationCodeView getCodeView = rootView.findViewById(id);
      if (getCodeView == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView headbarTitle = rootView.findViewById(id);
      if (headbarTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line2;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.msgET;
      EditText msgEditText = rootView.findViewById(id);
      if (msgEditText == null) {
        break missingId;
      }

      id = R.id.newNumberET;
      EditTextWithDel newNumberEditText = rootView.findViewById(id);
      if (newNumberEditText == null) {
        break missingId;
      }

      id = R.id.view_common_slider_v;
      TextView commonSliderView = rootView.findViewById(id);
      if (commonSliderView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BindPhoneNumberBinding((ConstraintLayout) rootView, bindPhoneHint, doneButton,
          getCodeView, headbarTitle, lineTop, lineBottom, msgEditText, newNumberEditText,
          commonSliderView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message ends
    // in, for example, id/doneBT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
