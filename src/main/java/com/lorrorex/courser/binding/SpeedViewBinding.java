/*
 * Binds the TextView with id reset_view and the VideoPlaySpeedChangeView with id speed_change,
 * both in the view_speed_view layout under a FrameLayout root. inflate builds the layout detached
 * and passes the root to bind. bind requires both ids and throws naming whichever missing one it
 * checks first.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;

public final class SpeedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final VideoPlaySpeedChangeView speedChange;

  private SpeedViewBinding(@NonNull FrameLayout rootView, @NonNull TextView resetView,
      @NonNull VideoPlaySpeedChangeView speedChange) {
    this.rootView = rootView;
    this.resetView = resetView;
    this.speedChange = speedChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root instead of parent. addView then
    // attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_speed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // reset_view is checked before speed_change, so if both are absent, only reset_view is
    // reported.
    missingId: {
      id = R.id.reset_view;
      TextView resetView = rootView.findViewById(id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.speed_change;
      VideoPlaySpeedChangeView speedChange = rootView.findViewById(id);
      if (speedChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new SpeedViewBinding((FrameLayout) rootView, resetView, speedChange);
    }
    // getResourceName converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
