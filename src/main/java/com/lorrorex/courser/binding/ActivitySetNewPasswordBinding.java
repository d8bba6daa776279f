/*
 * Binds the set-new-password layout to typed references. inflate builds the
 * activity_setnewpassword tree, and bind looks up seven required children by id. bind returns a
 * binding holding all of them or throws for the first one missing. The references are final and
 * set once in the constructor, and getRoot returns the ConstraintLayout root.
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

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditTextWithDel etPassword;

  @NonNull
  public final TextView headbarTitle;

  @NonNull
  public final ImageView imgShowPassWord;

  @NonNull
  public final View setNewLine;

  @NonNull
  public final TextView setNewPswHint;

  private ActivitySetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLl, @NonNull Button btSubmit,
      @NonNull EditTextWithDel etPassword, @NonNull TextView headbarTitle,
      @NonNull ImageView imgShowPassWord, @NonNull View setNewLine,
      @NonNull TextView setNewPswHint) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.btSubmit = btSubmit;
    this.etPassword = etPassword;
    this.headbarTitle = headbarTitle;
    this.imgShowPassWord = imgShowPassWord;
    this.setNewLine = setNewLine;
    this.setNewPswHint = setNewPswHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when attachToParent is true, added to parent
    // afterwards. In that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setnewpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first null result breaks out, so later views are
    // never searched. If set_new_line is missing, id is R.id.set_new_line when the exception is
    // built, even if set_new_psw_hint is missing too.
    missingId: {
      // The resource id is backLL while the field is backLl. Renaming the id in the layout
      // requires changing this lookup.
      id = R.id.backLL;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditTextWithDel etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView headbarTitle = rootView.findViewById(id);
      if (headbarTitle == null) {
        break missingId;
      }

      id = R.id.imgShowPassWord;
      ImageView imgShowPassWord = rootView.findViewById(id);
      if (imgShowPassWord == null) {
        break missingId;
      }

      id = R.id.set_new_line;
      View setNewLine = rootView.findViewById(id);
      if (setNewLine == null) {
        break missingId;
      }

      id = R.id.set_new_psw_hint;
      TextView setNewPswHint = rootView.findViewById(id);
      if (setNewPswHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups succeed.
      return new ActivitySetNewPasswordBinding((ConstraintLayout) rootView, backLl, btSubmit,
          etPassword, headbarTitle, imgShowPassWord, setNewLine, setNewPswHint);
    }
    // Resolves id to its full resource name, so the message shows the missing id's name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
