/*
 * Wraps the left live play-control layout. inflate builds it from the layout resource, and bind
 * requires one ImageView child before returning a binding whose root is a RelativeLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LivePlayControlLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveVideoPlayerFeedback;

  private LivePlayControlLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveVideoPlayerFeedback) {
    this.rootView = rootView;
    this.liveVideoPlayerFeedback = liveVideoPlayerFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayControlLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayControlLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done during inflation; it is done by addView below, so the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_live_playcontrol_left, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayControlLeftBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // A null lookup breaks to the throw below with id still set to the feedback view's id.
    missingId: {
      id = R.id.live_video_player_feedback;
      ImageView liveVideoPlayerFeedback = rootView.findViewById(id);
      if (liveVideoPlayerFeedback == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LivePlayControlLeftBinding((RelativeLayout) rootView, liveVideoPlayerFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
