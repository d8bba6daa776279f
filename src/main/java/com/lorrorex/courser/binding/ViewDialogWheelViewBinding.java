/*
 * Wraps the view_dialog_wheel_view layout: a LinearLayout root holding one CustomeWheelView found
 * by id. inflate builds the tree and delegates to bind. bind throws naming the id if the wheel
 * view is absent; otherwise it returns a binding whose getRoot is the LinearLayout it was given.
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
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;

public final class ViewDialogWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomeWheelView dialogCostomerWheelView;

  private ViewDialogWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomeWheelView dialogCostomerWheelView) {
    this.rootView = rootView;
    this.dialogCostomerWheelView = dialogCostomerWheelView;
  }

  @NonNull
  public static ViewDialogWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout root comes back. attachToParent true then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_dialog_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogWheelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_costomer_wheel_view;
      CustomeWheelView dialogCostomerWheelView = rootView.findViewById(R.id.dialog_costomer_wheel_view);
      if (dialogCostomerWheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ViewDialogWheelViewBinding((LinearLayout) rootView, dialogCostomerWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
