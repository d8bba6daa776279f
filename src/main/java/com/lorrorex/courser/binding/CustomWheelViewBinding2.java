/*
 * Gives typed access to the view_custome_wheel_view layout: a vertical wheel, cancel and ok
 * labels, a LinearLayout container and a ViewStub. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up all five children in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Otherwise it builds a holder of final
 * fields whose root is the layout's LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

public final class CustomWheelViewBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final WheelVerticalView customerWheel;
  @NonNull
  public final TextView cancelText;
  @NonNull
  public final LinearLayout wheelContainer;
  @NonNull
  public final TextView okText;
  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated it removes itself from its
   * parent, so from then on this reference points to a detached view.
   */
  @NonNull
  public final ViewStub wheelViewStub;

  private CustomWheelViewBinding2(@NonNull LinearLayout rootView,
      @NonNull WheelVerticalView customerWheel, @NonNull TextView cancelText,
      @NonNull LinearLayout wheelContainer, @NonNull TextView okText,
      @NonNull ViewStub wheelViewStub) {
    this.rootView = rootView;
    this.customerWheel = customerWheel;
    this.cancelText = cancelText;
    this.wheelContainer = wheelContainer;
    this.okText = okText;
    this.wheelViewStub = wheelViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout params for the root. Attach
    // stays false here, so the addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.view_custome_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelViewBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.customer_wheel;
      WheelVerticalView customerWheel = rootView.findViewById(id);
      if (customerWheel == null) {
        break missingId;
      }

      id = R.id.customer_wheel_cancel_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.customer_wheel_container;
      LinearLayout wheelContainer = rootView.findViewById(id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.customer_wheel_ok_tv;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      // bind has to run before the stub is inflated. An inflated ViewStub is no longer in the
      // tree, so this lookup could no longer yield the stub and bind would fail.
      id = R.id.customer_wheel_viewstub;
      ViewStub wheelViewStub = rootView.findViewById(id);
      if (wheelViewStub == null) {
        break missingId;
      }

      return new CustomWheelViewBinding2((LinearLayout) rootView, customerWheel, cancelText,
          wheelContainer, okText, wheelViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
