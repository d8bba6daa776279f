/*
 * Gives typed, non-null access to the six child views of the wheel layout. inflate builds the view
 * tree from the layout resource, adds it to a parent if asked, and hands the root to bind. bind
 * finds every child by id and builds the binding through the private constructor. Callers reach
 * the LinearLayout root through getRoot and the children through the public final fields, which
 * are set once and never change.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

/**
 * Instances come only from bind, so every field holds a view found under the same root.
 */
public final class CustomDataTimerWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelVerticalView customerWheel;

  @NonNull
  public final TextView customerWheelCancelTv;

  @NonNull
  public final LinearLayout customerWheelContainer;

  @NonNull
  public final WheelVerticalView customerWheelDay;

  @NonNull
  public final WheelVerticalView customerWheelMonth;

  @NonNull
  public final TextView customerWheelOkTv;

  /**
   * Private, and called only after bind has found every child, so no field is ever null.
   */
  private CustomDataTimerWheelBinding(@NonNull LinearLayout rootView,
      @NonNull WheelVerticalView customerWheel, @NonNull TextView customerWheelCancelTv,
      @NonNull LinearLayout customerWheelContainer, @NonNull WheelVerticalView customerWheelDay,
      @NonNull WheelVerticalView customerWheelMonth, @NonNull TextView customerWheelOkTv) {
    this.rootView = rootView;
    this.customerWheel = customerWheel;
    this.customerWheelCancelTv = customerWheelCancelTv;
    this.customerWheelContainer = customerWheelContainer;
    this.customerWheelDay = customerWheelDay;
    this.customerWheelMonth = customerWheelMonth;
    this.customerWheelOkTv = customerWheelOkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDataTimerWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes have no parent to resolve
    // against and the root stays detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDataTimerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. A given parent only supplies layout params for the
    // root, and attaching is done below by addView, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.view_custome_data_timer_wheel_view, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDataTimerWheelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control reaches the
    // throw below only in that case, with id still holding the id that was not found.
    missingId: {
      id = R.id.customer_wheel;
      WheelVerticalView customerWheel = rootView.findViewById(id);
      if (customerWheel == null) {
        break missingId;
      }

      id = R.id.customer_wheel_cancel_tv;
      TextView customerWheelCancelTv = rootView.findViewById(id);
      if (customerWheelCancelTv == null) {
        break missingId;
      }

      id = R.id.customer_wheel_container;
      LinearLayout customerWheelContainer = rootView.findViewById(id);
      if (customerWheelContainer == null) {
        break missingId;
      }

      id = R.id.customer_wheel_day;
      WheelVerticalView customerWheelDay = rootView.findViewById(id);
      if (customerWheelDay == null) {
        break missingId;
      }

      id = R.id.customer_wheel_month;
      WheelVerticalView customerWheelMonth = rootView.findViewById(id);
      if (customerWheelMonth == null) {
        break missingId;
      }

      id = R.id.customer_wheel_ok_tv;
      TextView customerWheelOkTv = rootView.findViewById(id);
      if (customerWheelOkTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; if it is not, a
      // ClassCastException is thrown instead of the missing-view error.
      return new CustomDataTimerWheelBinding((LinearLayout) rootView, customerWheel,
          customerWheelCancelTv, customerWheelContainer, customerWheelDay, customerWheelMonth,
          customerWheelOkTv);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so a missing day wheel yields a message ending in customer_wheel_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
