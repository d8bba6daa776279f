/*
 * Binds the view_dialog_date_time_wheel_view layout, whose root must be a LinearLayout, to its one
 * CustomNewDateTimeWheelView child found by the id dialog_custom_wheel_view. bind throws naming
 * that id if it is absent, and the inflate overloads inflate unattached, add the result to parent
 * when asked, then bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.feedback.CustomNewDateTimeWheelView;

public final class ViewDialogDateTimeWheelViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CustomNewDateTimeWheelView wheelView;

  private ViewDialogDateTimeWheelViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CustomNewDateTimeWheelView wheelView) {
    this.rootView = rootView;
    this.wheelView = wheelView;
  }

  @androidx.annotation.NonNull
  public static ViewDialogDateTimeWheelViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_custom_wheel_view;
      CustomNewDateTimeWheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast only after the wheel view is found, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new ViewDialogDateTimeWheelViewBinding((LinearLayout) rootView, wheelView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static ViewDialogDateTimeWheelViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewDialogDateTimeWheelViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent only for layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_date_time_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
