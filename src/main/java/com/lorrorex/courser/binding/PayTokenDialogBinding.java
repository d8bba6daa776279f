/*
 * Binds the dialog_pay_getpaytoken_view layout, a LinearLayout root that holds one
 * PayPasswordInputView. Callers can inflate, which creates the tree, optionally attaches it and
 * then binds it. They can also bind an existing tree directly. Both paths end in bind, which is
 * where a missing password view is reported.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.pay.PayPasswordInputView;

public final class PayTokenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayPasswordInputView payTokenView;

  private PayTokenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PayPasswordInputView payTokenView) {
    this.rootView = rootView;
    this.payTokenView = payTokenView;
  }

  @NonNull
  public static PayTokenDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.dialog_paytoken_view;
      // findViewById searches the root and its descendants. A null result means no view carries
      // this id, and control jumps to the error after the block.
      PayPasswordInputView payTokenView = rootView.findViewById(id);
      if (payTokenView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException at this
      // cast.
      return new PayTokenDialogBinding((LinearLayout) rootView, payTokenView);
    }
    // id holds dialog_paytoken_view here, because it is the only lookup. The method exits by
    // throwing and never returns a binding without its field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PayTokenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTokenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns the inflated root itself, so bind receives the LinearLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_pay_getpaytoken_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
