/*
 * Binds view_pay_paytokenview: a RelativeLayout root with a submit button, a password field,
 * cancel and show-password images, and a forgot-password text. bind resolves those five children
 * by ID. It then exposes the root twice: as the private rootLayout returned by getRoot and as the
 * public rootContainer field, both the same object. A missing child stops binding with a
 * NullPointerException naming its resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class PayTokenViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final Button btSubmit;

  @androidx.annotation.NonNull
  public final EditTextWithDel etPassword;

  @androidx.annotation.NonNull
  public final ImageView imgCancel;

  @androidx.annotation.NonNull
  public final ImageView imgShowPassWord;

  @androidx.annotation.NonNull
  public final TextView tvforgetPassword;

  @androidx.annotation.NonNull
  public final RelativeLayout rootContainer;

  private PayTokenViewBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull Button btSubmit, @androidx.annotation.NonNull EditTextWithDel etPassword,
      @androidx.annotation.NonNull ImageView imgCancel, @androidx.annotation.NonNull ImageView imgShowPassWord,
      @androidx.annotation.NonNull TextView tvforgetPassword,
      @androidx.annotation.NonNull RelativeLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.btSubmit = btSubmit;
    this.etPassword = etPassword;
    this.imgCancel = imgCancel;
    this.imgShowPassWord = imgShowPassWord;
    this.tvforgetPassword = tvforgetPassword;
    this.rootContainer = rootContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static PayTokenViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PayTokenViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attachToRoot false keeps the
    // returned view the layout's root for bind.
    View root = inflater.inflate(R.layout.view_pay_paytokenview, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PayTokenViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If imgCancel is absent, btSubmit and etPassword are found first, then the break leaves id
    // equal to R.id.imgCancel. The two remaining lookups are skipped.
    missingId: {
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

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgShowPassWord;
      ImageView imgShowPassWord = rootView.findViewById(id);
      if (imgShowPassWord == null) {
        break missingId;
      }

      id = R.id.tvforgetPassword;
      TextView tvforgetPassword = rootView.findViewById(id);
      if (tvforgetPassword == null) {
        break missingId;
      }

      // The root is not checked by ID; a root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new PayTokenViewBinding((RelativeLayout) rootView, btSubmit, etPassword, imgCancel,
          imgShowPassWord, tvforgetPassword, rootContainer);
    }
    // Converts id to its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
