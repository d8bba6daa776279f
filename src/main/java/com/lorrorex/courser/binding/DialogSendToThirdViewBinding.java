/*
 * Binds the view_dialog_send_to_third_view layout, whose LinearLayout root must contain one
 * SendToThirdView. The inflate overloads build the layout and delegate to bind, which either
 * returns the binding or throws.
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
import com.lorrorex.courser.studycenter.view.SendToThirdView;

public final class DialogSendToThirdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SendToThirdView sendToThirdView;

  private DialogSendToThirdViewBinding(@NonNull LinearLayout rootView,
      @NonNull SendToThirdView sendToThirdView) {
    this.rootView = rootView;
    this.sendToThirdView = sendToThirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendToThirdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendToThirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment, if requested, is
    // done by addView afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_send_to_third_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToThirdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, id is assigned only inside the failure branch. Java's
      // definite-assignment rule is still met because the only break comes after that assignment.
      SendToThirdView sendToThirdView = rootView.findViewById(R.id.dialog_custom_send_view);
      if (sendToThirdView == null) {
        id = R.id.dialog_custom_send_view;
        break missingId;
      }
      return new DialogSendToThirdViewBinding((LinearLayout) rootView, sendToThirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
