/*
 * Wraps the video_zone_portrait_item layout, exposing its LinearLayout root and two children,
 * llPortraitTitle and tvPortraitTitle, as typed fields. inflate creates the view tree and hands
 * its root to bind. bind either returns a complete binding or throws, naming the absent id.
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

public final class VideoZonePortraitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPortraitTitle;

  @NonNull
  public final TextView tvPortraitTitle;

  private VideoZonePortraitItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPortraitTitle, @NonNull TextView tvPortraitTitle) {
    this.rootView = rootView;
    this.llPortraitTitle = llPortraitTitle;
    this.tvPortraitTitle = tvPortraitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZonePortraitItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result ends the block with id still holding that
    // child's id, which the code after the block turns into its resource name for the message.
    missingId: {
      id = R.id.llPortraitTitle;
      LinearLayout llPortraitTitle = rootView.findViewById(R.id.llPortraitTitle);
      if (llPortraitTitle == null) {
        break missingId;
      }

      id = R.id.tvPortraitTitle;
      TextView tvPortraitTitle = rootView.findViewById(R.id.tvPortraitTitle);
      if (tvPortraitTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another view type throws ClassCastException instead of
      // the missing-id message.
      return new VideoZonePortraitItemBinding((LinearLayout) rootView, llPortraitTitle,
          tvPortraitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoZonePortraitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZonePortraitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_zone_portrait_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
