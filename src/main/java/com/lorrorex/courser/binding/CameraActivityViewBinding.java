/*
 * Connects the activity_camera layout to typed fields so callers can reach its views without
 * repeated lookups. inflate builds the layout and passes its root to bind. bind looks up six child
 * views by id and either returns an immutable holder or throws an exception that names the first
 * id it could not find. The root must be a RelativeLayout, because bind casts it to one and
 * getRoot returns it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CameraActivityViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final RelativeLayout rlCameraContainer;

  @NonNull
  public final RelativeLayout rlPortrait;

  @NonNull
  public final TextView tvPortrait;

  private CameraActivityViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivTakePicture,
      @NonNull RelativeLayout rlCameraContainer, @NonNull RelativeLayout rlPortrait,
      @NonNull TextView tvPortrait) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPortrait = ivPortrait;
    this.ivTakePicture = ivTakePicture;
    this.rlCameraContainer = rlCameraContainer;
    this.rlPortrait = rlPortrait;
    this.tvPortrait = tvPortrait;
  }

  @NonNull
  public static CameraActivityViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so breaking out of this labeled block leaves id
    // holding the id of the view that was not found. Lookups run in a fixed order and stop at the
    // first null. For example, if iv_back is present but iv_portrait is absent, the message names
    // iv_portrait and the remaining four lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.rl_camera_container;
      RelativeLayout rlCameraContainer = rootView.findViewById(id);
      if (rlCameraContainer == null) {
        break missingId;
      }

      id = R.id.rl_portrait;
      RelativeLayout rlPortrait = rootView.findViewById(id);
      if (rlPortrait == null) {
        break missingId;
      }

      id = R.id.tv_portrait;
      TextView tvPortrait = rootView.findViewById(id);
      if (tvPortrait == null) {
        break missingId;
      }

      // This line is reached only when all six lookups return non-null. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout, and that failure does
      // not go through the missing-id message.
      return new CameraActivityViewBinding((RelativeLayout) rootView, ivBack, ivPortrait,
          ivTakePicture, rlCameraContainer, rlPortrait, tvPortrait);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater use parent to build layout params
    // without adding the view. The addView below is then the only attach step and runs at most
    // once. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
