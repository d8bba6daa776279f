/*
 * Binds views from the activity's layout to fields of AIVideoActivity by resource id. It also
 * attaches debounced click listeners to three views, each of which calls the activity's onClick.
 * The constructor does all lookups and listener wiring at once. unbind() later nulls those fields
 * and detaches the listeners, and it may run only once per binding. The helper fields keep the
 * clickable views so unbind can reach them after the activity's own fields have been cleared.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;

public class AIVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means this binding has already
     * been released.
     */
    private AIVideoActivity target;
    /**
     * These keep the views that have click listeners, so unbind can remove the listeners. The
     * replay layout has no matching activity field and is reachable only through this reference.
     */
    private View viewImgLearnPathTop;
    private View viewImgLearnPathBottom;
    private View viewReplayLayout;

    @UiThread
    public AIVideoActivity_ViewBinding(AIVideoActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIVideoActivity_ViewBinding(final AIVideoActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type, so the layout and these fields must stay in step.
        target.fullScreenLoadingProgress = Utils.findRequiredViewAsType(source, R.id.full_screen_loading, "field 'fullScreenLoadingProgress'", RecordVideoStatusView.class);
        target.rlWaiting = Utils.findRequiredViewAsType(source, R.id.rlWaiting, "field 'rlWaiting'", RelativeLayout.class);
        target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
        target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.course_main_videoplayview, "field 'videoPlayView'", RecordedPlayView.class);
        target.imgReplay = Utils.findRequiredViewAsType(source, R.id.imgReplay, "field 'imgReplay'", LinearLayout.class);
        target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_container, "field 'gestureContainer'", RelativeLayout.class);
        target.imgGesture = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_type_icon, "field 'imgGesture'", ImageView.class);
        target.tvGesture = Utils.findRequiredViewAsType(source, R.id.video_player_gesture_type_tip, "field 'tvGesture'", TextView.class);
        target.mDanMaView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanMaView'", LorroRexDanmakuView.class);
        target.lorroRexWaterMarkView = Utils.findRequiredViewAsType(source, R.id.lorrorex_water_mark_view, "field 'lorroRexWaterMarkView'", LorroRexWaterMarkView.class);
        target.vEyesCare = Utils.findRequiredView(source, R.id.vEyesCare, "field 'vEyesCare'");
        target.llTestPaper = Utils.findRequiredViewAsType(source, R.id.ll_test_paper, "field 'llTestPaper'", RelativeLayout.class);
        target.flTestPaper = Utils.findRequiredViewAsType(source, R.id.fl_ai_test_paper, "field 'flTestPaper'", FrameLayout.class);
        // The description names both the field and the onClick method, so a missing view reports
        // both uses.
        View view1 = Utils.findRequiredView(source, R.id.imgLearnPathTop, "field 'imgLearnPathTop' and method 'onClick'");
        target.imgLearnPathTop = Utils.castView(view1, R.id.imgLearnPathTop, "field 'imgLearnPathTop'", ImageView.class);
        viewImgLearnPathTop = view1;
        // The listener is debounced, so rapid repeat taps are dropped. Every click goes to the
        // same target.onClick with the tapped view, so the activity must tell the sources apart by
        // view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.imgLearnPathBottom, "field 'imgLearnPathBottom' and method 'onClick'");
        target.imgLearnPathBottom = Utils.castView(view2, R.id.imgLearnPathBottom, "field 'imgLearnPathBottom'", ImageView.class);
        viewImgLearnPathBottom = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is looked up only for its click; no activity field receives it.
        View view3 = Utils.findRequiredView(source, R.id.replay_layout, "method 'onClick'");
        viewReplayLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AIVideoActivity target = this.target;
        // A second call throws here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreenLoadingProgress = null;
        target.rlWaiting = null;
        target.animation_view = null;
        target.videoPlayView = null;
        target.imgReplay = null;
        target.gestureContainer = null;
        target.imgGesture = null;
        target.tvGesture = null;
        target.mDanMaView = null;
        target.lorroRexWaterMarkView = null;
        target.vEyesCare = null;
        target.llTestPaper = null;
        target.flTestPaper = null;
        target.imgLearnPathTop = null;
        target.imgLearnPathBottom = null;

        // The anonymous listeners capture the activity, so they are removed here; otherwise the
        // views would keep the activity reachable after unbinding.
        viewImgLearnPathTop.setOnClickListener(null);
        viewImgLearnPathTop = null;
        viewImgLearnPathBottom.setOnClickListener(null);
        viewImgLearnPathBottom = null;
        viewReplayLayout.setOnClickListener(null);
        viewReplayLayout = null;
    }
}
