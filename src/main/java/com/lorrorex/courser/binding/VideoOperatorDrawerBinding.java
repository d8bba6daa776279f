/*
 * Binds R.layout.view_video_operator_drawer, a ConstraintLayout root with two CheckBoxes and two
 * TextViews. inflate builds the tree and calls bind, and bind can also be called on a tree
 * inflated elsewhere. Four children are found by id in a fixed order, and container is the root
 * itself. The instance is built only when every lookup succeeds; otherwise a NullPointerException
 * names the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoOperatorDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in container, so both give the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView danmuText;

  /**
   * Taken from the root by cast rather than found by id, so it cannot cause the missing-id error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckBox eyeCare;

  @NonNull
  public final CheckBox openDanmaku;

  @NonNull
  public final TextView protectEyeText;

  private VideoOperatorDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView danmuText, @NonNull ConstraintLayout container, @NonNull CheckBox eyeCare,
      @NonNull CheckBox openDanmaku, @NonNull TextView protectEyeText) {
    this.rootView = rootView;
    this.danmuText = danmuText;
    this.container = container;
    this.eyeCare = eyeCare;
    this.openDanmaku = openDanmaku;
    this.protectEyeText = protectEyeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOperatorDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOperatorDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets this layout's root; when attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.view_video_operator_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOperatorDrawerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first child id that could not be found.
    int id;
    // The first lookup that returns null ends the block with id still set, so only that id is
    // reported even if later ones are also missing.
    missingId: {
      id = R.id.danmu_text;
      TextView danmuText = rootView.findViewById(id);
      if (danmuText == null) {
        break missingId;
      }

      // Runs after the danmu_text lookup, so a root with danmu_text present but not a
      // ConstraintLayout fails here with ClassCastException before eye_care is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.eye_care;
      CheckBox eyeCare = rootView.findViewById(id);
      if (eyeCare == null) {
        break missingId;
      }

      id = R.id.open_danmaku;
      CheckBox openDanmaku = rootView.findViewById(id);
      if (openDanmaku == null) {
        break missingId;
      }

      id = R.id.protect_eye_text;
      TextView protectEyeText = rootView.findViewById(id);
      if (protectEyeText == null) {
        break missingId;
      }

      return new VideoOperatorDrawerBinding((ConstraintLayout) rootView, danmuText, container,
          eyeCare, openDanmaku, protectEyeText);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
