/*
 * Wraps the snatch_red_packet_view layout, whose root is a RelativeLayout, with typed fields for
 * its two images, an inner landscape layout and two text views. inflate builds the tree and hands
 * it to bind. bind resolves the five children by ID in order and throws a NullPointerException
 * naming the first absent one, so a constructed instance never has a null field.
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

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class SnatchRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final RelativeLayout landscapeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private SnatchRedPacketViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImage,
      @NonNull ImageView openImage, @NonNull RelativeLayout landscapeLayout, @NonNull TextView descText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.openImage = openImage;
    this.landscapeLayout = landscapeLayout;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnatchRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnatchRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.snatch_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnatchRedPacketViewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_head_landscape;
      ImageView headImage = rootView.findViewById(R.id.iv_head_landscape);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_open_landscape;
      ImageView openImage = rootView.findViewById(R.id.iv_open_landscape);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.rl_landscape;
      RelativeLayout landscapeLayout = rootView.findViewById(R.id.rl_landscape);
      if (landscapeLayout == null) {
        break missingId;
      }

      id = R.id.tv_des_landscape;
      TextView descText = rootView.findViewById(R.id.tv_des_landscape);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name_landscape;
      TextView nameText = rootView.findViewById(R.id.tv_name_landscape);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new SnatchRedPacketViewBinding((RelativeLayout) rootView, headImage, openImage, landscapeLayout, descText, nameText);
    }
    // For example, a missing tv_des_landscape leaves id at R.id.tv_des_landscape and skips the
    // nameText lookup, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
