/*
 * Binds the 21 child views of the layout_ai_video_interactive_cover layout to final fields under a
 * RelativeLayout root. They include eight ImageViews, a RadioGroup, two RadioButtons, three
 * TextViews and several custom player views. inflate builds the tree from the layout and passes
 * its root to bind. bind looks up every child by id in alphabetical order of id name and stops at
 * the first one not found, throwing NullPointerException with that id's resource name. A returned
 * binding therefore has every field set, and the references never change afterwards.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.AIPlayerSeekBar;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.threescreen.widget.ChooseSpeedView;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;

/**
 * 视频互动层 控件
 */
public final class LayoutAiVideoInteractiveCoverBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so a layout with any other
   * top element fails in bind.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ChooseSpeedView chooseSpeedView;

  /**
   * Bound to cl_bottom. The separate bottomRelativeLayout field is bound to rl_bottom, so these
   * are two distinct views of different classes.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout bottomLayout;

  @androidx.annotation.NonNull
  public final HotPointParent hotPointParent;

  @androidx.annotation.NonNull
  public final ImageView back10sButton;

  @androidx.annotation.NonNull
  public final ImageView forward10sButton;

  @androidx.annotation.NonNull
  public final ImageView moreOperateButton;

  @androidx.annotation.NonNull
  public final ImageView playPauseButton;

  @androidx.annotation.NonNull
  public final ImageView barrageLocationButton;

  @androidx.annotation.NonNull
  public final ImageView barrageShowButton;

  @androidx.annotation.NonNull
  public final ImageView hotWordButton;

  @androidx.annotation.NonNull
  public final ImageView playerBackButton;

  @androidx.annotation.NonNull
  public final LinearLayout topLayout;

  /**
   * The two RadioButtons and the RadioGroup are each found from the root on their own. bind does
   * not check that the buttons sit inside the group, only that each id exists somewhere under the
   * root.
   */
  @androidx.annotation.NonNull
  public final RadioButton barrageLocationLeft;

  @androidx.annotation.NonNull
  public final RadioButton barrageLocationTop;

  @androidx.annotation.NonNull
  public final RadioGroup barrageLocationGroup;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomRelativeLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout16_9 middleLayout;

  @androidx.annotation.NonNull
  public final AIPlayerSeekBar seekBar;

  @androidx.annotation.NonNull
  public final TextView playSpeedText;

  @androidx.annotation.NonNull
  public final TextView barrageInputText;

  @androidx.annotation.NonNull
  public final TextView playerTitleText;

  /**
   * Parameters come in the same order that bind finds them. Eight ImageViews sit side by side and
   * three TextViews end the list, so swapping two arguments of the same type still compiles but
   * wires the wrong view to a field.
   */
  private LayoutAiVideoInteractiveCoverBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ChooseSpeedView chooseSpeedView,
      @androidx.annotation.NonNull ConstraintLayout bottomLayout,
      @androidx.annotation.NonNull HotPointParent hotPointParent,
      @androidx.annotation.NonNull ImageView back10sButton, @androidx.annotation.NonNull ImageView forward10sButton,
      @androidx.annotation.NonNull ImageView moreOperateButton, @androidx.annotation.NonNull ImageView playPauseButton,
      @androidx.annotation.NonNull ImageView barrageLocationButton,
      @androidx.annotation.NonNull ImageView barrageShowButton, @androidx.annotation.NonNull ImageView hotWordButton,
      @androidx.annotation.NonNull ImageView playerBackButton, @androidx.annotation.NonNull LinearLayout topLayout,
      @androidx.annotation.NonNull RadioButton barrageLocationLeft,
      @androidx.annotation.NonNull RadioButton barrageLocationTop,
      @androidx.annotation.NonNull RadioGroup barrageLocationGroup,
      @androidx.annotation.NonNull RelativeLayout bottomRelativeLayout,
      @androidx.annotation.NonNull RelativeLayout16_9 middleLayout, @androidx.annotation.NonNull AIPlayerSeekBar seekBar,
      @androidx.annotation.NonNull TextView playSpeedText, @androidx.annotation.NonNull TextView barrageInputText,
      @androidx.annotation.NonNull TextView playerTitleText) {
    this.root = rootView;
    this.chooseSpeedView = chooseSpeedView;
    this.bottomLayout = bottomLayout;
    this.hotPointParent = hotPointParent;
    this.back10sButton = back10sButton;
    this.forward10sButton = forward10sButton;
    this.moreOperateButton = moreOperateButton;
    this.playPauseButton = playPauseButton;
    this.barrageLocationButton = barrageLocationButton;
    this.barrageShowButton = barrageShowButton;
    this.hotWordButton = hotWordButton;
    this.playerBackButton = playerBackButton;
    this.topLayout = topLayout;
    this.barrageLocationLeft = barrageLocationLeft;
    this.barrageLocationTop = barrageLocationTop;
    this.barrageLocationGroup = barrageLocationGroup;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.middleLayout = middleLayout;
    this.seekBar = seekBar;
    this.playSpeedText = playSpeedText;
    this.barrageInputText = barrageInputText;
    this.playerTitleText = playerTitleText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutAiVideoInteractiveCoverBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutAiVideoInteractiveCoverBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added below
    // with addView, so bind still receives the cover's own RelativeLayout rather than the parent.
    // A null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_ai_video_interactive_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutAiVideoInteractiveCoverBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block past the return, with id still holding the
    // failed lookup's id. Because lookups run in alphabetical order of id name, if only seekBar is
    // missing, seventeen lookups succeed first and the message names seekBar. If several views are
    // missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.choose_speed_view;
      // The generic findViewById result is cast on assignment. If the layout declared a different
      // class under this id, a ClassCastException is thrown here rather than the missing-view
      // error.
      ChooseSpeedView chooseSpeedView = rootView.findViewById(id);
      if (chooseSpeedView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hotPointParent;
      HotPointParent hotPointParent = rootView.findViewById(id);
      if (hotPointParent == null) {
        break missingId;
      }

      id = R.id.iv_back_10s;
      ImageView back10sButton = rootView.findViewById(id);
      if (back10sButton == null) {
        break missingId;
      }

      id = R.id.iv_forward_10s;
      ImageView forward10sButton = rootView.findViewById(id);
      if (forward10sButton == null) {
        break missingId;
      }

      id = R.id.iv_more_operate;
      ImageView moreOperateButton = rootView.findViewById(id);
      if (moreOperateButton == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.iv_video_barrage_location;
      ImageView barrageLocationButton = rootView.findViewById(id);
      if (barrageLocationButton == null) {
        break missingId;
      }

      id = R.id.iv_video_barrage_show;
      ImageView barrageShowButton = rootView.findViewById(id);
      if (barrageShowButton == null) {
        break missingId;
      }

      id = R.id.iv_video_hot_word;
      ImageView hotWordButton = rootView.findViewById(id);
      if (hotWordButton == null) {
        break missingId;
      }

      id = R.id.iv_video_player_back;
      ImageView playerBackButton = rootView.findViewById(id);
      if (playerBackButton == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rb_barrage_location_left;
      RadioButton barrageLocationLeft = rootView.findViewById(id);
      if (barrageLocationLeft == null) {
        break missingId;
      }

      id = R.id.rb_barrage_location_top;
      RadioButton barrageLocationTop = rootView.findViewById(id);
      if (barrageLocationTop == null) {
        break missingId;
      }

      id = R.id.rg_barrage_location;
      RadioGroup barrageLocationGroup = rootView.findViewById(id);
      if (barrageLocationGroup == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomRelativeLayout = rootView.findViewById(id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      // Besides the id, the view here must be a RelativeLayout16_9 in the layout; a plain
      // RelativeLayout under rl_middle would fail the cast on this assignment.
      RelativeLayout16_9 middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AIPlayerSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView playSpeedText = rootView.findViewById(id);
      if (playSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_video_barrage_input;
      TextView barrageInputText = rootView.findViewById(id);
      if (barrageInputText == null) {
        break missingId;
      }

      id = R.id.tv_video_player_title;
      TextView playerTitleText = rootView.findViewById(id);
      if (playerTitleText == null) {
        break missingId;
      }

      // This cast is why getRoot can return RelativeLayout; a layout whose top element is another
      // class throws ClassCastException here.
      return new LayoutAiVideoInteractiveCoverBinding((RelativeLayout) rootView, chooseSpeedView,
          bottomLayout, hotPointParent, back10sButton, forward10sButton, moreOperateButton,
          playPauseButton, barrageLocationButton, barrageShowButton, hotWordButton, playerBackButton,
          topLayout, barrageLocationLeft, barrageLocationTop, barrageLocationGroup,
          bottomRelativeLayout, middleLayout, seekBar, playSpeedText, barrageInputText,
          playerTitleText);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
