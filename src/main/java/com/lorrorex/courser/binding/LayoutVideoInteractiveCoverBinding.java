/*
 * Binds layout_video_interactive_cover, holding its RelativeLayout root and thirty-four child
 * views: image views, buttons, text views, radio buttons, layouts and several project widgets. The
 * inflate methods build the view tree and hand its root to bind. bind looks up all thirty-four ids
 * in one fixed sequence and passes the results, in that same sequence, to the private constructor.
 * Any missing id ends bind with a NullPointerException naming that id, so a returned instance has
 * every field set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.threescreen.widget.ChooseSpeedView;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;

public final class LayoutVideoInteractiveCoverBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Field names do not always mirror their ids. This one comes from bt_cancel_location,
   * eyesCareButton from btEyesCare and bottomLayout from cl_bottom, so search by id, not by field
   * name, when editing the layout.
   */
  @androidx.annotation.NonNull
  public final Button cancelLocationButton;

  /**
   * Declared as ImageView although its name ends in Button. The view with id btEyesCare must
   * therefore be an ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ImageView eyesCareButton;

  @androidx.annotation.NonNull
  public final Button resetLocationButton;

  @androidx.annotation.NonNull
  public final Button startRelocationButton;

  /**
   * This lookup, like those for hotPointParent, rlMiddle and seekBar, needs the layout to declare
   * exactly that project class, or a subclass of it, under the matching id.
   */
  @androidx.annotation.NonNull
  public final ChooseSpeedView chooseSpeedView;

  /**
   * The view under cl_bottom must stay a ConstraintLayout. Changing it to another layout class in
   * the layout file still builds but fails when bind runs.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as plain View, so any widget can sit under id emptyDanMuBottom, and only its presence is
   * checked.
   */
  @androidx.annotation.NonNull
  public final View emptyDanMuBottom;

  @androidx.annotation.NonNull
  public final HotPointParent hotPointParent;

  /**
   * The eleven fields from here through ivVideoTeacherShow, plus eyesCareButton, are all
   * ImageViews. Their constructor arguments can therefore be swapped without any compile error, so
   * keep the argument order identical in the constructor and in the call at the end of bind.
   */
  @androidx.annotation.NonNull
  public final ImageView ivMoreOperate;

  @androidx.annotation.NonNull
  public final ImageView ivPlayPause;

  @androidx.annotation.NonNull
  public final ImageView ivScreenCut;

  @androidx.annotation.NonNull
  public final ImageView ivSkinImage;

  @androidx.annotation.NonNull
  public final ImageView ivVideoBarrageLocation;

  @androidx.annotation.NonNull
  public final ImageView ivVideoBarrageShow;

  @androidx.annotation.NonNull
  public final ImageView ivVideoHotWord;

  @androidx.annotation.NonNull
  public final ImageView ivVideoPlayerBack;

  @androidx.annotation.NonNull
  public final ImageView ivVideoRedPacket;

  @androidx.annotation.NonNull
  public final ImageView ivVideoRefresh;

  @androidx.annotation.NonNull
  public final ImageView ivVideoTeacherShow;

  @androidx.annotation.NonNull
  public final LinearLayout llBottom;

  @androidx.annotation.NonNull
  public final LinearLayout llTop;

  @androidx.annotation.NonNull
  public final TextView playDuration;

  /**
   * Found by its own id under the root rather than through rgBarrageLocation, so it is bound even
   * if the layout places it outside that group. The same holds for rbBarrageLocationTop.
   */
  @androidx.annotation.NonNull
  public final RadioButton rbBarrageLocationLeft;

  @androidx.annotation.NonNull
  public final RadioButton rbBarrageLocationTop;

  @androidx.annotation.NonNull
  public final LinearLayout relocationLayout;

  @androidx.annotation.NonNull
  public final RadioGroup rgBarrageLocation;

  @androidx.annotation.NonNull
  public final RelativeLayout rlBottom;

  @androidx.annotation.NonNull
  public final RelativeLayout16_9 rlMiddle;

  @androidx.annotation.NonNull
  public final PlayerSeekBar seekBar;

  @androidx.annotation.NonNull
  public final TextView totalDuration;

  @androidx.annotation.NonNull
  public final TextView tvPlaySpeed;

  @androidx.annotation.NonNull
  public final TextView tvTagList;

  @androidx.annotation.NonNull
  public final TextView tvVideoBarrageInput;

  @androidx.annotation.NonNull
  public final TextView tvVideoPlayerTitle;

  /**
   * Parameters are matched by position only, and many share a type: twelve ImageView, six
   * TextView, three Button and three LinearLayout. A reordering on one side alone silently wires
   * the wrong view to a field.
   */
  private LayoutVideoInteractiveCoverBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull Button cancelLocationButton,
      @androidx.annotation.NonNull ImageView eyesCareButton,
      @androidx.annotation.NonNull Button resetLocationButton,
      @androidx.annotation.NonNull Button startRelocationButton,
      @androidx.annotation.NonNull ChooseSpeedView chooseSpeedView,
      @androidx.annotation.NonNull ConstraintLayout bottomLayout,
      @androidx.annotation.NonNull View emptyDanMuBottom, @androidx.annotation.NonNull HotPointParent hotPointParent,
      @androidx.annotation.NonNull ImageView ivMoreOperate, @androidx.annotation.NonNull ImageView ivPlayPause,
      @androidx.annotation.NonNull ImageView ivScreenCut, @androidx.annotation.NonNull ImageView ivSkinImage,
      @androidx.annotation.NonNull ImageView ivVideoBarrageLocation,
      @androidx.annotation.NonNull ImageView ivVideoBarrageShow,
      @androidx.annotation.NonNull ImageView ivVideoHotWord,
      @androidx.annotation.NonNull ImageView ivVideoPlayerBack,
      @androidx.annotation.NonNull ImageView ivVideoRedPacket,
      @androidx.annotation.NonNull ImageView ivVideoRefresh,
      @androidx.annotation.NonNull ImageView ivVideoTeacherShow,
      @androidx.annotation.NonNull LinearLayout llBottom, @androidx.annotation.NonNull LinearLayout llTop,
      @androidx.annotation.NonNull TextView playDuration, @androidx.annotation.NonNull RadioButton rbBarrageLocationLeft,
      @androidx.annotation.NonNull RadioButton rbBarrageLocationTop,
      @androidx.annotation.NonNull LinearLayout relocationLayout, @androidx.annotation.NonNull RadioGroup rgBarrageLocation,
      @androidx.annotation.NonNull RelativeLayout rlBottom, @androidx.annotation.NonNull RelativeLayout16_9 rlMiddle,
      @androidx.annotation.NonNull PlayerSeekBar seekBar, @androidx.annotation.NonNull TextView totalDuration,
      @androidx.annotation.NonNull TextView tvPlaySpeed, @androidx.annotation.NonNull TextView tvTagList,
      @androidx.annotation.NonNull TextView tvVideoBarrageInput,
      @androidx.annotation.NonNull TextView tvVideoPlayerTitle) {
    this.root = root;
    this.cancelLocationButton = cancelLocationButton;
    this.eyesCareButton = eyesCareButton;
    this.resetLocationButton = resetLocationButton;
    this.startRelocationButton = startRelocationButton;
    this.chooseSpeedView = chooseSpeedView;
    this.bottomLayout = bottomLayout;
    this.emptyDanMuBottom = emptyDanMuBottom;
    this.hotPointParent = hotPointParent;
    this.ivMoreOperate = ivMoreOperate;
    this.ivPlayPause = ivPlayPause;
    this.ivScreenCut = ivScreenCut;
    this.ivSkinImage = ivSkinImage;
    this.ivVideoBarrageLocation = ivVideoBarrageLocation;
    this.ivVideoBarrageShow = ivVideoBarrageShow;
    this.ivVideoHotWord = ivVideoHotWord;
    this.ivVideoPlayerBack = ivVideoPlayerBack;
    this.ivVideoRedPacket = ivVideoRedPacket;
    this.ivVideoRefresh = ivVideoRefresh;
    this.ivVideoTeacherShow = ivVideoTeacherShow;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.playDuration = playDuration;
    this.rbBarrageLocationLeft = rbBarrageLocationLeft;
    this.rbBarrageLocationTop = rbBarrageLocationTop;
    this.relocationLayout = relocationLayout;
    this.rgBarrageLocation = rgBarrageLocation;
    this.rlBottom = rlBottom;
    this.rlMiddle = rlMiddle;
    this.seekBar = seekBar;
    this.totalDuration = totalDuration;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvTagList = tvTagList;
    this.tvVideoBarrageInput = tvVideoBarrageInput;
    this.tvVideoPlayerTitle = tvVideoPlayerTitle;
  }

  /**
   * Returns the RelativeLayout that bind received. When inflate was not asked to attach, the
   * caller must add it to a parent itself.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutVideoInteractiveCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and has no container to build
    // its layout params against.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutVideoInteractiveCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root that bind casts. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_interactive_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutVideoInteractiveCoverBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so when a break jumps past the return, id still holds
    // the lookup that failed. Because all thirty-four lookups share one sequence, a layout missing
    // both ll_top and seekBar reports ll_top, the earlier of the two.
    missingId: {
      id = R.id.bt_cancel_location;
      // findViewById's result is cast to the declared local type. A view with this id that is not
      // a Button throws ClassCastException here instead of breaking out, and the same applies to
      // every typed lookup below.
      Button cancelLocationButton = rootView.findViewById(id);
      if (cancelLocationButton == null) {
        break missingId;
      }

      id = R.id.btEyesCare;
      ImageView eyesCareButton = rootView.findViewById(id);
      if (eyesCareButton == null) {
        break missingId;
      }

      id = R.id.bt_reset_location;
      Button resetLocationButton = rootView.findViewById(id);
      if (resetLocationButton == null) {
        break missingId;
      }

      id = R.id.bt_start_relocation;
      Button startRelocationButton = rootView.findViewById(id);
      if (startRelocationButton == null) {
        break missingId;
      }

      id = R.id.choose_speed_view;
      ChooseSpeedView chooseSpeedView = rootView.findViewById(id);
      if (chooseSpeedView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.emptyDanMuBottom;
      View emptyDanMuBottom = rootView.findViewById(id);
      if (emptyDanMuBottom == null) {
        break missingId;
      }

      id = R.id.hotPointParent;
      HotPointParent hotPointParent = rootView.findViewById(id);
      if (hotPointParent == null) {
        break missingId;
      }

      id = R.id.iv_more_operate;
      ImageView ivMoreOperate = rootView.findViewById(id);
      if (ivMoreOperate == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_screen_cut;
      ImageView ivScreenCut = rootView.findViewById(id);
      if (ivScreenCut == null) {
        break missingId;
      }

      id = R.id.iv_skin_image;
      ImageView ivSkinImage = rootView.findViewById(id);
      if (ivSkinImage == null) {
        break missingId;
      }

      id = R.id.iv_video_barrage_location;
      ImageView ivVideoBarrageLocation = rootView.findViewById(id);
      if (ivVideoBarrageLocation == null) {
        break missingId;
      }

      id = R.id.iv_video_barrage_show;
      ImageView ivVideoBarrageShow = rootView.findViewById(id);
      if (ivVideoBarrageShow == null) {
        break missingId;
      }

      id = R.id.iv_video_hot_word;
      ImageView ivVideoHotWord = rootView.findViewById(id);
      if (ivVideoHotWord == null) {
        break missingId;
      }

      id = R.id.iv_video_player_back;
      ImageView ivVideoPlayerBack = rootView.findViewById(id);
      if (ivVideoPlayerBack == null) {
        break missingId;
      }

      id = R.id.iv_video_red_packet;
      ImageView ivVideoRedPacket = rootView.findViewById(id);
      if (ivVideoRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_video_refresh;
      ImageView ivVideoRefresh = rootView.findViewById(id);
      if (ivVideoRefresh == null) {
        break missingId;
      }

      id = R.id.iv_video_teacher_show;
      ImageView ivVideoTeacherShow = rootView.findViewById(id);
      if (ivVideoTeacherShow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.play_duration;
      TextView playDuration = rootView.findViewById(id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.rb_barrage_location_left;
      // RadioButton and RadioGroup lookups are independent, so the group and each button must each
      // carry their own id in the layout.
      RadioButton rbBarrageLocationLeft = rootView.findViewById(id);
      if (rbBarrageLocationLeft == null) {
        break missingId;
      }

      id = R.id.rb_barrage_location_top;
      RadioButton rbBarrageLocationTop = rootView.findViewById(id);
      if (rbBarrageLocationTop == null) {
        break missingId;
      }

      id = R.id.relocation_layout;
      LinearLayout relocationLayout = rootView.findViewById(id);
      if (relocationLayout == null) {
        break missingId;
      }

      id = R.id.rg_barrage_location;
      RadioGroup rgBarrageLocation = rootView.findViewById(id);
      if (rgBarrageLocation == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      // The view with id rl_middle must be a RelativeLayout16_9 or a subclass, not an ordinary
      // RelativeLayout.
      RelativeLayout16_9 rlMiddle = rootView.findViewById(id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      PlayerSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_tag_list;
      TextView tvTagList = rootView.findViewById(id);
      if (tvTagList == null) {
        break missingId;
      }

      id = R.id.tv_video_barrage_input;
      TextView tvVideoBarrageInput = rootView.findViewById(id);
      if (tvVideoBarrageInput == null) {
        break missingId;
      }

      id = R.id.tv_video_player_title;
      TextView tvVideoPlayerTitle = rootView.findViewById(id);
      if (tvVideoPlayerTitle == null) {
        break missingId;
      }

      // The argument order here must equal the constructor's parameter order. The cast assumes a
      // RelativeLayout root and throws ClassCastException for any other root type.
      return new LayoutVideoInteractiveCoverBinding((RelativeLayout) rootView, cancelLocationButton,
          eyesCareButton, resetLocationButton, startRelocationButton, chooseSpeedView,
          bottomLayout, emptyDanMuBottom, hotPointParent, ivMoreOperate, ivPlayPause, ivScreenCut,
          ivSkinImage, ivVideoBarrageLocation, ivVideoBarrageShow, ivVideoHotWord, ivVideoPlayerBack,
          ivVideoRedPacket, ivVideoRefresh, ivVideoTeacherShow, llBottom, llTop, playDuration,
          rbBarrageLocationLeft, rbBarrageLocationTop, relocationLayout, rgBarrageLocation,
          rlBottom, rlMiddle, seekBar, totalDuration, tvPlaySpeed, tvTagList, tvVideoBarrageInput,
          tvVideoPlayerTitle);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/entry
    // name, so a missing tv_tag_list produces a message ending in id/tv_tag_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
