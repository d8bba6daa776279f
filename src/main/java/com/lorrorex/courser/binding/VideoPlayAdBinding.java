/*
 * Binds the ad video player layout, whose root is a VideoPlayADView. The layout holds a video view
 * inside its own layout, a title strip with back and sound controls, a bottom link with a
 * fullscreen button, a progress container and an included error layout. inflate builds
 * view_player_videoplayad and passes it to bind. bind resolves fourteen children in a fixed order
 * and delegates the included error layout to VideoPlayErrorBinding.bind. It throws, naming the
 * first missing id, if any direct lookup returns null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.VideoPlayADView;
import com.lorrorex.player.widget.IjkVideoView;

public final class VideoPlayAdBinding implements ViewBinding {
  /**
   * Both this field and videoPlayAdView hold the same root object, because bind passes the cast
   * root for each.
   */
  @androidx.annotation.NonNull
  private final VideoPlayADView rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout videoAd;

  @androidx.annotation.NonNull
  public final ImageView bottomFullscreen;

  @androidx.annotation.NonNull
  public final TextView bottomLink;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomLinkContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout titleBack;

  @androidx.annotation.NonNull
  public final ImageView titleBackButton;

  @androidx.annotation.NonNull
  public final RelativeLayout titleContainer;

  @androidx.annotation.NonNull
  public final TextView titleDateClose;

  /**
   * Typed as plain View, so any widget-specific call needs a cast.
   */
  @androidx.annotation.NonNull
  public final View titleView;

  @androidx.annotation.NonNull
  public final TextView titleVoice;

  @androidx.annotation.NonNull
  public final ImageView titleVoiceImage;

  /**
   * The player surface is an IjkVideoView from the player widget package, held inside
   * videoPlayViewLayout. Both are looked up separately, so either one can be reported as missing.
   */
  @androidx.annotation.NonNull
  public final IjkVideoView videoPlayView;

  @androidx.annotation.NonNull
  public final RelativeLayout videoPlayViewLayout;

  @androidx.annotation.NonNull
  public final VideoPlayADView videoPlayAdView;

  /**
   * A nested binding rather than a view. Its own children are resolved by
   * VideoPlayErrorBinding.bind from the view whose id is video_player_no_net.
   */
  @androidx.annotation.NonNull
  public final VideoPlayErrorBinding noNetBinding;

  /**
   * Despite its name, this is a LinearLayout container, not a ProgressBar. The cast in bind
   * requires the view with id video_player_progressbar to be a LinearLayout.
   */
  @androidx.annotation.NonNull
  public final LinearLayout progressBar;

  /**
   * Private, so instances come only from bind after every lookup and the nested bind have
   * succeeded.
   */
  private VideoPlayAdBinding(@androidx.annotation.NonNull VideoPlayADView rootView,
      @androidx.annotation.NonNull RelativeLayout videoAd,
      @androidx.annotation.NonNull ImageView bottomFullscreen,
      @androidx.annotation.NonNull TextView bottomLink,
      @androidx.annotation.NonNull RelativeLayout bottomLinkContainer,
      @androidx.annotation.NonNull RelativeLayout titleBack,
      @androidx.annotation.NonNull ImageView titleBackButton,
      @androidx.annotation.NonNull RelativeLayout titleContainer,
      @androidx.annotation.NonNull TextView titleDateClose, @androidx.annotation.NonNull View titleView,
      @androidx.annotation.NonNull TextView titleVoice,
      @androidx.annotation.NonNull ImageView titleVoiceImage,
      @androidx.annotation.NonNull IjkVideoView videoPlayView,
      @androidx.annotation.NonNull RelativeLayout videoPlayViewLayout,
      @androidx.annotation.NonNull VideoPlayADView videoPlayAdView,
      @androidx.annotation.NonNull VideoPlayErrorBinding noNetBinding,
      @androidx.annotation.NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.videoAd = videoAd;
    this.bottomFullscreen = bottomFullscreen;
    this.bottomLink = bottomLink;
    this.bottomLinkContainer = bottomLinkContainer;
    this.titleBack = titleBack;
    this.titleBackButton = titleBackButton;
    this.titleContainer = titleContainer;
    this.titleDateClose = titleDateClose;
    this.titleView = titleView;
    this.titleVoice = titleVoice;
    this.titleVoiceImage = titleVoiceImage;
    this.videoPlayView = videoPlayView;
    this.videoPlayViewLayout = videoPlayViewLayout;
    this.videoPlayAdView = videoPlayAdView;
    this.noNetBinding = noNetBinding;
    this.progressBar = progressBar;
  }

  @Override
  @androidx.annotation.NonNull
  public VideoPlayADView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoPlayAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoPlayAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_player_videoplayad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoPlayAdBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.video_ad;
      RelativeLayout videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      // The bottom controls are checked before the title strip, so if both groups are absent the
      // error names a bottom id.
      id = R.id.video_ad_bottom_fullscreen;
      ImageView bottomFullscreen = rootView.findViewById(id);
      if (bottomFullscreen == null) {
        break missingId;
      }

      id = R.id.video_ad_bottom_link;
      TextView bottomLink = rootView.findViewById(id);
      if (bottomLink == null) {
        break missingId;
      }

      id = R.id.video_ad_bottom_link_container;
      RelativeLayout bottomLinkContainer = rootView.findViewById(id);
      if (bottomLinkContainer == null) {
        break missingId;
      }

      id = R.id.video_ad_title_back;
      RelativeLayout titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.video_ad_title_back_btn;
      ImageView titleBackButton = rootView.findViewById(id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.video_ad_title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.video_ad_title_dateclose;
      TextView titleDateClose = rootView.findViewById(id);
      if (titleDateClose == null) {
        break missingId;
      }

      id = R.id.video_ad_title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.video_ad_title_voice;
      TextView titleVoice = rootView.findViewById(id);
      if (titleVoice == null) {
        break missingId;
      }

      id = R.id.video_ad_title_voice_img;
      ImageView titleVoiceImage = rootView.findViewById(id);
      if (titleVoiceImage == null) {
        break missingId;
      }

      id = R.id.video_ad_videoplayview;
      IjkVideoView videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_ad_videoplayview_layout;
      RelativeLayout videoPlayViewLayout = rootView.findViewById(id);
      if (videoPlayViewLayout == null) {
        break missingId;
      }

      // The root is cast to VideoPlayADView without any lookup, so this step cannot trigger the
      // missing-id path. If the root is another type, it throws ClassCastException instead.
      VideoPlayADView videoPlayAdView = (VideoPlayADView) rootView;

      id = R.id.video_player_no_net;
      // Only the included view's presence is checked here. Failures while binding its children
      // come from VideoPlayErrorBinding.bind, not from the message below.
      View noNetView = rootView.findViewById(id);
      if (noNetView == null) {
        break missingId;
      }
      // Must run after the null check above, because the included root is passed straight into the
      // nested bind.
      VideoPlayErrorBinding noNetBinding = VideoPlayErrorBinding.bind(noNetView);

      id = R.id.video_player_progressbar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and as videoPlayAdView. Callers can use either
      // field to reach the same view.
      return new VideoPlayAdBinding((VideoPlayADView) rootView, videoAd, bottomFullscreen,
          bottomLink, bottomLinkContainer, titleBack, titleBackButton, titleContainer, titleDateClose,
          titleView, titleVoice, titleVoiceImage, videoPlayView, videoPlayViewLayout, videoPlayAdView,
          noNetBinding, progressBar);
    }
    // For example, if the voice icon is the first view missing, id holds
    // R.id.video_ad_title_voice_img and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
