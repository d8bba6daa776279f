/*
 * Holds the view_voice_play layout's LinearLayout root, also exposed as playLayout, and its one
 * TextView found under the id duration. bind performs that single lookup and throws naming
 * duration if it is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * @实现功能: 语音播放布局
 */
public final class VoicePlayBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView durationText;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @androidx.annotation.NonNull
  public final LinearLayout playLayout;

  private VoicePlayBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView durationText,
      @androidx.annotation.NonNull LinearLayout playLayout) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.playLayout = playLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VoicePlayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VoicePlayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root; addView attaches it only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VoicePlayBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The cast runs after the duration lookup, so a root of another type throws
      // ClassCastException only when duration was found.
      LinearLayout playLayout = (LinearLayout) rootView;

      return new VoicePlayBinding((LinearLayout) rootView, durationText, playLayout);
    }
    // Reached only through the break above, so id is always R.id.duration here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
