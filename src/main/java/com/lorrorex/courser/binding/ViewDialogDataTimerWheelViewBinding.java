/*
 * Holds the single CustomDataTimerWheelView found in the view_dialog_data_timer_wheel_view layout,
 * together with its LinearLayout root. The inflate methods inflate the layout and call bind. bind
 * throws a NullPointerException naming the id if the view is missing; otherwise it returns the
 * binding.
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
import com.lorrorex.courser.my.view.userinfo.CustomDataTimerWheelView;

public final class ViewDialogDataTimerWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDataTimerWheelView dataTimerWheelView;

  private ViewDialogDataTimerWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDataTimerWheelView dataTimerWheelView) {
    this.rootView = rootView;
    this.dataTimerWheelView = dataTimerWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogDataTimerWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogDataTimerWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dialog_data_timer_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogDataTimerWheelViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field name and the resource id name differ, so search for
      // dialog_costomer_data_wheel_view, spelled exactly like this, when matching the layout.
      id = R.id.dialog_costomer_data_wheel_view;
      // The generic result is cast to CustomDataTimerWheelView, so a view with this id but another
      // type throws ClassCastException instead of the missing-view exception.
      CustomDataTimerWheelView dataTimerWheelView = rootView.findViewById(id);
      if (dataTimerWheelView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds.
      return new ViewDialogDataTimerWheelViewBinding((LinearLayout) rootView, dataTimerWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
