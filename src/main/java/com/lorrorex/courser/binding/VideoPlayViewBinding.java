/*
 * Holds typed references to the views of the view_player_videoplayview layout, whose root is a
 * VideoPlayView holding an IjkVideoView, a DanmakuSurfaceView, control and title bars, gesture and
 * guide overlays, a landscape send row and three included sub-layouts. The inflate overloads
 * inflate that layout and hand its root to bind. bind looks up every child by id in a fixed order,
 * wraps the three included layouts in their own binding classes and passes everything to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so no partly filled instance is built.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lorrorex.courser.player.view.MyEditView;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;
import com.lorrorex.courser.player.view.VideoPlayView;
import com.lorrorex.player.widget.IjkVideoView;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

public final class VideoPlayViewBinding implements ViewBinding {

  /**
   * Root of the layout, typed as the custom VideoPlayView and returned by getRoot; unlike the
   * other fields it is private.
   */
  @NonNull
  private final VideoPlayView rootView;

  /**
   * Each view field below is filled from the id whose snake-case spelling matches its name, e.g.
   * btnSendLandscape from btn_send_landscape and videoVideoplayview from video_videoplayview.
   */
  @NonNull
  public final Button btnSendLandscape;

  @NonNull
  public final LinearLayout danmaSendContentLandscape;

  /**
   * Typed as the custom MyEditView, so the element under et_sendmessage_landscape must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyEditView etSendmessageLandscape;

  @NonNull
  public final FrameLayout expressionContainerLandscape;

  @NonNull
  public final ImageView imgExpressionLandscape;

  @NonNull
  public final ImageView imgKeyboardLandscape;

  @NonNull
  public final ImageView ivShowDanmakuSwitch;

  @NonNull
  public final LinearLayout llExtBtsView;

  /**
   * Custom VideoPlaySpeedChangeView; the same type rule as for the edit view applies to the
   * element under scv_video_play_speed.
   */
  @NonNull
  public final VideoPlaySpeedChangeView scvVideoPlaySpeed;

  @NonNull
  public final TextView tvNumLandscape;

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

  /**
   * Custom PlayerSeekBar; bind assigns whatever view is found under video_player_controll_seekbar
   * to this type.
   */
  @NonNull
  public final PlayerSeekBar videoPlayerControllSeekbar;

  @NonNull
  public final FrameLayout videoPlayerControllSeekbarContainer;

  @NonNull
  public final ImageView videoPlayerFeedback;

  @NonNull
  public final RelativeLayout videoPlayerGestureContainer;

  @NonNull
  public final ImageView videoPlayerGestureTypeIcon;

  @NonNull
  public final TextView videoPlayerGestureTypeTip;

  @NonNull
  public final FrameLayout videoPlayerGuideCloseContainer;

  @NonNull
  public final LinearLayout videoPlayerGuideContainer;

  @NonNull
  public final TextView videoPlayerGuideText;

  /**
   * Declared as plain View, so bind accepts any widget under video_player_mask_view; callers
   * needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View videoPlayerMaskView;

  /**
   * Not a view but the binding of the layout included under video_player_no_net, built by
   * VideoPlayErrorBinding.bind on the found view; that layout's own children are reached through
   * it.
   */
  @NonNull
  public final VideoPlayErrorBinding videoPlayerNoNet;

  @NonNull
  public final ImageButton videoPlayerPlayBtn;

  @NonNull
  public final LinearLayout videoPlayerProgressbar;

  /**
   * Binding of the included view found under video_player_recommend_view, built with
   * RecommendVideoItemBinding.bind.
   */
  @NonNull
  public final RecommendVideoItemBinding videoPlayerRecommendView;

  @NonNull
  public final LinearLayout videoPlayerTabbar;

  @NonNull
  public final TextView videoPlayerTitle;

  @NonNull
  public final LinearLayout videoPlayerTitleBar;

  /**
   * The IjkVideoView found under video_videoplayview; this class only stores the reference and
   * sets nothing on it.
   */
  @NonNull
  public final IjkVideoView videoVideoplayview;

  @NonNull
  public final RelativeLayout videoVideoplayviewLayout;

  /**
   * DanmakuSurfaceView from the master.flame.danmaku library, stored exactly as found.
   */
  @NonNull
  public final DanmakuSurfaceView viewDanmaku;

  /**
   * Binding for the view included under view_try_see_tips, which is the last lookup bind performs.
   */
  @NonNull
  public final ViewTrySeeTipsBinding viewTrySeeTips;

  /**
   * Private; instances come only from bind, which supplies every argument after its null checks,
   * so the NonNull annotations hold for all fields.
   */
  private VideoPlayViewBinding(@NonNull VideoPlayView rootView,
      @NonNull Button btnSendLandscape,
      @NonNull LinearLayout danmaSendContentLandscape,
      @NonNull MyEditView etSendmessageLandscape,
      @NonNull FrameLayout expressionContainerLandscape,
      @NonNull ImageView imgExpressionLandscape,
      @NonNull ImageView imgKeyboardLandscape,
      @NonNull ImageView ivShowDanmakuSwitch,
      @NonNull LinearLayout llExtBtsView,
      @NonNull VideoPlaySpeedChangeView scvVideoPlaySpeed,
      @NonNull TextView tvNumLandscape,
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
      @NonNull ImageView videoPlayerFeedback,
      @NonNull RelativeLayout videoPlayerGestureContainer,
      @NonNull ImageView videoPlayerGestureTypeIcon,
      @NonNull TextView videoPlayerGestureTypeTip,
      @NonNull FrameLayout videoPlayerGuideCloseContainer,
      @NonNull LinearLayout videoPlayerGuideContainer,
      @NonNull TextView videoPlayerGuideText,
      @NonNull View videoPlayerMaskView,
      @NonNull VideoPlayErrorBinding videoPlayerNoNet,
      @NonNull ImageButton videoPlayerPlayBtn,
      @NonNull LinearLayout videoPlayerProgressbar,
      @NonNull RecommendVideoItemBinding videoPlayerRecommendView,
      @NonNull LinearLayout videoPlayerTabbar,
      @NonNull TextView videoPlayerTitle,
      @NonNull LinearLayout videoPlayerTitleBar,
      @NonNull IjkVideoView videoVideoplayview,
      @NonNull RelativeLayout videoVideoplayviewLayout,
      @NonNull DanmakuSurfaceView viewDanmaku,
      @NonNull ViewTrySeeTipsBinding viewTrySeeTips) {
    this.rootView = rootView;
    this.btnSendLandscape = btnSendLandscape;
    this.danmaSendContentLandscape = danmaSendContentLandscape;
    this.etSendmessageLandscape = etSendmessageLandscape;
    this.expressionContainerLandscape = expressionContainerLandscape;
    this.imgExpressionLandscape = imgExpressionLandscape;
    this.imgKeyboardLandscape = imgKeyboardLandscape;
    this.ivShowDanmakuSwitch = ivShowDanmakuSwitch;
    this.llExtBtsView = llExtBtsView;
    this.scvVideoPlaySpeed = scvVideoPlaySpeed;
    this.tvNumLandscape = tvNumLandscape;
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
    this.videoPlayerFeedback = videoPlayerFeedback;
    this.videoPlayerGestureContainer = videoPlayerGestureContainer;
    this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
    this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
    this.videoPlayerGuideCloseContainer = videoPlayerGuideCloseContainer;
    this.videoPlayerGuideContainer = videoPlayerGuideContainer;
    this.videoPlayerGuideText = videoPlayerGuideText;
    this.videoPlayerMaskView = videoPlayerMaskView;
    this.videoPlayerNoNet = videoPlayerNoNet;
    this.videoPlayerPlayBtn = videoPlayerPlayBtn;
    this.videoPlayerProgressbar = videoPlayerProgressbar;
    this.videoPlayerRecommendView = videoPlayerRecommendView;
    this.videoPlayerTabbar = videoPlayerTabbar;
    this.videoPlayerTitle = videoPlayerTitle;
    this.videoPlayerTitleBar = videoPlayerTitleBar;
    this.videoVideoplayview = videoVideoplayview;
    this.videoVideoplayviewLayout = videoVideoplayviewLayout;
    this.viewDanmaku = viewDanmaku;
    this.viewTrySeeTips = viewTrySeeTips;
  }

  @Override
  @NonNull
  public VideoPlayView getRoot() {
    // Returns the root bind received, typed as VideoPlayView, so callers can use its own methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static VideoPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent and bind receives the VideoPlayView; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_videoplayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; each step sets it before findViewById, so a break out
    // of the labeled block leaves it naming the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first failure is reported, e.g. if both
      // btn_send_landscape and view_danmaku are absent, the error names btn_send_landscape.
      id = R.id.btn_send_landscape;
      Button btnSendLandscape = rootView.findViewById(id);
      if (btnSendLandscape == null) {
        break missingId;
      }

      id = R.id.danma_send_content_landscape;
      LinearLayout danmaSendContentLandscape = rootView.findViewById(id);
      if (danmaSendContentLandscape == null) {
        break missingId;
      }

      id = R.id.et_sendmessage_landscape;
      // findViewById takes its type from the assignment, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      MyEditView etSendmessageLandscape = rootView.findViewById(id);
      if (etSendmessageLandscape == null) {
        break missingId;
      }

      id = R.id.expression_container_landscape;
      FrameLayout expressionContainerLandscape = rootView.findViewById(id);
      if (expressionContainerLandscape == null) {
        break missingId;
      }

      id = R.id.img_expression_landscape;
      ImageView imgExpressionLandscape = rootView.findViewById(id);
      if (imgExpressionLandscape == null) {
        break missingId;
      }

      id = R.id.img_keyboard_landscape;
      ImageView imgKeyboardLandscape = rootView.findViewById(id);
      if (imgKeyboardLandscape == null) {
        break missingId;
      }

      id = R.id.iv_show_danmaku_switch;
      ImageView ivShowDanmakuSwitch = rootView.findViewById(id);
      if (ivShowDanmakuSwitch == null) {
        break missingId;
      }

      id = R.id.ll_ext_bts_view;
      LinearLayout llExtBtsView = rootView.findViewById(id);
      if (llExtBtsView == null) {
        break missingId;
      }

      id = R.id.scv_video_play_speed;
      VideoPlaySpeedChangeView scvVideoPlaySpeed = rootView.findViewById(id);
      if (scvVideoPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_num_landscape;
      TextView tvNumLandscape = rootView.findViewById(id);
      if (tvNumLandscape == null) {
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

      id = R.id.video_player_feedback;
      ImageView videoPlayerFeedback = rootView.findViewById(id);
      if (videoPlayerFeedback == null) {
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

      id = R.id.video_player_guide_close_container;
      FrameLayout videoPlayerGuideCloseContainer = rootView.findViewById(id);
      if (videoPlayerGuideCloseContainer == null) {
        break missingId;
      }

      id = R.id.video_player_guide_container;
      LinearLayout videoPlayerGuideContainer = rootView.findViewById(id);
      if (videoPlayerGuideContainer == null) {
        break missingId;
      }

      id = R.id.video_player_guide_text;
      TextView videoPlayerGuideText = rootView.findViewById(id);
      if (videoPlayerGuideText == null) {
        break missingId;
      }

      id = R.id.video_player_mask_view;
      // Only View is required here, so any widget under this id passes the check.
      View videoPlayerMaskView = rootView.findViewById(id);
      if (videoPlayerMaskView == null) {
        break missingId;
      }

      id = R.id.video_player_no_net;
      // The included layout's root is looked up as a plain View and checked for null before it is
      // wrapped.
      View videoPlayerNoNet = rootView.findViewById(id);
      if (videoPlayerNoNet == null) {
        break missingId;
      }
      // Only the included view is passed, so the nested bind looks up that layout's children
      // inside it rather than across the whole player view; id is not reassigned by this step.
      VideoPlayErrorBinding binding_videoPlayerNoNet = VideoPlayErrorBinding.bind(videoPlayerNoNet);

      id = R.id.video_player_play_btn;
      ImageButton videoPlayerPlayBtn = rootView.findViewById(id);
      if (videoPlayerPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_player_progressbar;
      LinearLayout videoPlayerProgressbar = rootView.findViewById(id);
      if (videoPlayerProgressbar == null) {
        break missingId;
      }

      id = R.id.video_player_recommend_view;
      View videoPlayerRecommendView = rootView.findViewById(id);
      if (videoPlayerRecommendView == null) {
        break missingId;
      }
      // Same wrapping for the recommend view; its children are resolved only within the included
      // view.
      RecommendVideoItemBinding binding_videoPlayerRecommendView = RecommendVideoItemBinding.bind(videoPlayerRecommendView);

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

      id = R.id.video_videoplayview;
      // The IjkVideoView is located like any other child; nothing about its playback state is
      // touched here.
      IjkVideoView videoVideoplayview = rootView.findViewById(id);
      if (videoVideoplayview == null) {
        break missingId;
      }

      id = R.id.video_videoplayview_layout;
      RelativeLayout videoVideoplayviewLayout = rootView.findViewById(id);
      if (videoVideoplayviewLayout == null) {
        break missingId;
      }

      id = R.id.view_danmaku;
      DanmakuSurfaceView viewDanmaku = rootView.findViewById(id);
      if (viewDanmaku == null) {
        break missingId;
      }

      id = R.id.view_try_see_tips;
      View viewTrySeeTips = rootView.findViewById(id);
      if (viewTrySeeTips == null) {
        break missingId;
      }
      // The last included layout, wrapped after its null check like the other two.
      ViewTrySeeTipsBinding binding_viewTrySeeTips = ViewTrySeeTipsBinding.bind(viewTrySeeTips);

      // Reached only when all 39 lookups succeeded; the root is cast to VideoPlayView only now, so
      // a root of another type fails with ClassCastException after every child was found.
      return new VideoPlayViewBinding((VideoPlayView) rootView, btnSendLandscape,
          danmaSendContentLandscape, etSendmessageLandscape, expressionContainerLandscape,
          imgExpressionLandscape, imgKeyboardLandscape, ivShowDanmakuSwitch, llExtBtsView,
          scvVideoPlaySpeed, tvNumLandscape, videoPlayerBackBtn, videoPlayerBackBtnContainer,
          videoPlayerControllBar, videoPlayerControllFullDuration, videoPlayerControllPlayBtn,
          videoPlayerControllPlayContainer, videoPlayerControllPlayDuration,
          videoPlayerControllPlayingProgress, videoPlayerControllSeekbar,
          videoPlayerControllSeekbarContainer, videoPlayerFeedback, videoPlayerGestureContainer,
          videoPlayerGestureTypeIcon, videoPlayerGestureTypeTip, videoPlayerGuideCloseContainer,
          videoPlayerGuideContainer, videoPlayerGuideText, videoPlayerMaskView,
          binding_videoPlayerNoNet, videoPlayerPlayBtn, videoPlayerProgressbar,
          binding_videoPlayerRecommendView, videoPlayerTabbar, videoPlayerTitle,
          videoPlayerTitleBar, videoVideoplayview, videoVideoplayviewLayout, viewDanmaku,
          binding_viewTrySeeTips);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName makes the
    // message name the resource, e.g. video_player_title, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
