/*
 * Binds the red packet receive dialog layout, a RelativeLayout root exposed both as the root and
 * as contentView. inflate builds the view and passes it to bind, which only null-checks and casts,
 * with no child lookups.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RedPacketReceiverDialogBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final RelativeLayout contentView;

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  private RedPacketReceiverDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RedPacketReceiverDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RedPacketReceiverDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.receiver_red_packet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RedPacketReceiverDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView is the root itself, so contentView and getRoot return the same object, and
    // changes through either affect one view.
    RelativeLayout contentView = (RelativeLayout) rootView;

    // A root that is not a RelativeLayout fails with a ClassCastException at the first cast above.
    return new RedPacketReceiverDialogBinding((RelativeLayout) rootView, contentView);
  }
}
