/*
 * Wraps the video play error layout: a RelativeLayout root and one ImageButton, found by id in
 * bind after inflate builds the layout, optionally under a parent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoPlayErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so a different element type under video_player_play_btn_mark throws
   * ClassCastException in bind instead of being reported missing.
   */
  @NonNull
  public final ImageButton videoPlayerPlayBtnMark;

  private VideoPlayErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton videoPlayerPlayBtnMark) {
    this.rootView = rootView;
    this.videoPlayerPlayBtnMark = videoPlayerPlayBtnMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_play_error, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.video_player_play_btn_mark;
      ImageButton videoPlayerPlayBtnMark = rootView.findViewById(id);
      if (videoPlayerPlayBtnMark == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a missing button is reported before
      // a wrong root type would throw ClassCastException.
      return new VideoPlayErrorBinding((RelativeLayout) rootView, videoPlayerPlayBtnMark);
    }
    // There is only one lookup, so any message from here names video_player_play_btn_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
