/*
 * Wraps the inflated video player layout, holding the layout's root plus a typed reference to each
 * of its nineteen identified child views. A caller gets an instance from inflate, which inflates
 * the layout and passes the result to bind, or from bind on a view tree it already has. bind looks
 * up every required ID under the root, and the first ID it cannot find stops construction with an
 * exception naming that ID. As a result, a returned binding never holds a null view, and its final
 * fields stay fixed to the tree it was built from.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;
import com.lorrorex.courser.player.view.VideoPlayView;

public final class ExperienceVideoPlayerBinding implements ViewBinding {

  /**
   * Top view of the layout, reachable only through getRoot; bind fills it by casting the view it
   * was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup in bind that has already passed a null
   * check, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final VideoPlayView courseMainVideoPlayView;

  @NonNull
  public final ImageView imgReplay;

  @NonNull
  public final VideoPlaySpeedChangeView scvVideoPlaySpeed;

  @NonNull
  public final ImageButton videoPlayerBackBtn;

  @NonNull
  public final LinearLayout videoPlayerBackBtnContainer;

  @NonNull
  public final RelativeLayout videoPlayerControllBar;

  @NonNull
  public final TextView videoPlayerControllFullDuration;

  @NonNull
  public final ImageButton videoPlayerControllPlayBtn;

  @NonNull
  public final FrameLayout videoPlayerControllPlayContainer;

  @NonNull
  public final TextView videoPlayerControllPlayDuration;

  @NonNull
  public final TextView videoPlayerControllPlayingProgress;

  @NonNull
  public final PlayerSeekBar videoPlayerControllSeekbar;

  @NonNull
  public final FrameLayout videoPlayerControllSeekbarContainer;

  @NonNull
  public final RelativeLayout videoPlayerGestureContainer;

  @NonNull
  public final ImageView videoPlayerGestureTypeIcon;

  @NonNull
  public final TextView videoPlayerGestureTypeTip;

  @NonNull
  public final LinearLayout videoPlayerTabbar;

  @NonNull
  public final TextView videoPlayerTitle;

  @NonNull
  public final LinearLayout videoPlayerTitleBar;

  /**
   * Private, so bind is the only way to create an instance; it stores the references unchecked and
   * relies on bind's null checks.
   */
  private ExperienceVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoPlayView courseMainVideoPlayView, @NonNull ImageView imgReplay,
      @NonNull VideoPlaySpeedChangeView scvVideoPlaySpeed,
      @NonNull ImageButton videoPlayerBackBtn,
      @NonNull LinearLayout videoPlayerBackBtnContainer,
      @NonNull RelativeLayout videoPlayerControllBar,
      @NonNull TextView videoPlayerControllFullDuration,
      @NonNull ImageButton videoPlayerControllPlayBtn,
      @NonNull FrameLayout videoPlayerControllPlayContainer,
      @NonNull TextView videoPlayerControllPlayDuration,
      @NonNull TextView videoPlayerControllPlayingProgress,
      @NonNull PlayerSeekBar videoPlayerControllSeekbar,
      @NonNull FrameLayout videoPlayerControllSeekbarContainer,
      @NonNull RelativeLayout videoPlayerGestureContainer,
      @NonNull ImageView videoPlayerGestureTypeIcon, @NonNull TextView videoPlayerGestureTypeTip,
      @NonNull LinearLayout videoPlayerTabbar, @NonNull TextView videoPlayerTitle,
      @NonNull LinearLayout videoPlayerTitleBar) {
    this.rootView = rootView;
    this.courseMainVideoPlayView = courseMainVideoPlayView;
    this.imgReplay = imgReplay;
    this.scvVideoPlaySpeed = scvVideoPlaySpeed;
    this.videoPlayerBackBtn = videoPlayerBackBtn;
    this.videoPlayerBackBtnContainer = videoPlayerBackBtnContainer;
    this.videoPlayerControllBar = videoPlayerControllBar;
    this.videoPlayerControllFullDuration = videoPlayerControllFullDuration;
    this.videoPlayerControllPlayBtn = videoPlayerControllPlayBtn;
    this.videoPlayerControllPlayContainer = videoPlayerControllPlayContainer;
    this.videoPlayerControllPlayDuration = videoPlayerControllPlayDuration;
    this.videoPlayerControllPlayingProgress = videoPlayerControllPlayingProgress;
    this.videoPlayerControllSeekbar = videoPlayerControllSeekbar;
    this.videoPlayerControllSeekbarContainer = videoPlayerControllSeekbarContainer;
    this.videoPlayerGestureContainer = videoPlayerGestureContainer;
    this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
    this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
    this.videoPlayerTabbar = videoPlayerTabbar;
    this.videoPlayerTitle = videoPlayerTitle;
    this.videoPlayerTitleBar = videoPlayerTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experience_videoplayer, parent, false);
    // The layout is inflated with attachToRoot false and added afterwards so that root stays the
    // layout's own top view; inflating with true would return the parent, which bind would then
    // search and cast instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the layout is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ExperienceVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one shared exit: break leaves id holding the ID
    // that was not found. The block always ends in a return, so control reaches the code after it
    // only through a break.
    missingId: {
      // Lookups follow the sorted order of the ID names and stop at the first failure. For
      // example, if both video_player_tabbar and video_player_title are absent, the exception
      // names only video_player_tabbar.
      id = R.id.course_main_videoplayview;
      VideoPlayView courseMainVideoPlayView = rootView.findViewById(id);
      if (courseMainVideoPlayView == null) {
        break missingId;
      }

      id = R.id.imgReplay;
      ImageView imgReplay = rootView.findViewById(id);
      if (imgReplay == null) {
        break missingId;
      }

      id = R.id.scv_video_play_speed;
      VideoPlaySpeedChangeView scvVideoPlaySpeed = rootView.findViewById(id);
      if (scvVideoPlaySpeed == null) {
        break missingId;
      }

      id = R.id.video_player_back_btn;
      ImageButton videoPlayerBackBtn = rootView.findViewById(id);
      if (videoPlayerBackBtn == null) {
        break missingId;
      }

      id = R.id.video_player_back_btn_container;
      LinearLayout videoPlayerBackBtnContainer = rootView.findViewById(id);
      if (videoPlayerBackBtnContainer == null) {
        break missingId;
      }

      id = R.id.video_player_controll_bar;
      RelativeLayout videoPlayerControllBar = rootView.findViewById(id);
      if (videoPlayerControllBar == null) {
        break missingId;
      }

      id = R.id.video_player_controll_full_duration;
      TextView videoPlayerControllFullDuration = rootView.findViewById(id);
      if (videoPlayerControllFullDuration == null) {
        break missingId;
      }

      id = R.id.video_player_controll_play_btn;
      ImageButton videoPlayerControllPlayBtn = rootView.findViewById(id);
      if (videoPlayerControllPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_player_controll_play_container;
      FrameLayout videoPlayerControllPlayContainer = rootView.findViewById(id);
      if (videoPlayerControllPlayContainer == null) {
        break missingId;
      }

      id = R.id.video_player_controll_play_duration;
      TextView videoPlayerControllPlayDuration = rootView.findViewById(id);
      if (videoPlayerControllPlayDuration == null) {
        break missingId;
      }

      id = R.id.video_player_controll_playing_progress;
      TextView videoPlayerControllPlayingProgress = rootView.findViewById(id);
      if (videoPlayerControllPlayingProgress == null) {
        break missingId;
      }

      id = R.id.video_player_controll_seekbar;
      PlayerSeekBar videoPlayerControllSeekbar = rootView.findViewById(id);
      if (videoPlayerControllSeekbar == null) {
        break missingId;
      }

      id = R.id.video_player_controll_seekbar_container;
      FrameLayout videoPlayerControllSeekbarContainer = rootView.findViewById(id);
      if (videoPlayerControllSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_container;
      RelativeLayout videoPlayerGestureContainer = rootView.findViewById(id);
      if (videoPlayerGestureContainer == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_type_icon;
      ImageView videoPlayerGestureTypeIcon = rootView.findViewById(id);
      if (videoPlayerGestureTypeIcon == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_type_tip;
      TextView videoPlayerGestureTypeTip = rootView.findViewById(id);
      if (videoPlayerGestureTypeTip == null) {
        break missingId;
      }

      id = R.id.video_player_tabbar;
      LinearLayout videoPlayerTabbar = rootView.findViewById(id);
      if (videoPlayerTabbar == null) {
        break missingId;
      }

      id = R.id.video_player_title;
      TextView videoPlayerTitle = rootView.findViewById(id);
      if (videoPlayerTitle == null) {
        break missingId;
      }

      id = R.id.video_player_title_bar;
      LinearLayout videoPlayerTitleBar = rootView.findViewById(id);
      if (videoPlayerTitleBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type,
      // such as the TextViews, so a swap would still compile but wire a field to the wrong view.
      return new ExperienceVideoPlayerBinding((RelativeLayout) rootView, courseMainVideoPlayView,
          imgReplay, scvVideoPlaySpeed, videoPlayerBackBtn, videoPlayerBackBtnContainer,
          videoPlayerControllBar, videoPlayerControllFullDuration, videoPlayerControllPlayBtn,
          videoPlayerControllPlayContainer, videoPlayerControllPlayDuration,
          videoPlayerControllPlayingProgress, videoPlayerControllSeekbar,
          videoPlayerControllSeekbarContainer, videoPlayerGestureContainer,
          videoPlayerGestureTypeIcon, videoPlayerGestureTypeTip, videoPlayerTabbar,
          videoPlayerTitle, videoPlayerTitleBar);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
