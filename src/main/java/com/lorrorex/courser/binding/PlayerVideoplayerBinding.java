/*
 * Binds the view tree of R.layout.activity_player_videoplayer to typed fields. inflate builds the
 * tree, bind finds 44 views by id beneath the root, and the private constructor stores them with
 * the root cast to RelativeLayout. All 44 are required: the first lookup that returns null ends
 * the search, and bind throws with that id's resource name, so no binding ever holds a null field.
 * The views range from standard widgets to app types such as VideoPlayView and PlayerSeekBar. This
 * class only keeps final references to them and sets no state on any of them.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.player.view.MyEditView;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.player.view.TrySeeOverView;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;
import com.lorrorex.courser.player.view.VideoPlayView;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

/**
 * Callers reach the root through getRoot and each child through its public final field. Field
 * names are the camelCase form of the layout ids, for example R.id.btn_send_landscape becomes
 * btnSendLandscape and R.id.imgdown_hand becomes imgdownHand.
 */
public final class PlayerVideoplayerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that class before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every typed field here, this is filled by the generic findViewById, whose result is cast
   * on assignment in bind. A view with this id that is not a Button throws ClassCastException
   * there, not the missing-view NullPointerException.
   */
  @NonNull
  public final Button btCancel;

  /**
   * Declared as ImageView, so the view under R.id.btEyesCare must be an ImageView or a subclass;
   * an ImageButton, for instance, would also satisfy the cast.
   */
  @NonNull
  public final ImageView btEyesCare;

  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btnSendLandscape;

  /**
   * Custom view found by id like the rest; bind checks only that it exists and is of this class,
   * and neither reads nor configures it.
   */
  @NonNull
  public final VideoPlayView courseMainVideoplayview;

  @NonNull
  public final LinearLayout danmaSendContent;

  @NonNull
  public final MyEditView etSendmessageLandscape;

  @NonNull
  public final FrameLayout expressionContainerLandscape;

  @NonNull
  public final RelativeLayout eyeCareTip;

  @NonNull
  public final HotPointParent hotPointParent;

  @NonNull
  public final ImageView imgCut;

  @NonNull
  public final ImageView imgCutTip;

  @NonNull
  public final ImageView imgExpressionLandscape;

  @NonNull
  public final ImageView imgKeyboardLandscape;

  @NonNull
  public final ImageView imgReplay;

  @NonNull
  public final ImageView imgdownHand;

  @NonNull
  public final ImageView imgupHand;

  @NonNull
  public final ImageView ivShowDanmakuSwitch;

  @NonNull
  public final LinearLayout llExtBtsView;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final VideoPlaySpeedChangeView scvVideoPlaySpeed;

  /**
   * Held as a TableLayout; nothing in this class adds rows to it or changes its content.
   */
  @NonNull
  public final TableLayout tlVideoDebugInfo;

  @NonNull
  public final TextView tvNumLandscape;

  @NonNull
  public final LinearLayout unusedview;

  /**
   * Typed as plain View, so any view class under R.id.vEyesCare passes the cast; only its absence
   * can make bind fail on this id.
   */
  @NonNull
  public final View vEyesCare;

  @NonNull
  public final ImageButton videoPlayerBackBtn;

  @NonNull
  public final LinearLayout videoPlayerBackBtnContainer;

  @NonNull
  public final RelativeLayout videoPlayerControllBar;

  /**
   * One of several TextView fields. Because they share a type, a swapped id in bind would still
   * compile and cast cleanly, so the pairing of each R.id constant with its local is the only
   * guard.
   */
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
   * Looked up from the root independently of videoPlayerControllSeekbarContainer. findViewById
   * searches all descendants, so bind does not require one of these views to be the other's
   * parent.
   */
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
   * Stored as found; bind neither prepares nor starts this surface view.
   */
  @NonNull
  public final DanmakuSurfaceView viewDanmaku;

  @NonNull
  public final TrySeeOverView viewTrySee;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The argument order must match the call in bind exactly, since many parameters share a type and
   * a swap would compile but store the wrong view in a field.
   */
  private PlayerVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull ImageView btEyesCare, @NonNull Button btReset, @NonNull Button btSubmit,
      @NonNull Button btnSendLandscape, @NonNull VideoPlayView courseMainVideoplayview,
      @NonNull LinearLayout danmaSendContent, @NonNull MyEditView etSendmessageLandscape,
      @NonNull FrameLayout expressionContainerLandscape, @NonNull RelativeLayout eyeCareTip,
      @NonNull HotPointParent hotPointParent, @NonNull ImageView imgCut,
      @NonNull ImageView imgCutTip, @NonNull ImageView imgExpressionLandscape,
      @NonNull ImageView imgKeyboardLandscape, @NonNull ImageView imgReplay,
      @NonNull ImageView imgdownHand, @NonNull ImageView imgupHand,
      @NonNull ImageView ivShowDanmakuSwitch, @NonNull LinearLayout llExtBtsView,
      @NonNull LinearLayout llReset, @NonNull VideoPlaySpeedChangeView scvVideoPlaySpeed,
      @NonNull TableLayout tlVideoDebugInfo, @NonNull TextView tvNumLandscape,
      @NonNull LinearLayout unusedview, @NonNull View vEyesCare,
      @NonNull ImageButton videoPlayerBackBtn, @NonNull LinearLayout videoPlayerBackBtnContainer,
      @NonNull RelativeLayout videoPlayerControllBar,
      @NonNull TextView videoPlayerControllFullDuration,
      @NonNull ImageButton videoPlayerControllPlayBtn,
      @NonNull FrameLayout videoPlayerControllPlayContainer,
      @NonNull TextView videoPlayerControllPlayDuration,
      @NonNull TextView videoPlayerControllPlayingProgress,
      @NonNull PlayerSeekBar videoPlayerControllSeekbar,
      @NonNull FrameLayout videoPlayerControllSeekbarContainer,
      @NonNull RelativeLayout videoPlayerGestureContainer, @NonNull ImageView videoPlayerGestureTypeIcon,
      @NonNull TextView videoPlayerGestureTypeTip, @NonNull LinearLayout videoPlayerTabbar,
      @NonNull TextView videoPlayerTitle, @NonNull LinearLayout videoPlayerTitleBar,
      @NonNull DanmakuSurfaceView viewDanmaku, @NonNull TrySeeOverView viewTrySee) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btEyesCare = btEyesCare;
    this.btReset = btReset;
    this.btSubmit = btSubmit;
    this.btnSendLandscape = btnSendLandscape;
    this.courseMainVideoplayview = courseMainVideoplayview;
    this.danmaSendContent = danmaSendContent;
    this.etSendmessageLandscape = etSendmessageLandscape;
    this.expressionContainerLandscape = expressionContainerLandscape;
    this.eyeCareTip = eyeCareTip;
    this.hotPointParent = hotPointParent;
    this.imgCut = imgCut;
    this.imgCutTip = imgCutTip;
    this.imgExpressionLandscape = imgExpressionLandscape;
    this.imgKeyboardLandscape = imgKeyboardLandscape;
    this.imgReplay = imgReplay;
    this.imgdownHand = imgdownHand;
    this.imgupHand = imgupHand;
    this.ivShowDanmakuSwitch = ivShowDanmakuSwitch;
    this.llExtBtsView = llExtBtsView;
    this.llReset = llReset;
    this.scvVideoPlaySpeed = scvVideoPlaySpeed;
    this.tlVideoDebugInfo = tlVideoDebugInfo;
    this.tvNumLandscape = tvNumLandscape;
    this.unusedview = unusedview;
    this.vEyesCare = vEyesCare;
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
    this.viewDanmaku = viewDanmaku;
    this.viewTrySee = viewTrySee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, which is the view inflate produced when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static PlayerVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while attachToRoot
    // false keeps the returned view the inflated root itself. The explicit addView below does the
    // attaching, and with attachToParent true the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_player_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, so if a view is missing bind throws while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static PlayerVideoplayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block makes every failed lookup jump past the return to the throw below,
    // carrying the id last stored in id. Reaching the return means all 44 views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, if both R.id.imgCut and R.id.viewTrySee are absent, the
      // message names imgCut.
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btEyesCare;
      ImageView btEyesCare = rootView.findViewById(id);
      if (btEyesCare == null) {
        break missingId;
      }

      id = R.id.btReset;
      Button btReset = rootView.findViewById(id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // Ids in the layout mix camelCase and snake_case, as here with btn_send_landscape. Only the
      // R.id constant has to match the layout's id; the local and field take its camelCase form.
      id = R.id.btn_send_landscape;
      Button btnSendLandscape = rootView.findViewById(id);
      if (btnSendLandscape == null) {
        break missingId;
      }

      id = R.id.course_main_videoplayview;
      VideoPlayView courseMainVideoplayview = rootView.findViewById(id);
      if (courseMainVideoplayview == null) {
        break missingId;
      }

      id = R.id.danma_send_content;
      LinearLayout danmaSendContent = rootView.findViewById(id);
      if (danmaSendContent == null) {
        break missingId;
      }

      id = R.id.et_sendmessage_landscape;
      MyEditView etSendmessageLandscape = rootView.findViewById(id);
      if (etSendmessageLandscape == null) {
        break missingId;
      }

      id = R.id.expression_container_landscape;
      FrameLayout expressionContainerLandscape = rootView.findViewById(id);
      if (expressionContainerLandscape == null) {
        break missingId;
      }

      id = R.id.eyeCareTip;
      RelativeLayout eyeCareTip = rootView.findViewById(id);
      if (eyeCareTip == null) {
        break missingId;
      }

      id = R.id.hot_point_parent;
      HotPointParent hotPointParent = rootView.findViewById(id);
      if (hotPointParent == null) {
        break missingId;
      }

      id = R.id.imgCut;
      ImageView imgCut = rootView.findViewById(id);
      if (imgCut == null) {
        break missingId;
      }

      id = R.id.imgCutTip;
      ImageView imgCutTip = rootView.findViewById(id);
      if (imgCutTip == null) {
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

      id = R.id.imgReplay;
      ImageView imgReplay = rootView.findViewById(id);
      if (imgReplay == null) {
        break missingId;
      }

      id = R.id.imgdown_hand;
      ImageView imgdownHand = rootView.findViewById(id);
      if (imgdownHand == null) {
        break missingId;
      }

      id = R.id.imgup_hand;
      ImageView imgupHand = rootView.findViewById(id);
      if (imgupHand == null) {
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

      id = R.id.llReset;
      LinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.scv_video_play_speed;
      VideoPlaySpeedChangeView scvVideoPlaySpeed = rootView.findViewById(id);
      if (scvVideoPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tl_video_debug_info;
      TableLayout tlVideoDebugInfo = rootView.findViewById(id);
      if (tlVideoDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_num_landscape;
      TextView tvNumLandscape = rootView.findViewById(id);
      if (tvNumLandscape == null) {
        break missingId;
      }

      id = R.id.unusedview;
      LinearLayout unusedview = rootView.findViewById(id);
      if (unusedview == null) {
        break missingId;
      }

      id = R.id.vEyesCare;
      View vEyesCare = rootView.findViewById(id);
      if (vEyesCare == null) {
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

      id = R.id.view_danmaku;
      DanmakuSurfaceView viewDanmaku = rootView.findViewById(id);
      if (viewDanmaku == null) {
        break missingId;
      }

      // Last check. Once it passes every local is non-null, which is what the @NonNull annotations
      // on the constructor parameters and fields rely on.
      id = R.id.viewTrySee;
      TrySeeOverView viewTrySee = rootView.findViewById(id);
      if (viewTrySee == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. bind called on any
      // other view type throws ClassCastException here, even after all 44 lookups succeeded.
      return new PlayerVideoplayerBinding((RelativeLayout) rootView, btCancel, btEyesCare, btReset,
          btSubmit, btnSendLandscape, courseMainVideoplayview, danmaSendContent,
          etSendmessageLandscape, expressionContainerLandscape, eyeCareTip, hotPointParent, imgCut,
          imgCutTip, imgExpressionLandscape, imgKeyboardLandscape, imgReplay, imgdownHand, imgupHand,
          ivShowDanmakuSwitch, llExtBtsView, llReset, scvVideoPlaySpeed, tlVideoDebugInfo,
          tvNumLandscape, unusedview, vEyesCare, videoPlayerBackBtn, videoPlayerBackBtnContainer,
          videoPlayerControllBar, videoPlayerControllFullDuration, videoPlayerControllPlayBtn,
          videoPlayerControllPlayContainer, videoPlayerControllPlayDuration,
          videoPlayerControllPlayingProgress, videoPlayerControllSeekbar,
          videoPlayerControllSeekbarContainer, videoPlayerGestureContainer,
          videoPlayerGestureTypeIcon, videoPlayerGestureTypeTip, videoPlayerTabbar, videoPlayerTitle,
          videoPlayerTitleBar, viewDanmaku, viewTrySee);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/viewTrySee, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
