/*
 * Binds NewRecordedActivity's view fields to views found by id under a root view, through
 * ButterKnife's Utils helpers, which fail when a required view is missing or has the wrong type.
 * The eye-care tip and the replay layout also get debounced click listeners that forward to
 * target.onClick. Both of those views are kept so unbind can detach the listeners. unbind sets
 * every bound field to null and may run only once per binding.
 */
package com.lorrorex.courser.threescreen.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.player.view.TrySeeOverView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;

/**
 * Holds the activity until unbind, which clears this reference.
 */
public class NewRecordedActivity_ViewBinding implements Unbinder {
  private NewRecordedActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View eyeCareTipView;

  private View replayLayoutView;

  @UiThread
  public NewRecordedActivity_ViewBinding(NewRecordedActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRecordedActivity_ViewBinding(final NewRecordedActivity target, View source) {
    this.target = target;

    View view;
    target.fullScreenLoadingProgress = Utils.findRequiredViewAsType(source, R.id.full_screen_loading, "field 'fullScreenLoadingProgress'", RecordVideoStatusView.class);
    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.course_main_videoplayview, "field 'videoPlayView'", RecordedPlayView.class);
    target.imgReplay = Utils.findRequiredViewAsType(source, R.id.imgReplay, "field 'imgReplay'", LinearLayout.class);
    target.viewTrySee = Utils.findRequiredViewAsType(source, R.id.viewTrySee, "field 'viewTrySee'", TrySeeOverView.class);
    target.imgTabShow = Utils.findRequiredViewAsType(source, R.id.iv_cover_tab_show, "field 'imgTabShow'", ImageView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_container, "field 'gestureContainer'", RelativeLayout.class);
    target.imgGesture = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_type_icon, "field 'imgGesture'", ImageView.class);
    target.tvGesture = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_type_tip, "field 'tvGesture'", TextView.class);
    target.lorroRexWaterMarkView = Utils.findRequiredViewAsType(source, R.id.lorrorex_water_mark_view, "field 'lorroRexWaterMarkView'", LorroRexWaterMarkView.class);
    target.vEyesCare = Utils.findRequiredView(source, R.id.vEyesCare, "field 'vEyesCare'");
    // The description names both the field and the method that need this view; it appears in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.eyeCareTip, "field 'eyeCareTip' and method 'onClick'");
    target.eyeCareTip = Utils.castView(view, R.id.eyeCareTip, "field 'eyeCareTip'", RelativeLayout.class);
    eyeCareTipView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // onClick, which receives the tapped view and can tell the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDanMaView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanMaView'", LorroRexDanmakuView.class);
    target.flTestPaper = Utils.findRequiredViewAsType(source, R.id.fl_test_paper, "field 'flTestPaper'", FrameLayout.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", QuestionView.class);
    target.llPrise = Utils.findRequiredViewAsType(source, R.id.llPrise, "field 'llPrise'", LinearLayout.class);
    target.viewTaglist = Utils.findRequiredViewAsType(source, R.id.view_taglist, "field 'viewTaglist'", RecordedTagListView.class);
    target.signGoldCoinView = Utils.findRequiredViewAsType(source, R.id.signGoldCoinView, "field 'signGoldCoinView'", GoldCoinView.class);
    target.goldRedPackageView = Utils.findRequiredViewAsType(source, R.id.goldRedPackageView, "field 'goldRedPackageView'", GoldRedPackageView.class);
    // The replay layout is only a click target and has no field on the activity, so
    // replayLayoutView is its only reference here.
    view = Utils.findRequiredView(source, R.id.replay_layout, "method 'onClick'");
    replayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRecordedActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreenLoadingProgress = null;
    target.videoPlayView = null;
    target.imgReplay = null;
    target.viewTrySee = null;
    target.imgTabShow = null;
    target.gestureContainer = null;
    target.imgGesture = null;
    target.tvGesture = null;
    target.lorroRexWaterMarkView = null;
    target.vEyesCare = null;
    target.eyeCareTip = null;
    target.mDanMaView = null;
    target.flTestPaper = null;
    target.questionView = null;
    target.llPrise = null;
    target.viewTaglist = null;
    target.signGoldCoinView = null;
    target.goldRedPackageView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    eyeCareTipView.setOnClickListener(null);
    eyeCareTipView = null;
    replayLayoutView.setOnClickListener(null);
    replayLayoutView = null;
  }
}
