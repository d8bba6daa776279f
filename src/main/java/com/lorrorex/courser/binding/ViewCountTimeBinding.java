/*
 * Provides typed access to the view_count_time layout: a LinearLayout root holding hour, minute
 * and second TextViews and two colon TextViews. inflate creates the tree and optionally attaches
 * it. bind checks the five children in a fixed order and returns the holder only when all exist. A
 * missing child makes bind throw NullPointerException, naming that id's resource name.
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

/**
 * 计时器
 */
public final class ViewCountTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colon1;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  private ViewCountTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView colon1,
      @NonNull TextView colon2, @NonNull TextView hour, @NonNull TextView minute,
      @NonNull TextView second) {
    this.rootView = rootView;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached manually below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_count_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order colon1, colon2, hour, minute, second, and the first failure stops
      // the block. For example, if both colon2 and minute are absent, id still holds colon2 at the
      // break, so only colon2 is reported.
      id = R.id.colon1;
      TextView colon1 = rootView.findViewById(id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      TextView colon2 = rootView.findViewById(id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root surfaces as ClassCastException
      // instead of the missing-view error.
      return new ViewCountTimeBinding((LinearLayout) rootView, colon1, colon2, hour, minute,
          second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
