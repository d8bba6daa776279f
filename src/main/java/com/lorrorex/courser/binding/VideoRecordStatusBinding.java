/*
 * Binds the video record status overlay, a RelativeLayout root whose children include back and
 * refresh texts, a ConstraintLayout, a Fresco loading image, a message text and two loading
 * LinearLayouts. inflate creates the tree and routes it through bind. bind resolves the seven
 * children in a fixed order and either returns a binding with them in public final fields or
 * throws, naming the first missing id. getRoot returns the root that contains them.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class VideoRecordStatusBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final TextView backText;

  @androidx.annotation.NonNull
  public final ConstraintLayout recordNotNetLayout;

  @androidx.annotation.NonNull
  public final TextView refreshText;

  @androidx.annotation.NonNull
  public final TextView messageText;

  @androidx.annotation.NonNull
  public final LinearLayout playerProgressBar;

  @androidx.annotation.NonNull
  public final LinearLayout prepareLoadingLayout;

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView loadingImage;

  private VideoRecordStatusBinding(
      @androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView backText,
      @androidx.annotation.NonNull ConstraintLayout recordNotNetLayout,
      @androidx.annotation.NonNull TextView refreshText,
      @androidx.annotation.NonNull SimpleDraweeView loadingImage,
      @androidx.annotation.NonNull TextView messageText,
      @androidx.annotation.NonNull LinearLayout playerProgressBar,
      @androidx.annotation.NonNull LinearLayout prepareLoadingLayout) {
    this.rootView = rootView;
    this.backText = backText;
    this.recordNotNetLayout = recordNotNetLayout;
    this.refreshText = refreshText;
    this.loadingImage = loadingImage;
    this.messageText = messageText;
    this.playerProgressBar = playerProgressBar;
    this.prepareLoadingLayout = prepareLoadingLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoRecordStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the overlay root keeps only its own layout attributes and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoRecordStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches the root, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.video_record_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoRecordStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Seven lookups run in this order. If refresh and text are both missing, the error names
    // refresh because it is checked earlier.
    missingId: {
      id = R.id.back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.record_not_net;
      ConstraintLayout recordNotNetLayout = rootView.findViewById(id);
      if (recordNotNetLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.slv_full_screen_loading;
      // loadingImage is a Fresco SimpleDraweeView; a differently typed view with this id fails
      // with a ClassCastException on this generic assignment.
      SimpleDraweeView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.video_player_progressbar;
      // playerProgressBar is typed LinearLayout, so the view with this id must be a LinearLayout
      // or a subclass.
      LinearLayout playerProgressBar = rootView.findViewById(id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.video_prepare_start_only_loading;
      LinearLayout prepareLoadingLayout = rootView.findViewById(id);
      if (prepareLoadingLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor. backText, refreshText and
      // messageText are all TextViews, and the two loading layouts are both LinearLayouts, so a
      // swap compiles but wires a field to the wrong view.
      return new VideoRecordStatusBinding((RelativeLayout) rootView, backText, recordNotNetLayout,
          refreshText, loadingImage, messageText, playerProgressBar, prepareLoadingLayout);
    }
    // The id from the failed lookup becomes its package:type/entry name, such as one ending in
    // ":id/video_prepare_start_only_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
