/*
 * Wraps one inflated activity_ai_video layout as typed references to its root RelativeLayout and
 * twenty views found under it by id, so callers reach those views through fields instead of
 * repeated lookups. Both inflate overloads expand the layout and then hand its root to bind. bind
 * looks up every required id in a fixed order. It either builds the object through the private
 * constructor or throws, naming the first id it could not find. An instance only holds references:
 * the views stay in the view tree they came from, and getRoot returns the same root bind received.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.studycenter.widget.aicourse.AIQuestionView;
import com.lorrorex.courser.threescreen.widget.AIVideoCoverView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;

public final class ActivityAiVideoBinding implements ViewBinding {
    /**
     * Private so the root is reached through getRoot, which returns it as a RelativeLayout,
     * narrower than the plain View the ViewBinding interface declares.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Each public view field is set once by the constructor from a lookup that succeeded in bind.
     * None of them is null while the binding exists, because bind throws before construction
     * whenever a lookup fails.
     */
    @NonNull
    public final AIQuestionView aiQuestionView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecordedPlayView courseMainVideoPlayView;

    @NonNull
    public final LorroRexDanmakuView danmakuView;

    @NonNull
    public final FrameLayout flAiTestPaper;

    @NonNull
    public final RecordVideoStatusView fullScreenLoading;

    @NonNull
    public final ImageView imgLearnPathBottom;

    @NonNull
    public final ImageView imgLearnPathTop;

    @NonNull
    public final LinearLayout imgReplay;

    @NonNull
    public final RecyclerView learningPathRecyclerView;

    @NonNull
    public final LorroRexWaterMarkView lorrorexWaterMarkView;

    @NonNull
    public final RelativeLayout llTestPaper;

    @NonNull
    public final LinearLayout replayLayout;

    @NonNull
    public final RelativeLayout rlWaiting;

    @NonNull
    public final View vEyesCare;

    @NonNull
    public final AIVideoCoverView videoCoverView;

    @NonNull
    public final RelativeLayout videoPlayerGestureContainer;

    @NonNull
    public final ImageView videoPlayerGestureTypeIcon;

    @NonNull
    public final TextView videoPlayerGestureTypeTip;

    @NonNull
    public final LiveRoomInputView viewInputView;

    /**
     * Only bind calls this constructor, after every lookup has passed. Several parameters share a
     * type, such as the three RelativeLayouts and three ImageViews, so the argument order in
     * bind's final call must match this list; a swap would still compile but would wire the wrong
     * view to a field.
     */
    private ActivityAiVideoBinding(@NonNull RelativeLayout root, @NonNull AIQuestionView aiQuestionView,
            @NonNull LottieAnimationView animationView, @NonNull RecordedPlayView courseMainVideoPlayView,
            @NonNull LorroRexDanmakuView danmakuView, @NonNull FrameLayout flAiTestPaper,
            @NonNull RecordVideoStatusView fullScreenLoading, @NonNull ImageView imgLearnPathBottom,
            @NonNull ImageView imgLearnPathTop, @NonNull LinearLayout imgReplay,
            @NonNull RecyclerView learningPathRecyclerView, @NonNull LorroRexWaterMarkView lorrorexWaterMarkView,
            @NonNull RelativeLayout llTestPaper, @NonNull LinearLayout replayLayout,
            @NonNull RelativeLayout rlWaiting, @NonNull View vEyesCare, @NonNull AIVideoCoverView videoCoverView,
            @NonNull RelativeLayout videoPlayerGestureContainer, @NonNull ImageView videoPlayerGestureTypeIcon,
            @NonNull TextView videoPlayerGestureTypeTip, @NonNull LiveRoomInputView viewInputView) {
        this.root = root;
        this.aiQuestionView = aiQuestionView;
        this.animationView = animationView;
        this.courseMainVideoPlayView = courseMainVideoPlayView;
        this.danmakuView = danmakuView;
        this.flAiTestPaper = flAiTestPaper;
        this.fullScreenLoading = fullScreenLoading;
        this.imgLearnPathBottom = imgLearnPathBottom;
        this.imgLearnPathTop = imgLearnPathTop;
        this.imgReplay = imgReplay;
        this.learningPathRecyclerView = learningPathRecyclerView;
        this.lorrorexWaterMarkView = lorrorexWaterMarkView;
        this.llTestPaper = llTestPaper;
        this.replayLayout = replayLayout;
        this.rlWaiting = rlWaiting;
        this.vEyesCare = vEyesCare;
        this.videoCoverView = videoCoverView;
        this.videoPlayerGestureContainer = videoPlayerGestureContainer;
        this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
        this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
        this.viewInputView = viewInputView;
    }

    /**
     * Searches rootView and its subtree with findViewById for each required id. The first absent
     * id ends the search, so only that one is reported, even if later views in the order are
     * missing too. Any already inflated tree with these ids can be bound, not only one produced by
     * inflate.
     */
    @NonNull
    public static ActivityAiVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every lookup lives inside this labeled block. break missingId skips the return and falls
        // through to the error path with id still holding the failing lookup's id. For example, if
        // danmaku_view is absent, the first three lookups succeed, the fourth breaks out, and the
        // exception names danmaku_view.
        missingId: {
            id = R.id.ai_question_view;
            // findViewById is generic, so a view that exists under this id but has a different
            // class fails with ClassCastException at this assignment instead of taking the
            // missing-view path.
            AIQuestionView aiQuestionView = rootView.findViewById(R.id.ai_question_view);
            if (aiQuestionView == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.course_main_videoplayview;
            RecordedPlayView courseMainVideoPlayView = rootView.findViewById(R.id.course_main_videoplayview);
            if (courseMainVideoPlayView == null) {
                break missingId;
            }

            id = R.id.danmaku_view;
            LorroRexDanmakuView danmakuView = rootView.findViewById(R.id.danmaku_view);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.fl_ai_test_paper;
            FrameLayout flAiTestPaper = rootView.findViewById(R.id.fl_ai_test_paper);
            if (flAiTestPaper == null) {
                break missingId;
            }

            id = R.id.full_screen_loading;
            RecordVideoStatusView fullScreenLoading = rootView.findViewById(R.id.full_screen_loading);
            if (fullScreenLoading == null) {
                break missingId;
            }

            id = R.id.imgLearnPathBottom;
            ImageView imgLearnPathBottom = rootView.findViewById(R.id.imgLearnPathBottom);
            if (imgLearnPathBottom == null) {
                break missingId;
            }

            id = R.id.imgLearnPathTop;
            ImageView imgLearnPathTop = rootView.findViewById(R.id.imgLearnPathTop);
            if (imgLearnPathTop == null) {
                break missingId;
            }

            id = R.id.imgReplay;
            LinearLayout imgReplay = rootView.findViewById(R.id.imgReplay);
            if (imgReplay == null) {
                break missingId;
            }

            id = R.id.learning_path_recycler_view;
            RecyclerView learningPathRecyclerView = rootView.findViewById(R.id.learning_path_recycler_view);
            if (learningPathRecyclerView == null) {
                break missingId;
            }

            id = R.id.lorrorex_water_mark_view;
            LorroRexWaterMarkView lorrorexWaterMarkView = rootView.findViewById(R.id.lorrorex_water_mark_view);
            if (lorrorexWaterMarkView == null) {
                break missingId;
            }

            id = R.id.ll_test_paper;
            RelativeLayout llTestPaper = rootView.findViewById(R.id.ll_test_paper);
            if (llTestPaper == null) {
                break missingId;
            }

            id = R.id.replay_layout;
            LinearLayout replayLayout = rootView.findViewById(R.id.replay_layout);
            if (replayLayout == null) {
                break missingId;
            }

            id = R.id.rlWaiting;
            RelativeLayout rlWaiting = rootView.findViewById(R.id.rlWaiting);
            if (rlWaiting == null) {
                break missingId;
            }

            id = R.id.vEyesCare;
            // Typed as plain View, so a widget of any class with this id passes; only the null
            // check can fail here.
            View vEyesCare = rootView.findViewById(R.id.vEyesCare);
            if (vEyesCare == null) {
                break missingId;
            }

            id = R.id.video_cover_view;
            AIVideoCoverView videoCoverView = rootView.findViewById(R.id.video_cover_view);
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

            // The cast assumes the layout's top element is a RelativeLayout. Binding a tree with
            // another root class throws ClassCastException here, after all twenty lookups have
            // already passed.
            return new ActivityAiVideoBinding((RelativeLayout) rootView, aiQuestionView,
                    animationView, courseMainVideoPlayView, danmakuView, flAiTestPaper,
                    fullScreenLoading, imgLearnPathBottom, imgLearnPathTop, imgReplay,
                    learningPathRecyclerView, lorrorexWaterMarkView, llTestPaper, replayLayout,
                    rlWaiting, vEyesCare, videoCoverView, videoPlayerGestureContainer,
                    videoPlayerGestureTypeIcon, videoPlayerGestureTypeTip, viewInputView);
        }
        // Reached only through a break. getResourceName turns the recorded numeric id into its
        // package:type/entry name, so the message shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes get no parent-derived LayoutParams
        // and nothing is attached; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns this layout's own root
        // rather than parent; a given parent only supplies LayoutParams for that root. Attaching
        // happens separately below, so bind always receives the RelativeLayout itself.
        View root = inflater.inflate(R.layout.activity_ai_video, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added as parent's last
        // child before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on the fresh root, so a missing id surfaces to the caller as the exception
        // thrown by bind.
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout instance that was passed to bind.
        return root;
    }
}
