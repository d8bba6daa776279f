/*
 * Wraps the wheel-picker layout in an object holding typed, non-null references to a wheel, two
 * text views, an inner container and a view stub, under a LinearLayout root. inflate creates the
 * layout and passes its root to bind. bind looks each view up by id and throws, naming the id, at
 * the first one missing.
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

public final class CustomWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from ids spelled customer_wheel..., not custom_wheel..., so search the layout by those
   * ids rather than by field names.
   */
  @NonNull
  public final WheelVerticalView customWheel;

  @NonNull
  public final TextView customWheelCancelTv;

  @NonNull
  public final LinearLayout customWheelContainer;

  @NonNull
  public final TextView customWheelOkTv;

  /**
   * Holds the stub object itself. Once a ViewStub is inflated it removes itself from the
   * hierarchy, and this field keeps pointing at the removed stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub customWheelViewstub;

  private CustomWheelViewBinding(@NonNull LinearLayout root, @NonNull WheelVerticalView customWheel,
      @NonNull TextView customWheelCancelTv, @NonNull LinearLayout customWheelContainer,
      @NonNull TextView customWheelOkTv, @NonNull ViewStub customWheelViewstub) {
    this.root = root;
    this.customWheel = customWheel;
    this.customWheelCancelTv = customWheelCancelTv;
    this.customWheelContainer = customWheelContainer;
    this.customWheelOkTv = customWheelOkTv;
    this.customWheelViewstub = customWheelViewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.view_custom_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. A break leaves id set to the failed lookup, so later views are
    // never checked.
    missingId: {
      id = R.id.customer_wheel;
      WheelVerticalView customWheel = rootView.findViewById(id);
      if (customWheel == null) {
        break missingId;
      }

      id = R.id.customer_wheel_cancel_tv;
      TextView customWheelCancelTv = rootView.findViewById(id);
      if (customWheelCancelTv == null) {
        break missingId;
      }

      id = R.id.customer_wheel_container;
      LinearLayout customWheelContainer = rootView.findViewById(id);
      if (customWheelContainer == null) {
        break missingId;
      }

      id = R.id.customer_wheel_ok_tv;
      TextView customWheelOkTv = rootView.findViewById(id);
      if (customWheelOkTv == null) {
        break missingId;
      }

      id = R.id.customer_wheel_viewstub;
      ViewStub customWheelViewstub = rootView.findViewById(id);
      if (customWheelViewstub == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all five lookups
      // succeed.
      return new CustomWheelViewBinding((LinearLayout) rootView, customWheel, customWheelCancelTv,
          customWheelContainer, customWheelOkTv, customWheelViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
