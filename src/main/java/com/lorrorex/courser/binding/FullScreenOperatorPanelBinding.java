/*
 * Wraps one inflated view_full_screen_operator_panne tree and exposes twenty-three of its views as
 * typed public fields, with the root reached through getRoot. Both inflate overloads end in bind,
 * and bind can also wrap a tree the caller already holds. bind looks up every required id in a
 * fixed order and throws on the first one it cannot find. The constructor is private and only bind
 * calls it, after all lookups succeed, so an instance never has a null field. The fields are
 * final, so the references never change once the binding exists.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.threescreen.widget.ChooseSpeedView;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;

public final class FullScreenOperatorPanelBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind gets it by casting the view it was given, so it is the
   * same object the caller passed to bind.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final Button cancelLocationButton;

  @androidx.annotation.NonNull
  public final ChooseSpeedView chooseSpeedView;

  @androidx.annotation.NonNull
  public final ImageView cutScreen;

  @androidx.annotation.NonNull
  public final TextView danmuText;

  @androidx.annotation.NonNull
  public final ConstraintLayout drawer;

  @androidx.annotation.NonNull
  public final CheckBox eyeCare;

  @androidx.annotation.NonNull
  public final HotPointParent hotPointParent;

  @androidx.annotation.NonNull
  public final RelativeLayout16_9 layout16_9;

  @androidx.annotation.NonNull
  public final TextView lessonTitle;

  @androidx.annotation.NonNull
  public final TextView moreTitle;

  @androidx.annotation.NonNull
  public final CheckBox openDanmaku;

  @androidx.annotation.NonNull
  public final ImageView openDrawer;

  @androidx.annotation.NonNull
  public final ConstraintLayout operatorPanelContent;

  @androidx.annotation.NonNull
  public final ImageButton pause;

  @androidx.annotation.NonNull
  public final TextView playDuration;

  @androidx.annotation.NonNull
  public final TextView protectEyeText;

  @androidx.annotation.NonNull
  public final LinearLayout relocationLayout;

  @androidx.annotation.NonNull
  public final Button resetLocation;

  @androidx.annotation.NonNull
  public final PlayerSeekBar seekBar;

  @androidx.annotation.NonNull
  public final TextView speed;

  @androidx.annotation.NonNull
  public final Button startRelocation;

  @androidx.annotation.NonNull
  public final TextView totalDuration;

  /**
   * Stores views that bind has already checked, so the constructor does no null checks of its own.
   */
  private FullScreenOperatorPanelBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView backButton,
      @androidx.annotation.NonNull Button cancelLocationButton,
      @androidx.annotation.NonNull ChooseSpeedView chooseSpeedView,
      @androidx.annotation.NonNull ImageView cutScreen, @androidx.annotation.NonNull TextView danmuText,
      @androidx.annotation.NonNull ConstraintLayout drawer, @androidx.annotation.NonNull CheckBox eyeCare,
      @androidx.annotation.NonNull HotPointParent hotPointParent,
      @androidx.annotation.NonNull RelativeLayout16_9 layout16_9,
      @androidx.annotation.NonNull TextView lessonTitle, @androidx.annotation.NonNull TextView moreTitle,
      @androidx.annotation.NonNull CheckBox openDanmaku, @androidx.annotation.NonNull ImageView openDrawer,
      @androidx.annotation.NonNull ConstraintLayout operatorPanelContent,
      @androidx.annotation.NonNull ImageButton pause, @androidx.annotation.NonNull TextView playDuration,
      @androidx.annotation.NonNull TextView protectEyeText,
      @androidx.annotation.NonNull LinearLayout relocationLayout,
      @androidx.annotation.NonNull Button resetLocation, @androidx.annotation.NonNull PlayerSeekBar seekBar,
      @androidx.annotation.NonNull TextView speed, @androidx.annotation.NonNull Button startRelocation,
      @androidx.annotation.NonNull TextView totalDuration) {
    this.root = root;
    this.backButton = backButton;
    this.cancelLocationButton = cancelLocationButton;
    this.chooseSpeedView = chooseSpeedView;
    this.cutScreen = cutScreen;
    this.danmuText = danmuText;
    this.drawer = drawer;
    this.eyeCare = eyeCare;
    this.hotPointParent = hotPointParent;
    this.layout16_9 = layout16_9;
    this.lessonTitle = lessonTitle;
    this.moreTitle = moreTitle;
    this.openDanmaku = openDanmaku;
    this.openDrawer = openDrawer;
    this.operatorPanelContent = operatorPanelContent;
    this.pause = pause;
    this.playDuration = playDuration;
    this.protectEyeText = protectEyeText;
    this.relocationLayout = relocationLayout;
    this.resetLocation = resetLocation;
    this.seekBar = seekBar;
    this.speed = speed;
    this.startRelocation = startRelocation;
    this.totalDuration = totalDuration;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use the root with that type without
   * a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from. The returned
   * root is not attached to any hierarchy.
   */
  @androidx.annotation.NonNull
  public static FullScreenOperatorPanelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added through
   * parent.addView.
   */
  @androidx.annotation.NonNull
  public static FullScreenOperatorPanelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while always giving false lets LayoutInflater build layout params from parent
    // without attaching the root. The method therefore always gets the layout's own top view,
    // which bind needs; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.view_full_screen_operator_panne, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, in declaration order, and the
   * first absent id decides the error.
   */
  @androidx.annotation.NonNull
  public static FullScreenOperatorPanelBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a failed lookup breaks out with id holding
    // exactly that step's id. For example, if back is found but cancel_location is not, the block
    // exits with id equal to R.id.cancel_location and no later id is tried.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_location;
      Button cancelLocationButton = rootView.findViewById(id);
      if (cancelLocationButton == null) {
        break missingId;
      }

      id = R.id.chooseSpeedView;
      ChooseSpeedView chooseSpeedView = rootView.findViewById(id);
      if (chooseSpeedView == null) {
        break missingId;
      }

      id = R.id.cut_screen;
      ImageView cutScreen = rootView.findViewById(id);
      if (cutScreen == null) {
        break missingId;
      }

      id = R.id.danmu_text;
      TextView danmuText = rootView.findViewById(id);
      if (danmuText == null) {
        break missingId;
      }

      id = R.id.drawer;
      ConstraintLayout drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.eye_care;
      CheckBox eyeCare = rootView.findViewById(id);
      if (eyeCare == null) {
        break missingId;
      }

      id = R.id.hotPointParent;
      HotPointParent hotPointParent = rootView.findViewById(id);
      if (hotPointParent == null) {
        break missingId;
      }

      id = R.id.layout16_9;
      RelativeLayout16_9 layout16_9 = rootView.findViewById(id);
      if (layout16_9 == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = rootView.findViewById(id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.open_danmaku;
      CheckBox openDanmaku = rootView.findViewById(id);
      if (openDanmaku == null) {
        break missingId;
      }

      id = R.id.open_drawer;
      ImageView openDrawer = rootView.findViewById(id);
      if (openDrawer == null) {
        break missingId;
      }

      id = R.id.operator_pannel_content;
      ConstraintLayout operatorPanelContent = rootView.findViewById(id);
      if (operatorPanelContent == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play_duration;
      TextView playDuration = rootView.findViewById(id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.protect_eye_text;
      TextView protectEyeText = rootView.findViewById(id);
      if (protectEyeText == null) {
        break missingId;
      }

      id = R.id.relocation_layout;
      LinearLayout relocationLayout = rootView.findViewById(id);
      if (relocationLayout == null) {
        break missingId;
      }

      id = R.id.reset_location;
      Button resetLocation = rootView.findViewById(id);
      if (resetLocation == null) {
        break missingId;
      }

      id = R.id.seekBar;
      PlayerSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start_relocation;
      Button startRelocation = rootView.findViewById(id);
      if (startRelocation == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires rootView itself to
      // be a ConstraintLayout and throws ClassCastException otherwise, even when every child was
      // found.
      return new FullScreenOperatorPanelBinding((ConstraintLayout) rootView, backButton,
          cancelLocationButton, chooseSpeedView, cutScreen, danmuText, drawer, eyeCare,
          hotPointParent, layout16_9, lessonTitle, moreTitle, openDanmaku, openDrawer,
          operatorPanelContent, pause, playDuration, protectEyeText, relocationLayout, resetLocation,
          seekBar, speed, startRelocation, totalDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the example above
    // gives a message ending in ":id/cancel_location". The local variable can share the label's
    // name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
