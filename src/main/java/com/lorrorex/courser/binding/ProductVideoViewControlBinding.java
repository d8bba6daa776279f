/*
 * Wraps the inflated view_product_videoviewcontrol tree, whose root must itself be a
 * ProductVideoViewControl, and exposes eleven of its views. These include the ProductVideoView,
 * play and full-screen controls, a seek bar and its containers. inflate builds the tree and hands
 * it to bind, and bind can also wrap a tree the caller already has. bind looks up the ids in a
 * fixed order and throws on the first one it cannot find. Only after all eleven succeed does it
 * cast the root and call the private constructor, so every field is set once and never changes.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarHeightView;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoView;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;

public final class ProductVideoViewControlBinding implements ViewBinding {
  /**
   * Typed as ProductVideoViewControl, so getRoot gives callers that type directly. The cast in
   * bind enforces this type.
   */
  @androidx.annotation.NonNull
  private final ProductVideoViewControl root;

  @androidx.annotation.NonNull
  public final ImageButton fullScreenButton;

  @androidx.annotation.NonNull
  public final FrameLayout fullScreenContainer;

  @androidx.annotation.NonNull
  public final ProductVideoView productVideoView;

  @androidx.annotation.NonNull
  public final StatusBarHeightView statusBarHeightView;

  @androidx.annotation.NonNull
  public final ImageButton playButton;

  @androidx.annotation.NonNull
  public final FrameLayout playContainer;

  @androidx.annotation.NonNull
  public final TextView playingProgress;

  @androidx.annotation.NonNull
  public final PlayerSeekBar seekBar;

  @androidx.annotation.NonNull
  public final FrameLayout seekBarContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout tabBar;

  @androidx.annotation.NonNull
  public final ImageView videoViewClose;

  /**
   * Only bind calls this, after all eleven lookups returned non-null views, so the constructor
   * performs no checks.
   */
  private ProductVideoViewControlBinding(@androidx.annotation.NonNull ProductVideoViewControl root,
      @androidx.annotation.NonNull ImageButton fullScreenButton,
      @androidx.annotation.NonNull FrameLayout fullScreenContainer,
      @androidx.annotation.NonNull ProductVideoView productVideoView,
      @androidx.annotation.NonNull StatusBarHeightView statusBarHeightView,
      @androidx.annotation.NonNull ImageButton playButton,
      @androidx.annotation.NonNull FrameLayout playContainer, @androidx.annotation.NonNull TextView playingProgress,
      @androidx.annotation.NonNull PlayerSeekBar seekBar,
      @androidx.annotation.NonNull FrameLayout seekBarContainer,
      @androidx.annotation.NonNull RelativeLayout tabBar,
      @androidx.annotation.NonNull ImageView videoViewClose) {
    this.root = root;
    this.fullScreenButton = fullScreenButton;
    this.fullScreenContainer = fullScreenContainer;
    this.productVideoView = productVideoView;
    this.statusBarHeightView = statusBarHeightView;
    this.playButton = playButton;
    this.playContainer = playContainer;
    this.playingProgress = playingProgress;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.tabBar = tabBar;
    this.videoViewClose = videoViewClose;
  }

  @Override
  @androidx.annotation.NonNull
  public ProductVideoViewControl getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater cannot build the root's layout params from one, and the returned
   * root is not attached anywhere.
   */
  @androidx.annotation.NonNull
  public static ProductVideoViewControlBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductVideoViewControlBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params, and false keeps the inflater from attaching. As a
    // result, root is always the layout's own top view, which bind needs to cast to
    // ProductVideoViewControl.
    View root = inflater.inflate(R.layout.view_product_videoviewcontrol, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all eleven ids within itself or its descendants. They are tried from
   * btn_video_full_screen through video_view_close, and the first miss ends the search.
   */
  @androidx.annotation.NonNull
  public static ProductVideoViewControlBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_video_full_screen;
      ImageButton fullScreenButton = rootView.findViewById(id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.fl_video_full_screen_container;
      FrameLayout fullScreenContainer = rootView.findViewById(id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.productVideoView;
      ProductVideoView productVideoView = rootView.findViewById(id);
      if (productVideoView == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      StatusBarHeightView statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.video_player_controll_play_btn;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.video_player_controll_play_container;
      FrameLayout playContainer = rootView.findViewById(id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.video_player_controll_playing_progress;
      TextView playingProgress = rootView.findViewById(id);
      if (playingProgress == null) {
        break missingId;
      }

      id = R.id.video_player_controll_seekbar;
      PlayerSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_player_controll_seekbar_container;
      FrameLayout seekBarContainer = rootView.findViewById(id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.video_player_tabbar;
      RelativeLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.video_view_close;
      ImageView videoViewClose = rootView.findViewById(id);
      if (videoViewClose == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type passes every lookup and then fails with
      // ClassCastException rather than with the missing-view message.
      return new ProductVideoViewControlBinding((ProductVideoViewControl) rootView,
          fullScreenButton, fullScreenContainer, productVideoView, statusBarHeightView, playButton,
          playContainer, playingProgress, seekBar, seekBarContainer, tabBar, videoViewClose);
    }
    // id holds the id of the failed lookup. For example, a missing seek bar leaves
    // R.id.video_player_controll_seekbar, which is reported as a name ending in
    // ":id/video_player_controll_seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
