/*
 * Wraps the view_choose_speed layout: two ImageButtons, two TextViews and the ConstraintLayout
 * root, each exposed as a typed field. The inflate overloads build the view tree and call bind,
 * which checks that every child exists before constructing the binding. speedContainer is not a
 * separate child but the root itself, so it and getRoot return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewChooseSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addSpeed;

  @NonNull
  public final ConstraintLayout speedContainer;

  @NonNull
  public final TextView currentSpeed;

  @NonNull
  public final ImageButton minusSpeed;

  @NonNull
  public final TextView reset;

  private ViewChooseSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addSpeed,
      @NonNull ConstraintLayout speedContainer, @NonNull TextView currentSpeed,
      @NonNull ImageButton minusSpeed, @NonNull TextView reset) {
    this.rootView = rootView;
    this.addSpeed = addSpeed;
    this.speedContainer = speedContainer;
    this.currentSpeed = currentSpeed;
    this.minusSpeed = minusSpeed;
    this.reset = reset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_speed;
      ImageButton addSpeed = rootView.findViewById(R.id.add_speed);
      if (addSpeed == null) {
        break missingId;
      }

      // speedContainer has no lookup or null check because the root is cast directly. A root that
      // is not a ConstraintLayout fails with ClassCastException at this line, not with the
      // missing-id message.
      ConstraintLayout speedContainer = (ConstraintLayout) rootView;

      id = R.id.current_speed;
      TextView currentSpeed = rootView.findViewById(R.id.current_speed);
      if (currentSpeed == null) {
        break missingId;
      }

      id = R.id.minus_speed;
      ImageButton minusSpeed = rootView.findViewById(R.id.minus_speed);
      if (minusSpeed == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(R.id.reset);
      if (reset == null) {
        break missingId;
      }

      return new ViewChooseSpeedBinding((ConstraintLayout) rootView, addSpeed, speedContainer,
          currentSpeed, minusSpeed, reset);
    }
    // Reached only by a break. id holds the first child not found, for example minus_speed when
    // add_speed and current_speed were present, and its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChooseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView below adds it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_choose_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
