/*
 * Connects the activity_interaction_live layout to typed fields for the live-class screen,
 * including its video areas, chat, question and gift views, gesture feedback, input bar and
 * danmaku overlay. inflate builds the layout and passes its root to bind. bind checks 22 child ids
 * in a fixed order and stops at the first one it cannot find, throwing an exception that names it.
 * The root must be a RelativeLayout, because it is cast to one twice: once as the binding root and
 * once as contentRoot. Callers hold the returned object and read its public final fields.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.view.QuestionView;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;

public final class InteractionLiveActivityViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConnectionMicroPhoneView connectionMicroView;

  /**
   * This always refers to the same object as rootView. bind fills it by casting the root instead
   * of looking up an id, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final SimpleDraweeView imgMainVideoState;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final LinearLayout llMainVideoState;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStudentCameraViewGroup;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final RandomRedPacketView randomRedPacketView;

  @NonNull
  public final RedPacketRainContainView redPacketRainContainView;

  @NonNull
  public final RelativeLayout rlLiveWindow;

  @NonNull
  public final MultiLiveContainer rlMainScreenContent;

  @NonNull
  public final FullScreenLoadingProgress screenLoading;

  @NonNull
  public final GoldCoinView signGoldCoinView;

  @NonNull
  public final TextView tvMainVideoState;

  /**
   * Typed as a plain View, so the lookup accepts any view type that carries the vEyesCare id.
   */
  @NonNull
  public final View vEyesCare;

  @NonNull
  public final RelativeLayout videoPlayerGestureContainer;

  @NonNull
  public final ImageView videoPlayerGestureTypeIcon;

  @NonNull
  public final TextView videoPlayerGestureTypeTip;

  @NonNull
  public final LiveRoomInputView viewInputView;

  @NonNull
  public final LorroRexDanmakuView viewMultiLiveDanmu;

  private InteractionLiveActivityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConnectionMicroPhoneView connectionMicroView, @NonNull RelativeLayout contentRoot,
      @NonNull FrameLayout flChat, @NonNull SimpleDraweeView imgMainVideoState, @NonNull RelativeLayout llLeft,
      @NonNull LinearLayout llMainVideoState, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStudentCameraViewGroup, @NonNull QuestionView questionView,
      @NonNull RandomRedPacketView randomRedPacketView,
      @NonNull RedPacketRainContainView redPacketRainContainView, @NonNull RelativeLayout rlLiveWindow,
      @NonNull MultiLiveContainer rlMainScreenContent, @NonNull FullScreenLoadingProgress screenLoading,
      @NonNull GoldCoinView signGoldCoinView, @NonNull TextView tvMainVideoState, @NonNull View vEyesCare,
      @NonNull RelativeLayout videoPlayerGestureContainer, @NonNull ImageView videoPlayerGestureTypeIcon,
      @NonNull TextView videoPlayerGestureTypeTip, @NonNull LiveRoomInputView viewInputView,
      @NonNull LorroRexDanmakuView viewMultiLiveDanmu) {
    this.rootView = rootView;
    this.connectionMicroView = connectionMicroView;
    this.contentRoot = contentRoot;
    this.flChat = flChat;
    this.imgMainVideoState = imgMainVideoState;
    this.llLeft = llLeft;
    this.llMainVideoState = llMainVideoState;
    this.llRoot = llRoot;
    this.llStudentCameraViewGroup = llStudentCameraViewGroup;
    this.questionView = questionView;
    this.randomRedPacketView = randomRedPacketView;
    this.redPacketRainContainView = redPacketRainContainView;
    this.rlLiveWindow = rlLiveWindow;
    this.rlMainScreenContent = rlMainScreenContent;
    this.screenLoading = screenLoading;
    this.signGoldCoinView = signGoldCoinView;
    this.tvMainVideoState = tvMainVideoState;
    this.vEyesCare = vEyesCare;
    this.videoPlayerGestureContainer = videoPlayerGestureContainer;
    this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
    this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
    this.viewInputView = viewInputView;
    this.viewMultiLiveDanmu = viewMultiLiveDanmu;
  }

  @NonNull
  public static InteractionLiveActivityViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup assigns id first, so a break out of this labeled block leaves id naming the
    // view that was absent. Only that first missing view is reported. For example, if fl_chat and
    // llRoot are both absent, only fl_chat is named, because the checks stop there.
    missingId: {
      id = R.id.connection_micro_view;
      ConnectionMicroPhoneView connectionMicroView = rootView.findViewById(id);
      if (connectionMicroView == null) {
        break missingId;
      }

      // No lookup is needed here: contentRoot is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout. That happens before any later id
      // check, and the failure skips the missing-id message entirely.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.fl_chat;
      FrameLayout flChat = rootView.findViewById(id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.imgMainVideoState;
      SimpleDraweeView imgMainVideoState = rootView.findViewById(id);
      if (imgMainVideoState == null) {
        break missingId;
      }

      id = R.id.llLeft;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llMainVideoState;
      LinearLayout llMainVideoState = rootView.findViewById(id);
      if (llMainVideoState == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llStudentCameraViewGroup;
      LinearLayout llStudentCameraViewGroup = rootView.findViewById(id);
      if (llStudentCameraViewGroup == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.randomRedPacketView;
      RandomRedPacketView randomRedPacketView = rootView.findViewById(id);
      if (randomRedPacketView == null) {
        break missingId;
      }

      id = R.id.redPacketRainContainView;
      RedPacketRainContainView redPacketRainContainView = rootView.findViewById(id);
      if (redPacketRainContainView == null) {
        break missingId;
      }

      id = R.id.rlLiveWindow;
      RelativeLayout rlLiveWindow = rootView.findViewById(id);
      if (rlLiveWindow == null) {
        break missingId;
      }

      id = R.id.rlMainScreenContent;
      MultiLiveContainer rlMainScreenContent = rootView.findViewById(id);
      if (rlMainScreenContent == null) {
        break missingId;
      }

      id = R.id.screenLoading;
      FullScreenLoadingProgress screenLoading = rootView.findViewById(id);
      if (screenLoading == null) {
        break missingId;
      }

      id = R.id.signGoldCoinView;
      GoldCoinView signGoldCoinView = rootView.findViewById(id);
      if (signGoldCoinView == null) {
        break missingId;
      }

      id = R.id.tvMainVideoState;
      TextView tvMainVideoState = rootView.findViewById(id);
      if (tvMainVideoState == null) {
        break missingId;
      }

      id = R.id.vEyesCare;
      // The plain View type matches whatever view has this id, so this check fails only when the
      // id is absent, never because of a type mismatch.
      View vEyesCare = rootView.findViewById(id);
      if (vEyesCare == null) {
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

      id = R.id.view_input_view;
      LiveRoomInputView viewInputView = rootView.findViewById(id);
      if (viewInputView == null) {
        break missingId;
      }

      id = R.id.view_multi_live_danmu;
      LorroRexDanmakuView viewMultiLiveDanmu = rootView.findViewById(id);
      if (viewMultiLiveDanmu == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as contentRoot, so getRoot and
      // contentRoot return the same instance. Argument order must match the constructor parameters
      // one for one, because several of them share a type and a misordered argument would still
      // compile.
      return new InteractionLiveActivityViewBinding((RelativeLayout) rootView, connectionMicroView,
          contentRoot, flChat, imgMainVideoState, llLeft, llMainVideoState, llRoot,
          llStudentCameraViewGroup, questionView, randomRedPacketView, redPacketRainContainView,
          rlLiveWindow, rlMainScreenContent, screenLoading, signGoldCoinView, tvMainVideoState,
          vEyesCare, videoPlayerGestureContainer, videoPlayerGestureTypeIcon,
          videoPlayerGestureTypeTip, viewInputView, viewMultiLiveDanmu);
    }
    // The last id assigned before the break is turned into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InteractionLiveActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the root goes and
    // which layout params it receives.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionLiveActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build layout params
    // while the addView below does the only attach. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_interaction_live, parent, false);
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
