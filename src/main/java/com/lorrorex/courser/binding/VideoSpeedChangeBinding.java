/*
 * Binds the playback speed control layout, rooted at a LinearLayout, to its two image buttons and
 * the text view between them. bind looks up the three ids in order and throws a
 * NullPointerException naming the first missing one. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then delegate to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoSpeedChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton speedDownButton;

  @NonNull
  public final ImageButton speedUpButton;

  @NonNull
  public final TextView currentSpeed;

  private VideoSpeedChangeBinding(@NonNull LinearLayout root, @NonNull ImageButton speedDownButton,
      @NonNull ImageButton speedUpButton, @NonNull TextView currentSpeed) {
    this.root = root;
    this.speedDownButton = speedDownButton;
    this.speedUpButton = speedUpButton;
    this.currentSpeed = currentSpeed;
  }

  /**
   * The lookup order is down button, up button, then text. If both buttons are missing, only
   * ibtn_speed_down is named, because the block exits at the first null.
   */
  @NonNull
  public static VideoSpeedChangeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ibtn_speed_down;
      ImageButton speedDownButton = rootView.findViewById(id);
      if (speedDownButton == null) {
        break missingId;
      }

      id = R.id.ibtn_speed_up;
      ImageButton speedUpButton = rootView.findViewById(id);
      if (speedUpButton == null) {
        break missingId;
      }

      id = R.id.tv_current_speed;
      TextView currentSpeed = rootView.findViewById(id);
      if (currentSpeed == null) {
        break missingId;
      }

      return new VideoSpeedChangeBinding((LinearLayout) rootView, speedDownButton, speedUpButton,
          currentSpeed);
    }
    // getResourceName turns the numeric id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoSpeedChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a parent only contributes layout params. The root is
   * attached by addView only when attachToParent is true, and that path requires a non-null
   * parent.
   */
  @NonNull
  public static VideoSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_speed_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
