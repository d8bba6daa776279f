/*
 * Binds the payment-finished screen layout to three typed views: an error container and two text
 * views. Both inflate overloads inflate the layout and end in bind. bind checks each required id
 * in turn and builds the binding only when all three are present. Otherwise it throws, naming the
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PayFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorViewContainer;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final TextView skipTip;

  private PayFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorViewContainer, @NonNull TextView secondsText,
      @NonNull TextView skipTip) {
    this.rootView = rootView;
    this.errorViewContainer = errorViewContainer;
    this.secondsText = secondsText;
    this.skipTip = skipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does that, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id holding that view's id. If both text views were
    // missing, secNum would be reported because it is checked first.
    missingId: {
      id = R.id.payFinishErrorViewContainer;
      RelativeLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.payFinish_secNum;
      TextView secondsText = rootView.findViewById(id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.payFinish_skipTip;
      TextView skipTip = rootView.findViewById(id);
      if (skipTip == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout for this cast to succeed.
      return new PayFinishBinding((RelativeLayout) rootView, errorViewContainer, secondsText,
          skipTip);
    }
    // Builds the error text from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
