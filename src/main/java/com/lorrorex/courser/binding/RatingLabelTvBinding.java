/*
 * Binds the rating_label_tv layout, whose LinearLayout root is exposed twice, as getRoot and as
 * container, alongside a single level TextView. The inflate overloads inflate the layout and pass
 * its root to bind. bind casts the root, then looks up tv_level. It returns the holder or throws a
 * NullPointerException naming tv_level.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RatingLabelTvBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, since bind obtains it by casting rather than by lookup.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView levelText;

  private RatingLabelTvBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull TextView levelText) {
    this.rootView = rootView;
    this.container = container;
    this.levelText = levelText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RatingLabelTvBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RatingLabelTvBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached separately below when requested.
    View root = inflater.inflate(R.layout.rating_label_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RatingLabelTvBinding bind(@androidx.annotation.NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_level is even checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_level;
      TextView levelText = rootView.findViewById(R.id.tv_level);
      if (levelText == null) {
        break missingId;
      }

      return new RatingLabelTvBinding((LinearLayout) rootView, container, levelText);
    }
    // Only reachable when tv_level was absent, since it is the sole lookup; the message then ends
    // in id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
