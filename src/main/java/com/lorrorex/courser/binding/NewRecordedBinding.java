/*
 * Gathers typed references to twenty-three views of the activity_new_recorded layout into one
 * object with public final fields. An inflate method builds the tree and passes its root to bind,
 * which looks up each child by id in a fixed order. bind builds the binding only when all of them
 * are found; otherwise it throws a NullPointerException naming the first absent id. getRoot
 * exposes the root as a RelativeLayout, and because every field is checked before the constructor
 * runs, none of them is null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.player.view.TrySeeOverView;
import com.lorrorex.courser.threescreen.view.QuestionView;
import com.lorrorex.courser.threescreen.view.RecordedTagListView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;

public final class NewRecordedBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached only through getRoot, which returns
   * it as its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordedPlayView coursePlayView;

  @NonNull
  public final LorroRexDanmakuView danmakuView;

  @NonNull
  public final RelativeLayout eyeCareTip;

  @NonNull
  public final FrameLayout flTestPaper;

  @NonNull
  public final RecordVideoStatusView fullScreenLoading;

  @NonNull
  public final GoldRedPackageView goldRedPackageView;

  @NonNull
  public final LinearLayout imgReplay;

  @NonNull
  public final ImageView imgdownHand;

  @NonNull
  public final ImageView imgupHand;

  @NonNull
  public final ImageView ivCoverTabShow;

  @NonNull
  public final LorroRexWaterMarkView lorrorexWaterMarkView;

  @NonNull
  public final LinearLayout llPrise;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final GoldCoinView signGoldCoinView;

  @NonNull
  public final View vEyesCare;

  @NonNull
  public final VideoCoverView videoCoverView;

  @NonNull
  public final RelativeLayout videoPlayerGestureContainer;

  @NonNull
  public final ImageView videoPlayerGestureTypeIcon;

  @NonNull
  public final TextView videoPlayerGestureTypeTip;

  @NonNull
  public final LiveRoomInputView viewInputView;

  @NonNull
  public final RecordedTagListView viewTaglist;

  @NonNull
  public final TrySeeOverView viewTrySee;

  /**
   * Called only from bind, after all twenty-three lookups have returned non-null views; the
   * parameters come in the same order as the lookups there.
   */
  private NewRecordedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordedPlayView coursePlayView, @NonNull LorroRexDanmakuView danmakuView,
      @NonNull RelativeLayout eyeCareTip, @NonNull FrameLayout flTestPaper,
      @NonNull RecordVideoStatusView fullScreenLoading,
      @NonNull GoldRedPackageView goldRedPackageView, @NonNull LinearLayout imgReplay,
      @NonNull ImageView imgdownHand, @NonNull ImageView imgupHand,
      @NonNull ImageView ivCoverTabShow, @NonNull LorroRexWaterMarkView lorrorexWaterMarkView,
      @NonNull LinearLayout llPrise, @NonNull QuestionView questionView,
      @NonNull LinearLayout replayLayout, @NonNull GoldCoinView signGoldCoinView,
      @NonNull View vEyesCare, @NonNull VideoCoverView videoCoverView,
      @NonNull RelativeLayout videoPlayerGestureContainer,
      @NonNull ImageView videoPlayerGestureTypeIcon, @NonNull TextView videoPlayerGestureTypeTip,
      @NonNull LiveRoomInputView viewInputView, @NonNull RecordedTagListView viewTaglist,
      @NonNull TrySeeOverView viewTrySee) {
    this.rootView = rootView;
    this.coursePlayView = coursePlayView;
    this.danmakuView = danmakuView;
    this.eyeCareTip = eyeCareTip;
    this.flTestPaper = flTestPaper;
    this.fullScreenLoading = fullScreenLoading;
    this.goldRedPackageView = goldRedPackageView;
    this.imgReplay = imgReplay;
    this.imgdownHand = imgdownHand;
    this.imgupHand = imgupHand;
    this.ivCoverTabShow = ivCoverTabShow;
    this.lorrorexWaterMarkView = lorrorexWaterMarkView;
    this.llPrise = llPrise;
    this.questionView = questionView;
    this.replayLayout = replayLayout;
    this.signGoldCoinView = signGoldCoinView;
    this.vEyesCare = vEyesCare;
    this.videoCoverView = videoCoverView;
    this.videoPlayerGestureContainer = videoPlayerGestureContainer;
    this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
    this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
    this.viewInputView = viewInputView;
    this.viewTaglist = viewTaglist;
    this.viewTrySee = viewTrySee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's parent-dependent layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root, which bind needs, instead of
    // parent. parent, when given, still supplies layout params, and attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_new_recorded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecordedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step records the id before searching, so when a lookup breaks out of the block, id
      // names exactly that view for the message below.
      id = R.id.course_main_videoplayview;
      // findViewById searches the root and all its descendants. Assigning its generic result to
      // RecordedPlayView adds a cast, so a view with this id but of another class throws
      // ClassCastException rather than reaching the break.
      RecordedPlayView coursePlayView = rootView.findViewById(R.id.course_main_videoplayview);
      if (coursePlayView == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      LorroRexDanmakuView danmakuView = rootView.findViewById(R.id.danmaku_view);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.eyeCareTip;
      RelativeLayout eyeCareTip = rootView.findViewById(R.id.eyeCareTip);
      if (eyeCareTip == null) {
        break missingId;
      }

      id = R.id.fl_test_paper;
      FrameLayout flTestPaper = rootView.findViewById(R.id.fl_test_paper);
      if (flTestPaper == null) {
        break missingId;
      }

      id = R.id.full_screen_loading;
      RecordVideoStatusView fullScreenLoading = rootView.findViewById(R.id.full_screen_loading);
      if (fullScreenLoading == null) {
        break missingId;
      }

      id = R.id.goldRedPackageView;
      GoldRedPackageView goldRedPackageView = rootView.findViewById(R.id.goldRedPackageView);
      if (goldRedPackageView == null) {
        break missingId;
      }

      id = R.id.imgReplay;
      LinearLayout imgReplay = rootView.findViewById(R.id.imgReplay);
      if (imgReplay == null) {
        break missingId;
      }

      id = R.id.imgdown_hand;
      ImageView imgdownHand = rootView.findViewById(R.id.imgdown_hand);
      if (imgdownHand == null) {
        break missingId;
      }

      id = R.id.imgup_hand;
      ImageView imgupHand = rootView.findViewById(R.id.imgup_hand);
      if (imgupHand == null) {
        break missingId;
      }

      id = R.id.iv_cover_tab_show;
      ImageView ivCoverTabShow = rootView.findViewById(R.id.iv_cover_tab_show);
      if (ivCoverTabShow == null) {
        break missingId;
      }

      id = R.id.lorrorex_water_mark_view;
      LorroRexWaterMarkView lorrorexWaterMarkView = rootView.findViewById(R.id.lorrorex_water_mark_view);
      if (lorrorexWaterMarkView == null) {
        break missingId;
      }

      id = R.id.llPrise;
      // Lookups go by id, not by position, so llPrise can sit anywhere under the root without
      // changing this code; if two views share the id, only the one findViewById returns is bound.
      LinearLayout llPrise = rootView.findViewById(R.id.llPrise);
      if (llPrise == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = rootView.findViewById(R.id.questionView);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.replay_layout;
      LinearLayout replayLayout = rootView.findViewById(R.id.replay_layout);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.signGoldCoinView;
      GoldCoinView signGoldCoinView = rootView.findViewById(R.id.signGoldCoinView);
      if (signGoldCoinView == null) {
        break missingId;
      }

      id = R.id.vEyesCare;
      // Typed as a plain View, so any widget class with this id passes; only a missing id fails
      // this step.
      View vEyesCare = rootView.findViewById(R.id.vEyesCare);
      if (vEyesCare == null) {
        break missingId;
      }

      id = R.id.video_cover_view;
      VideoCoverView videoCoverView = rootView.findViewById(R.id.video_cover_view);
      if (videoCoverView == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_container;
      RelativeLayout videoPlayerGestureContainer = rootView.findViewById(R.id.video_player_gesture_container);
      if (videoPlayerGestureContainer == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_type_icon;
      ImageView videoPlayerGestureTypeIcon = rootView.findViewById(R.id.video_player_gesture_type_icon);
      if (videoPlayerGestureTypeIcon == null) {
        break missingId;
      }

      id = R.id.video_player_gesture_type_tip;
      TextView videoPlayerGestureTypeTip = rootView.findViewById(R.id.video_player_gesture_type_tip);
      if (videoPlayerGestureTypeTip == null) {
        break missingId;
      }

      id = R.id.view_input_view;
      LiveRoomInputView viewInputView = rootView.findViewById(R.id.view_input_view);
      if (viewInputView == null) {
        break missingId;
      }

      id = R.id.view_taglist;
      RecordedTagListView viewTaglist = rootView.findViewById(R.id.view_taglist);
      if (viewTaglist == null) {
        break missingId;
      }

      id = R.id.viewTrySee;
      // This is the last lookup, so reaching the return below means every child was found.
      TrySeeOverView viewTrySee = rootView.findViewById(R.id.viewTrySee);
      if (viewTrySee == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is found, so a root of
      // another type fails with ClassCastException only once all lookups have succeeded.
      return new NewRecordedBinding((RelativeLayout) rootView, coursePlayView, danmakuView,
          eyeCareTip, flTestPaper, fullScreenLoading, goldRedPackageView, imgReplay, imgdownHand,
          imgupHand, ivCoverTabShow, lorrorexWaterMarkView, llPrise, questionView, replayLayout,
          signGoldCoinView, vEyesCare, videoCoverView, videoPlayerGestureContainer,
          videoPlayerGestureTypeIcon, videoPlayerGestureTypeTip, viewInputView, viewTaglist,
          viewTrySee);
    }
    // Reached only through a break. getResourceName expands id into its full resource name, for
    // example one ending in id/viewTrySee when that view is absent, and the message is then thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
