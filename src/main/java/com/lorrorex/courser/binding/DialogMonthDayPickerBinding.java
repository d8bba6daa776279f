/*
 * Binds the month-day picker dialog layout. bind finds cancel and complete TextViews and a
 * WheelVerticalView by id. It exposes the root RelativeLayout twice, through getRoot and through
 * the public container field. A missing child causes a NullPointerException naming the first
 * absent id.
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
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

public final class DialogMonthDayPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Same object as rootView. It is taken from the root directly, not found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WheelVerticalView wheelView;

  private DialogMonthDayPickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull RelativeLayout container,
      @NonNull WheelVerticalView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.container = container;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and then added to parent only if attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_month_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthDayPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated and this step cannot break out. A root that
      // is not a RelativeLayout throws ClassCastException here, before wheelView is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.wheelView;
      WheelVerticalView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, so both references point to one
      // view.
      return new DialogMonthDayPickerBinding((RelativeLayout) rootView, tvCancel, tvComplete,
          container, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
