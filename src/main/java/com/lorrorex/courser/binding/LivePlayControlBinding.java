/*
 * Binds the live play control layout, rooted at a LiveControlView, to typed fields for its
 * children. Two of those children are included layouts: the views found under liveControlCenter
 * and liveControlWatermark are passed to the bind methods of LivePlayControlCenterBinding and
 * VideoWatermarkBinding, so those fields hold nested bindings rather than views. bind checks nine
 * ids in a fixed order and throws a NullPointerException naming the first one missing. The inflate
 * overloads inflate the layout and then delegate to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.LiveControlView;
import com.lorrorex.courser.live.widget.LiveVideoView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.lx_gold.view.GoldCoinView;

public final class LivePlayControlBinding implements ViewBinding {
  @NonNull
  private final LiveControlView root;

  @NonNull
  public final ImageView imgCut;

  /**
   * Nested binding for the included center controls, so the views inside that layout are reached
   * through this object and not through fields of this class.
   */
  @NonNull
  public final LivePlayControlCenterBinding liveControlCenter;

  @NonNull
  public final VideoWatermarkBinding liveControlWatermark;

  @NonNull
  public final LiveVideoView liveVideoView;

  @NonNull
  public final GoldCoinView signGoldCoinView;

  @NonNull
  public final LiveRoomInputView softShowInput;

  @NonNull
  public final View vEyesCare;

  @NonNull
  public final VideoCoverView videoCoverView;

  @NonNull
  public final LorroRexDanmakuView videoPlayerLiveDanmaku;

  private LivePlayControlBinding(@NonNull LiveControlView root, @NonNull ImageView imgCut,
      @NonNull LivePlayControlCenterBinding liveControlCenter,
      @NonNull VideoWatermarkBinding liveControlWatermark, @NonNull LiveVideoView liveVideoView,
      @NonNull GoldCoinView signGoldCoinView, @NonNull LiveRoomInputView softShowInput,
      @NonNull View vEyesCare, @NonNull VideoCoverView videoCoverView,
      @NonNull LorroRexDanmakuView videoPlayerLiveDanmaku) {
    this.root = root;
    this.imgCut = imgCut;
    this.liveControlCenter = liveControlCenter;
    this.liveControlWatermark = liveControlWatermark;
    this.liveVideoView = liveVideoView;
    this.signGoldCoinView = signGoldCoinView;
    this.softShowInput = softShowInput;
    this.vEyesCare = vEyesCare;
    this.videoCoverView = videoCoverView;
    this.videoPlayerLiveDanmaku = videoPlayerLiveDanmaku;
  }

  /**
   * Each nested bind runs as soon as its container is found, not after all checks. An exception
   * thrown from inside it leaves this method before later ids such as liveVideoView are looked up.
   */
  @NonNull
  public static LivePlayControlBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imgCut;
      ImageView imgCut = rootView.findViewById(id);
      if (imgCut == null) {
        break missingId;
      }

      id = R.id.liveControlCenter;
      View liveControlCenter = rootView.findViewById(id);
      if (liveControlCenter == null) {
        break missingId;
      }
      // Built in lookup order, between the checks. Anything this call throws propagates to the
      // caller unchanged rather than through the label below.
      LivePlayControlCenterBinding binding_liveControlCenter = LivePlayControlCenterBinding.bind(liveControlCenter);

      id = R.id.liveControlWatermark;
      View liveControlWatermark = rootView.findViewById(id);
      if (liveControlWatermark == null) {
        break missingId;
      }
      VideoWatermarkBinding binding_liveControlWatermark = VideoWatermarkBinding.bind(liveControlWatermark);

      id = R.id.liveVideoView;
      LiveVideoView liveVideoView = rootView.findViewById(id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.signGoldCoinView;
      GoldCoinView signGoldCoinView = rootView.findViewById(id);
      if (signGoldCoinView == null) {
        break missingId;
      }

      id = R.id.soft_show_input;
      LiveRoomInputView softShowInput = rootView.findViewById(id);
      if (softShowInput == null) {
        break missingId;
      }

      id = R.id.vEyesCare;
      View vEyesCare = rootView.findViewById(id);
      if (vEyesCare == null) {
        break missingId;
      }

      id = R.id.video_cover_view;
      VideoCoverView videoCoverView = rootView.findViewById(id);
      if (videoCoverView == null) {
        break missingId;
      }

      id = R.id.video_player_live_danmaku;
      LorroRexDanmakuView videoPlayerLiveDanmaku = rootView.findViewById(id);
      if (videoPlayerLiveDanmaku == null) {
        break missingId;
      }

      // The cast of rootView comes after all nine lookups, so a root of the wrong type shows up as
      // ClassCastException only when every id has resolved.
      return new LivePlayControlBinding((LiveControlView) rootView, imgCut,
          binding_liveControlCenter, binding_liveControlWatermark, liveVideoView, signGoldCoinView,
          softShowInput, vEyesCare, videoCoverView, videoPlayerLiveDanmaku);
    }
    // Resolves the id left by the break to its resource name, so the message names the first view
    // that failed in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation because attachToRoot is false. The
   * root is added by addView only when attachToParent is true, and that path needs a non-null
   * parent.
   */
  @NonNull
  public static LivePlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_playcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LiveControlView getRoot() {
    return root;
  }
}
