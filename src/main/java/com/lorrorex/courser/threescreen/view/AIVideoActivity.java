/*
 * Plays an AI course as one continuous full-screen session, with videos, web test papers and
 * interactive questions. The learn presenter returns the learner's state, and showLearnState turns
 * it into a position on a single seek bar that spans every learned and current video. It then
 * plays a video, opens the web test paper, or slides in a question. A one-second CountDownTimer
 * posts to progressHandler, which samples the player, reports progress, fires timed interactions,
 * feeds barrage items and counts toward the eye-care break. Listeners, timer and presenter
 * callbacks share fields such as currentComponent, currentPositionMs, playedSeconds,
 * lastReportedSecond and learnInfoResponse, and initView must run before any playback or presenter
 * reply is handled.
 */
package com.lorrorex.courser.threescreen.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.contract8.AiLearnContract;
import com.lorrorex.courser.contract8.LearnPathContract;
import com.lorrorex.courser.playback.presenter.LearnPathPresenter;
import com.lorrorex.courser.playback.presenter.VideoReportPresenter;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.live.api.DanmakuContract;
import com.lorrorex.courser.danmaku.cache.DanmakuHelper;
import com.lorrorex.courser.barrage.BarrageSendPresenter;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.LessonMarkBean;
import com.lorrorex.courser.bean.player.AILearnComponentRequestBody;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseLearningPathComponentBean;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarScrollEvent;
import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;
import com.lorrorex.courser.errorbook.contract.ScreenShotContract;
import com.lorrorex.courser.errorbook.presenter.ImageUploadPresenter;
import com.lorrorex.courser.live.widget.EyeCareNoteView;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.contract3.PlayerCallback;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.widget.aicourse.AIQuestionView;
import com.lorrorex.courser.threescreen.adapter.AICourseLearningPathAdapter;
import com.lorrorex.courser.threescreen.widget.AIVideoCoverView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;

import app.obveren.res.core.PlayerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the presenter view interfaces, so replies such as showLearnState, showLearnInfo,
 * showDanmaku, showDanmakuList, showLearningPath and showUploaded arrive here. It also implements
 * View.OnClickListener for the ButterKnife-bound replay and learning-path arrow clicks.
 */
public class AIVideoActivity extends BaseActivity implements AiLearnContract.AiLearnView, View.OnClickListener, LearnPathContract.LearnPathView, DanmakuContract.DanmakuView2, ScreenShotContract.ImageUploadView {

    private static final String TAG ="AIVideo_Activity" ;
    RecyclerView learningPathRecyclerView;
    /**
     * The camera route asks for the camera plus both storage permissions, while the album route in
     * requestStoragePermission asks only for the two storage permissions.
     */
    private String[] cameraAndStoragePermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created lazily by acquireWakeLock on every resume and released again in onPause, so it is
     * held only while the screen is in the foreground.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Latest learner state from the server. The seek bar listener rewrites its watchInfo in place
     * and feeds it back into showLearnState, and the completion and answer callbacks read
     * userLearnLinkId and watchInfo.linkComponentId from it.
     */
    AIUserLearnInfoResponse learnInfoResponse;
    /**
     * Only handleComponent sets this, and only for a video component with a play URL; progress
     * reports, barrage sends and interaction checks all read its linkComponentId.
     */
    AIUserLearnInfoResponse.Component currentComponent;
    AIQuestionView aiQuestionView;
    private LinearLayoutManager learningPathLayoutManager;
    private AICourseLearningPathAdapter learningPathAdapter;
    /**
     * Position on the whole-course timeline in seconds: progressHandler sets it to
     * learnedBaseSeconds plus the current video's second, and the seek bar and hot points are
     * drawn from it.
     */
    private long playedSeconds;
    /**
     * Seconds of video that come before the current component on the course timeline, set by
     * showLearnState from learned.learnTime or from summing earlier learned video durations.
     */
    private long learnedBaseSeconds;
    /**
     * Length of the seek bar's timeline in seconds: learned video durations plus the current video
     * and its toEndTime, computed in showLearnState.
     */
    private long totalLearnDuration;
    private LiveRoomInputView liveRoomInputView;
    private DanmakuContract.DanmakuModel liveRoomPresenter;
    /**
     * Tick counter for reportWatchProgress; it is pre-incremented every tick and reset to 0 each
     * time it reaches a multiple of 30.
     */
    public int saveCounter;
    public static final int PERMISSION_REQUEST_CAMERA = 100;
    public static final int PERMISSION_REQUEST_STORAGE = 1000;
    /**
     * Millisecond position inside the current video. It is refreshed each tick and used to resume
     * after pause, the no-network retry and onResume; showLearnState presets it to the start
     * point.
     */
    private int currentPositionMs;
    private int durationMs;
    @BindView(R.id.full_screen_loading)
    RecordVideoStatusView fullScreenLoadingProgress;
    @BindView(R.id.rlWaiting)
    RelativeLayout rlWaiting;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.ll_test_paper)
    RelativeLayout llTestPaper;
    @BindView(R.id.course_main_videoplayview)
    RecordedPlayView videoPlayView;
    AIWebView webView;
    @BindView(R.id.fl_ai_test_paper)
    FrameLayout flTestPaper;
    private Unbinder unbinder;
    private static final String EXTRA_TAPED_VIDEO_DATA = "taped_video_data";
    @BindView(R.id.video_player_gesture_container)
    RelativeLayout gestureContainer;
    @BindView(R.id.video_player_gesture_type_icon)
    ImageView imgGesture;
    @BindView(R.id.video_player_gesture_type_tip)
    TextView tvGesture;
    private static final String TIME_FORMAT = "%s" ;
    private static final String DEFAULT_TIME_TEXT = "00:00:00";
    private static final String EXTRA_COURSEWARE_ID = "aiCourserWareId";
    private static final String EXTRA_COMPONENT_ID = "componentId";
    private static final String EXTRA_LESSON_ID = "lessonId";
    private static final String EXTRA_GOODS_ID = "goodsId";
    private static final String EXTRA_CLASS_ID = "classId";
    private static final String EXTRA_LINK_ID = "linkId";
    private static final int SEEK_STEP_MS = 5000;
    private CountDownTimer progressTimer;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    boolean shouldAutoPlay = true;
    @BindView(R.id.danmaku_view)
    LorroRexDanmakuView mDanMaView;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; updateSeekBarProgress leaves
     * the bar alone while it is set, so ticks do not fight the user's drag.
     */
    public boolean isSeeking = false;
    // 进度
    public int lastReportedSecond = -1;
    Dialog eyeCareDialog = null;
    /**
     * Counts progress ticks while the video plays; at one tick per second, 2400 ticks is 40
     * minutes of playback before the eye-care dialog fires.
     */
    public int eyeCareCounter;
    private Dialog otherDeviceDialog;
    private boolean barrageEnabled = true;
    /**
     * Where barrage items are drawn. readIntentExtras and loadBarrageSettings load it from
     * preferences, and the cover's location switch changes it.
     */
    private LorroRexDanmakuView.DanmakuType barragePosition = LorroRexDanmakuView.DanmakuType.left;
    private AIVideoCoverView coverView;

    @BindView(R.id.vEyesCare)
    View vEyesCare;

    /**
     * Upload replies are forwarded into the web test paper only while it is visible. The uploaded
     * URL is formatted into a bridge message string, and the page's answer is ignored.
     */
    @Override
    public void showUploaded(ImageUploadedData data) {
        if (data != null && llTestPaper != null && llTestPaper.getVisibility() == View.VISIBLE) {
            String callBackStr = String.format(AppRes.getString(R.string.send_ai_video_msg_callback),data.getUrl());
            webView.sendAppMessage(callBackStr, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }
    /**
     * Handles the control buttons on the cover overlay. Every seek here first reports progress up
     * to the current second, then moves lastReportedSecond to the target, then clears on-screen
     * barrage so items from the old time vanish.
     */
    private AIVideoCoverView.CoverListener coverListener = new AIVideoCoverView.CoverListener() {


        // Enabled only when more than 10 s have played. Example: at 25,400 ms it reports up to
        // second 25, sets lastReportedSecond to 15 and seeks to 15,400 ms.
        @Override
        protected void onRewindClick() {
            if (videoPlayView != null && videoPlayView.getPlayer().isPlayable() && videoPlayView.getCurrentPosition() - 10 * 1000 > 0) {
                if (currentComponent != null) {
                    reportLearnProgress(linkId, currentComponent.linkComponentId, videoPlayView.getCurrentPosition()/1000);
                }
                lastReportedSecond = videoPlayView.getCurrentPosition() / 1000 - 10;
                videoPlayView.seekTo(videoPlayView.getCurrentPosition() - 10 * 1000);
                if (mDanMaView != null) {
                    mDanMaView.clearDanmaku();
                }
                // A hidden question view is reset after the jump, so the question state tied to
                // the skipped time can be set up again.
                if (aiQuestionView != null && aiQuestionView.getVisibility() == View.INVISIBLE) {
                    aiQuestionView.reset();
                }
            }
        }

        // Enabled only while at least 10 s remain before the end. Example: at 40,000 ms of a
        // 60,000 ms video it reports up to second 40, sets lastReportedSecond to 50 and seeks to
        // 50,000 ms.
        @Override
        protected void onForwardClick() {

            if (videoPlayView != null && videoPlayView.getPlayer().isPlayable() && videoPlayView.getCurrentPosition() + 10 * 1000 < videoPlayView.getDuration()) {
                if (currentComponent != null) {
                    reportLearnProgress(linkId, currentComponent.linkComponentId, videoPlayView.getCurrentPosition()/1000);
                }
                lastReportedSecond = videoPlayView.getCurrentPosition() / 1000 + 10;
                videoPlayView.seekTo(videoPlayView.getCurrentPosition() + 10 * 1000);
                if (mDanMaView != null) {
                    mDanMaView.clearDanmaku();
                }
                if (aiQuestionView != null && aiQuestionView.getVisibility() == View.INVISIBLE) {
                    aiQuestionView.reset();
                }

            }
        }

        // setControlsVisible(false) hides the replay button and sets the cover shown before the
        // toggle. The player and barrage are paused or resumed together, so the barrage stays in
        // step with the video.
        @Override
        protected void onPlayPauseClick() {
            setControlsVisible(false);
            if (videoPlayView.isPlaying()) {
                videoPlayView.pause();
                mDanMaView.pauseDanmaku();
                updatePlayButton(false);
            } else {
                videoPlayView.start();
                mDanMaView.resumeDanmaku();
                updatePlayButton(true);
            }
        }

        // Pauses playback so the video does not run on while the user types. The keyboard-hidden
        // listener in initDanmakuAndInput restarts it.
        @Override
        protected void onBarrageInputClick() {
            if (videoPlayView != null) {
                videoPlayView.pause();
                updatePlayButton(false);
            }
            liveRoomInputView.show();

        }

        // When closed is true the barrage layer is hidden; otherwise it is shown again at the
        // current barragePosition.
        @Override
        protected void onBarrageSwitched(boolean closed) {
            if (mDanMaView != null) {
                if (closed) {
                    mDanMaView.hideDanmaku();
                } else {
                    mDanMaView.showDanmaku(barragePosition);
                }
            }
        }

        @Override
        protected void onBarrageLocationChanged(LorroRexDanmakuView.DanmakuType location) {
            if (mDanMaView != null) {
                // The barrage is redrawn only when the chosen location actually differs from the
                // current one.
                if (location != barragePosition) {
                    barragePosition = location;
                    mDanMaView.showDanmaku(barragePosition);
                }
            }
        }

        // Opening the location selector hides both learning-path arrows, so they do not overlap
        // it.
        @Override
        protected void onBarrageLocationOpened() {
            hideLearnPathViews();
        }

        @Override
        protected void onBackClick() {
            onBackPressed();
        }


        @Override
        protected void onSpeedChanged(double speed) {
            if (videoPlayView != null) {
                videoPlayView.getPlayer().setSpeed((float) speed);
            }
        }

        // Only the hidden case matters: updateHotPointVisibility dismisses an open hot-point popup
        // when the cover goes away.
        @Override
        protected void onCoverVisibilityChanged(boolean isVisible) {
            updateHotPointVisibility(isVisible);


        }

        @Override
        protected void onDrawerToggled(boolean isOpen) {
            updateLearnPathArrows(isOpen);

        }

        @Override
        protected void onHotPointClick(Object hotPointData) {
        }

        // When the persistent eye-care preference is on, only a toast is shown. Otherwise the
        // vEyesCare overlay toggles between GONE and VISIBLE on each call.
        @Override
        protected void onEyeCareChanged(boolean isOn) {
            if (((boolean) SharedPrefsUtil.get(getThisActivity(), "eye_care_switch", false))) {
                ToastManager.getInstance().showLongToast("已经开启护眼模式");
            } else {
                if (vEyesCare.getVisibility() == View.GONE) {
                    vEyesCare.setVisibility(View.VISIBLE);
                } else {
                    vEyesCare.setVisibility(View.GONE);
                }
            }
        }

        // A picked hot word is sent like a typed barrage, with the input view's current font, the
        // player's millisecond position, the current component and the lesson id.
        @Override
        protected void onHotWordSelected(String word) {
            if (liveRoomPresenter != null) {
                liveRoomPresenter.onFontSelected(word,liveRoomInputView.getCurrentFont(),videoPlayView.getCurrentPosition(),currentComponent.linkComponentId,lessonId,0);
            }
        }


    };
    /**
     * The default ids below are replaced in onCreate by readIntentExtras, where a missing string
     * extra yields null.
     */
    private String courseWareId = "611dc49af1647f07d92f32c6";
    private String componentId = "0";
    private long lessonId = 1;
    private long goodsId;
    private long classId;
    private String linkId = "611e0fb950b96a1adc6a10de";
    /**
     * Maps the seek bar onto the whole-course timeline in seconds. Dragging is clamped to
     * unlockedDuration, and releasing converts the target second into a component plus an offset,
     * which showLearnState then plays.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Target second on the course timeline, shared by the three callbacks of one drag.
        int position = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoPlayView != null && fromUser) {
                try {
                    // The multiply is done in long to avoid int overflow. Example: max 1000,
                    // totalLearnDuration 600 s and progress 250 give position 150.
                    position = (int) (1L * progress * totalLearnDuration / seekBar.getMax());
                    // Seeking beyond the unlocked part is blocked. Example: with unlockedDuration
                    // 120 of 600 s, position becomes 119 and the thumb is pulled back to progress
                    // 1000*120/600 = 200. Setting progress from code reports fromUser false, so
                    // this callback does not clamp twice.
                    if (position > unlockedDuration) {
                        position = (int) unlockedDuration - 1;
                        progress = (int) (1L * coverView.getPlaySeekBar().getMax() * unlockedDuration / totalLearnDuration);
                        coverView.getPlaySeekBar().setProgress(progress);
                    }
                    updateHotPointProgress(position);

                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Stops the cover from auto-hiding during the drag and seeds position with playedSeconds,
        // so a tap without movement keeps the current spot. Progress not yet reported is sent
        // before isSeeking is raised.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            coverView.cancelHideTimer();
            position = (int) playedSeconds;
            if (lastReportedSecond < currentPositionMs / 1000) {
                reportLearnProgress(linkId, currentComponent.linkComponentId, currentPositionMs / 1000);
            }
            isSeeking = true;
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.pauseDanmaku();
            }
            // Drawable lookup by id through getDrawable(int) needs API 21, hence the version
            // guard.
            if (Build.VERSION.SDK_INT >= 21) {
                coverView.getPlaySeekBar().setThumb(getDrawable(R.drawable.ic_seekbar_thumb_normal));
            }
        }

        // Rewrites learnInfoResponse.watchInfo so the target second becomes a linkComponentId plus
        // watchTimePoint, with isUserSeek set and status learn_component. Passing it to
        // showLearnState then reloads that component at that point.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;

            if (learnInfoResponse != null && learnInfoResponse.getData() != null) {
                if (aiQuestionView != null && aiQuestionView.getVisibility() == View.INVISIBLE) {
                    aiQuestionView.reset();
                }
                AIUserLearnInfoResponse.AIUserLearnInfoBean data = learnInfoResponse.getData();
                AIUserLearnInfoResponse.CurrentLearn currentLearn = data.currentLearn;
                AIUserLearnInfoResponse.Learned learned = data.learned;
                List<AIUserLearnInfoResponse.CurrentComponentNode> learnInfos = learned != null && learned.learnInfos != null ? learned.learnInfos : new ArrayList<AIUserLearnInfoResponse.CurrentComponentNode>();

                // Targets past learned.learnTime fall in the current video node. Example:
                // learnTime 300, current video 200 s, position 350 gives watchTimePoint 50. A
                // target beyond 500, inside the toEndTime tail, keeps the current second instead.
                if (learned != null && learned.learnTime < position && currentLearn != null && currentLearn.currentComponentNode != null && currentLearn.currentComponentNode.componentWithLearn != null && currentLearn.currentComponentNode.componentWithLearn.type.equals("video")) {
                    if (position <= data.learned.learnTime + currentLearn.currentComponentNode.componentWithLearn.video.duration) {
                        learnInfoResponse.getData().watchInfo.linkComponentId = currentLearn.currentComponentNode.componentWithLearn.linkComponentId;
                        learnInfoResponse.getData().watchInfo.isUserSeek = true;
                        long seekTime = position - data.learned.learnTime;
                        learnInfoResponse.getData().watchInfo.watchTimePoint = (seekTime > 0) ? seekTime : 0;
                        learnInfoResponse.getData().watchInfo.status = "learn_component";
                    } else {
                        learnInfoResponse.getData().watchInfo.linkComponentId = currentLearn.currentComponentNode.componentWithLearn.linkComponentId;
                        learnInfoResponse.getData().watchInfo.isUserSeek = true;
                        learnInfoResponse.getData().watchInfo.watchTimePoint = currentPositionMs / 1000;
                        learnInfoResponse.getData().watchInfo.status = "learn_component";
                    }
                } else {
                    // Otherwise the learned components are walked in order, summing video
                    // durations until the target falls inside one. Example: durations 100 and 200
                    // with position 250 pick the second video at offset 150; non-video components
                    // add no time.
                    long seekedTime = 0;
                    for (AIUserLearnInfoResponse.CurrentComponentNode component : learnInfos) {
                        if (component.componentWithLearnInfo.type.equals("video")) {
                            if (position <= seekedTime + component.componentWithLearnInfo.video.duration) {
                                learnInfoResponse.getData().watchInfo.linkComponentId = component.componentWithLearnInfo.linkComponentId;
                                learnInfoResponse.getData().watchInfo.isUserSeek = true;
                                long seekTime = position - seekedTime;
                                learnInfoResponse.getData().watchInfo.watchTimePoint = (seekTime > 0) ? seekTime : 0;
                                learnInfoResponse.getData().watchInfo.status = "learn_component";
                                break;
                            } else {
                                seekedTime += component.componentWithLearnInfo.video.duration;
                            }
                        }
                    }

                }
            }


            if (learnInfoResponse != null && learnInfoResponse.getData() != null && learnInfoResponse.getData().watchInfo != null) {
                // lastReportedSecond is moved to the new offset, so the next report starts at the
                // seek target rather than covering the skipped range.
                lastReportedSecond = (int) learnInfoResponse.getData().watchInfo.watchTimePoint;
                showLearnState(learnInfoResponse);
            }
            updateHotPointProgress(position);
            // The barrage is repositioned, resumed and cleared, so only items from the new time
            // appear.
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.seekDanmakuTo(lastReportedSecond);
                mDanMaView.resumeDanmaku();
                mDanMaView.clearDanmaku();
            }
            updatePlayButton(true);

            if (Build.VERSION.SDK_INT >= 21) {
                coverView.getPlaySeekBar().setThumb(getDrawable(R.drawable.ic_seekbar_thumb_normal));
            }
            coverView.startHideTimer();
        }
    };

    /**
     * During buffering the timer is stopped, so progress, interaction triggers and barrage feeding
     * pause while the stream stalls. It restarts when buffering ends or the first frame renders,
     * and returning false leaves the events to other handlers.
     */
    IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            MyLogger.i("callback_my", "what:" + what + " extra:" + extra);
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    showLoadingStatus(RecordVideoStatusView.ViewState.LOADING);
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.pauseDanmaku();
                    }
                    stopProgressTimer();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    hideLoading();
                    startProgressTimer();
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        // After buffering, the barrage follows the player's real state, since the
                        // user may have paused while it was loading.
                        if (!videoPlayView.isPlaying()) {
                            mDanMaView.pauseDanmaku();
                        } else {
                            mDanMaView.resumeDanmaku();
                        }
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    hideLoading();
                    startProgressTimer();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Called from onDestroy. It stops the looping waiting animation and drops its listeners,
     * including the one that hides rlWaiting.
     */
    public void stopLoadingAnimation() {
        if (animation_view != null) {
            animation_view.loop(false);
            animation_view.cancelAnimation();
            animation_view.removeAllAnimatorListeners();
        }
    }

    /**
     * All play/pause icon changes go through here, so it is the one place that keeps the cover's
     * button in step with the player.
     */
    private void updatePlayButton(boolean isPlaying) {
        coverView.setPlayButtonImage(isPlaying);


    }

    /**
     * Dispatches on the extra code rather than what. Codes 501 and 502 show a confirm dialog. Code
     * 0 pauses the player and barrage and shows the no-network state, whose retry button reloads
     * everything. Other codes are only logged.
     */
    IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            MyLogger.i("callback_my_error", "what:" + what + "  extra:" + extra);
            switch (extra) {
                case 501:
                    CustomDialogs.showSimpleDialog(AIVideoActivity.this, "签名文件已失败是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:

                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    break;
                case 502:
                    CustomDialogs.showSimpleDialog(AIVideoActivity.this, "签名文件已过期是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:

                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    break;
                case 0:
                    if (videoPlayView != null) {
                        MyLogger.i("reload_seek_to", "call_back_pause");
                        videoPlayView.pause();

                        if (mDanMaView != null && mDanMaView.isPrepared()) {
                            mDanMaView.pauseDanmaku();

                        }
                    }
                    showLoadingStatus(RecordVideoStatusView.ViewState.RECORD_NO_NET);
                    break;
            }
            return false;
        }
    };
    /**
     * When the video carries a path-choice question, playback is paused and the question shown,
     * and the method returns before any end report. Otherwise it reports the last span and sends a
     * learn_end request for the watched component. It then shows the waiting animation until the
     * presenter replies with the next step.
     */
    IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (currentComponent.video != null && currentComponent.video.pathChoiceComponent != null && currentComponent.video.pathChoiceComponent.pathChoice != null) {
                videoPlayView.pause();
                showInteractiveQuestion(currentComponent.video.pathChoiceComponent.pathChoice, currentComponent.video.pathChoiceComponent.linkComponentId, "path_choice");
                return;
            }
            if(learnPresenter!=null){
                reportLearnProgress(linkId, currentComponent.linkComponentId, currentPositionMs/1000);
                AILearnComponentRequestBody aiLearnRequest = new AILearnComponentRequestBody();
                aiLearnRequest.userLearnLinkId = learnInfoResponse.getData().userLearnLinkId;
                AILearnComponentRequestBody.LearnInfo learnInfo = new AILearnComponentRequestBody.LearnInfo();
                AILearnComponentRequestBody.Video video = new AILearnComponentRequestBody.Video();
                video.learnStatus = "learn_end";
                learnInfo.componentId = learnInfoResponse.getData().watchInfo.linkComponentId;
                learnInfo.componentType = "video";
                learnInfo.video = video;
                aiLearnRequest.learnInfo = learnInfo;
                learnPresenter.startComponent(aiLearnRequest, learnInfoResponse.getData().userLearnLinkId);
                showWaitingAnimation();
            }
            // The barrage is rewound to 0 and paused, so the next component starts with a clean
            // layer.
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.seekDanmakuTo(0);
                mDanMaView.pauseDanmaku();
            }
        }
    };

    /**
     * Missing long extras default to 0. The barrage switch and location come from the same
     * preferences that loadBarrageSettings reads again in initDanmakuAndInput.
     */
    private void readIntentExtras() {
        tapedVideoParam = (TapedVideoParam) getIntent().getSerializableExtra(EXTRA_TAPED_VIDEO_DATA);
        courseWareId = getIntent().getStringExtra(EXTRA_COURSEWARE_ID);
        componentId = getIntent().getStringExtra(EXTRA_COMPONENT_ID);
        lessonId = getIntent().getLongExtra(EXTRA_LESSON_ID, 0);
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        classId = getIntent().getLongExtra(EXTRA_CLASS_ID, 0);
        linkId = getIntent().getStringExtra(EXTRA_LINK_ID);

        barrageEnabled = (boolean) SharedPrefsUtil.get(this, "barrage_show_switch", true);
        String positionTemp = (String) SharedPrefsUtil.get(this, "barrage_show_location", "");
        // Only a stored value equal to the top enum's name selects top; an empty or any other
        // value falls back to left.
        barragePosition = LorroRexDanmakuView.DanmakuType.top.toString().equals(positionTemp) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;

    }

    private AiLearnContract.AiLearnComponentPresenter learnPresenter;
    private LearnPathContract.LearnPathProgressView coursePresenter;
    ScreenShotContract.ImageUploadModel reportPresenter;
    String pendingCourseWareId;
    private Handler mainHandler;
    /**
     * Set by the slide animators while one runs. slideInView and slideOutView ignore calls during
     * that time, so the path list and question panel never animate at the same moment.
     */
    private boolean isAnimating;

    /**
     * Needs ButterKnife binding first, because it uses mDanMaView. initDanmakuAndInput, which
     * initView calls next, initialises the same barrage view again with the simple style.
     */
    private void initCoverView() {
        coverView = (AIVideoCoverView) findViewById(R.id.video_cover_view);
        coverView.showInteractive(null);
        mDanMaView.initDanmaku(barragePosition, false, "head_teacher", "");

        if (!barrageEnabled) {
            mDanMaView.hideDanmaku();
        }
        // Hooks coverListener to the controls and seeds the hot-point bar with the current played
        // and total seconds before showing the cover.
        coverView.setOnClick(coverListener);
        coverView.getHotPointParent().updateProgress(playedSeconds, totalLearnDuration);
        coverView.setCoverShown(true);

    }

    /**
     * Reloads barrage preferences, starts the barrage view, and wires the input panel. The send
     * path goes through BarrageSendPresenter, and accepted items come back through showDanmaku.
     */
    private void initDanmakuAndInput() {
        loadBarrageSettings();

        mDanMaView = (LorroRexDanmakuView) findViewById(R.id.danmaku_view);
        mDanMaView.initDanmaku(barragePosition, false, "simple", "");
        mDanMaView.startDanmaku();
        if (!barrageEnabled) {
            mDanMaView.hideDanmaku();
        }

        liveRoomInputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        liveRoomInputView.setEmotionIconVisible(false);
        liveRoomInputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onSendMessage(String content, FontResponse.Font font, String tabId, String classId) {
                if (liveRoomPresenter != null) {
                    liveRoomPresenter.onFontSelected(content, font, videoPlayView.getCurrentPosition(), currentComponent.linkComponentId, lessonId, 0);
                }
            }

            @Override
            public void onGiftSelected(String giftId, String giftName) {
            }
        });
        liveRoomInputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                hideSystemUi();
            }

            // Playback resumes after the keyboard closes only while the screen is in RESUMED state
            // and no test paper covers it, so it does not start behind a dialog or the web page.
            @Override
            public void onKeyboardHidden() {
                if (getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {//判断页面可见
                    if (videoPlayView != null && !videoPlayView.isPlaying() && llTestPaper.getVisibility() == View.GONE) {
                        videoPlayView.start();
                        updatePlayButton(true);
                    }
                }
            }
        });

        liveRoomPresenter = new BarrageSendPresenter(this, 1);
    }

    /**
     * Entry point for other screens. The extra keys match those read by readIntentExtras, and the
     * analytics event is logged before the screen starts.
     */
    public static void launchPlayback(Context context, String courseWareId, String componentId, long lessonId, long goodsId, long classId, String linkId) {
        MobclickStatistics.getInstance().onEvent("View_playback");
        Intent intent = new Intent(context, AIVideoActivity.class);
        intent.putExtra(EXTRA_COURSEWARE_ID, courseWareId);
        intent.putExtra(EXTRA_COMPONENT_ID, componentId);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_LINK_ID, linkId);
        context.startActivity(intent);
    }

    /**
     * Routes one component by type. The two question types load their page into the web test
     * paper, pause video and barrage, and hide the path list, question panel and cover. A video is
     * played from progress seconds, and an interactive_qa slides in the question panel. A missing
     * payload, or an empty type, calls showMessage, which toasts and closes the screen; an unknown
     * type does nothing.
     */
    private void handleComponent(AIUserLearnInfoResponse.Component aiComponent, String userLeranId, int progress) {
        if (!TextUtils.isEmpty(aiComponent.type)) {
            switch (aiComponent.type) {
                case "choice_question":
                    // The page is loaded only while the test paper is hidden, so a second
                    // component reply cannot replace a page the user is answering.
                    if (llTestPaper != null && llTestPaper.getVisibility() == View.GONE && webView != null && aiComponent.choiceQuestion != null && aiComponent.choiceQuestion.pageUrl != null) {
                        webView.loadPage(aiComponent.choiceQuestion.pageUrl, aiComponent.linkComponentId, userLeranId);
                        if (learningPathRecyclerView != null && learningPathRecyclerView.getVisibility() == View.VISIBLE) {
                            slideOutView(learningPathRecyclerView);
                        }
                        if (aiQuestionView != null && aiQuestionView.getVisibility() == View.VISIBLE) {
                            slideOutView(aiQuestionView);
                        }
                        llTestPaper.setVisibility(View.VISIBLE);
                        if (videoPlayView != null && videoPlayView.isPlaying()) {
                            videoPlayView.pause();
                        }
                        if (mDanMaView != null && mDanMaView.isPrepared()) {
                            mDanMaView.pauseDanmaku();
                            mDanMaView.hideDanmaku();
                        }
                        if (coverView != null) {
                            if (coverView.isCoverShown()) {
                                coverView.setCoverShown(false);
                            }
                        }
                        hideLoading();
                        hideLearnPathViews();
                    } else {
                        showMessage("");
                    }
                    break;
                case "video":
                    if (aiComponent.video != null && aiComponent.video.playUrl != null) {
                        // currentComponent and lastReportedSecond are set before playVideo, so the
                        // first progress report starts at the resume second and uses the new
                        // component id.
                        currentComponent = aiComponent;
                        lastReportedSecond = progress;
                        playVideo(progress, aiComponent.video.playUrl);
                        updateLearnPathArrows(!coverView.isCoverShown());
                        updatePlayButton(true);
                    } else {
                        showMessage("");
                    }
                    break;
                case "subjective_question":
                    if (llTestPaper != null && llTestPaper.getVisibility() == View.GONE && webView != null && aiComponent.subjectiveQuestion != null && aiComponent.subjectiveQuestion.pageUrl != null) {
                        webView.loadPage(aiComponent.subjectiveQuestion.pageUrl, aiComponent.linkComponentId, userLeranId);
                        if (learningPathRecyclerView != null && learningPathRecyclerView.getVisibility() == View.VISIBLE) {
                            slideOutView(learningPathRecyclerView);
                        }
                        if (aiQuestionView != null && aiQuestionView.getVisibility() == View.VISIBLE) {
                            slideOutView(aiQuestionView);
                        }
                        llTestPaper.setVisibility(View.VISIBLE);
                        if (videoPlayView != null && videoPlayView.isPlaying()) {
                            videoPlayView.pause();
                        }
                        if (mDanMaView != null && mDanMaView.isPrepared()) {
                            mDanMaView.pauseDanmaku();
                            mDanMaView.hideDanmaku();
                        }
                        if (coverView != null) {
                            if (coverView.isCoverShown()) {
                                coverView.setCoverShown(false);
                            }
                        }
                        hideLoading();
                        hideLearnPathViews();
                    } else {
                        showMessage("");
                    }
                    break;
                case "interactive_qa":
                    if (aiQuestionView != null && aiComponent.interactiveQa != null) {
                        showInteractiveQuestion(aiComponent.interactiveQa, aiComponent.linkComponentId, aiComponent.type);
                        hideLoading();
                    } else {
                        showMessage("");
                    }
                    break;
            }
        } else {
            showMessage("");
        }
    }

    /**
     * Hides both learning-path arrows when visible; this is used whenever a panel or the test
     * paper takes over the screen.
     */
    private void hideLearnPathViews() {
        if (imgLearnPathTop.getVisibility() == View.VISIBLE) {
            imgLearnPathTop.setVisibility(View.GONE);
        }
        if (imgLearnPathBottom.getVisibility() == View.VISIBLE) {
            imgLearnPathBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when every level down to the current component's video has a non-empty
     * play URL.
     */
    public boolean isValidLearnInfo(AIUserLearnInfoResponse response) {
        return response != null && response.isSucceed() && response.getData() != null && response.getData().currentLearn != null && response.getData().currentLearn.currentComponentNode != null && response.getData().currentLearn.currentComponentNode.componentWithLearn != null && response.getData().currentLearn.currentComponentNode.componentWithLearn.video != null
                && !TextUtils.isEmpty(response.getData().currentLearn.currentComponentNode.componentWithLearn.video.playUrl);
    }

    /**
     * Asks the learning-path presenter to refresh for this courseware and lesson; showLearnState
     * calls it on every state update.
     */
    private void requestWatchInfo() {
        if (coursePresenter != null) {
            coursePresenter.updateProgress(courseWareId, lessonId);
        }
    }

    /**
     * Opens the camera at once when all three permissions are held; otherwise it requests them
     * under PERMISSION_REQUEST_CAMERA, and the answer lands in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        if (EasyPermissions.hasPermissions(this, cameraAndStoragePermissions)) {
            ActivityNavigator.openCamera(this, getSimpleClassName());
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), PERMISSION_REQUEST_CAMERA, cameraAndStoragePermissions);
        }
    }

    /**
     * Same pattern for the album: it opens the picker when storage access is held, or requests it
     * under PERMISSION_REQUEST_STORAGE.
     */
    private void requestStoragePermission() {
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            openAlbumPicker();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), PERMISSION_REQUEST_STORAGE, storagePermissions);


        }

    }

    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    // 上报从上次记录的秒数到当前秒数的学习进度
    private void reportLearnProgress(String currentLinkId, String linkComponentId, int currentSecond) {
        // lastReportedSecond is not advanced here; each caller moves it to its seek target itself.
        // Example: lastReportedSecond 15 and current 42 send the range 15..42, while equal or
        // lower values send nothing. Watch duration is recorded whenever a range is sent.
        int lastSecond = lastReportedSecond;
        if (lastSecond < currentSecond) {
            learnPresenter.recordProgress(currentLinkId, linkComponentId, lastSecond, currentSecond);
            learnPresenter.recordWatchDuration(lessonId, goodsId, classId);
        }
    }

    // 每 30 次计时回调上报一次进度
    private void reportWatchProgress(String currentLinkId, String linkComponentId, int currentSecond) {
        // Pre-increment means the first report comes on the 30th tick, about every 30 seconds of
        // playback. Unlike reportLearnProgress, it advances lastReportedSecond, so consecutive
        // reports do not overlap. Watch duration is recorded only for a logged-in session.
        if (++saveCounter % 30 == 0) {
            int lastSecond = lastReportedSecond;
            if (lastSecond < currentSecond) {
                learnPresenter.recordProgress(currentLinkId, linkComponentId, lastSecond, currentSecond);
                lastReportedSecond = currentSecond;
            }
            if (Session.initInstance().isLogin()) {
                learnPresenter.recordWatchDuration(lessonId, goodsId, classId);
            }
            saveCounter = 0;
        }
    }

    /**
     * Three guards stop a repeat: the test paper is visible, the question view has already shown
     * this linkComponentId, or the panel is already up. The guards matter because progressHandler
     * calls this on several ticks in a row inside an interaction's 3-second window.
     */
    private void showInteractiveQuestion(AIUserLearnInfoResponse.InteractiveQA interactiveQa, String linkComponentId, String type) {

        if (llTestPaper.getVisibility() == View.VISIBLE) {
            return;
        }
        if (aiQuestionView != null && aiQuestionView.hasShown(linkComponentId)) {
            return;
        }
        if (aiQuestionView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (learningPathRecyclerView != null && learningPathRecyclerView.getVisibility() == View.VISIBLE) {
            slideOutView(learningPathRecyclerView);
        }
        // 当需要在互动问答的时候停止播放或录课的时候
        if (interactiveQa.videoStop || type.equals("path_choice")) {
            // The span watched so far is reported before the pause, and lastReportedSecond moves
            // to the pause point, so time spent on the question is not counted.
            if (videoPlayView != null && videoPlayView.isPlaying()) {
                reportLearnProgress(linkId, currentComponent.linkComponentId, currentPositionMs / 1000);
                lastReportedSecond = videoPlayView.getCurrentPosition() / 1000;
                videoPlayView.pause();
                if (mDanMaView != null && mDanMaView.isPrepared()) {
                    mDanMaView.pauseDanmaku();
                }
                updatePlayButton(false);
            }
        }
        if (coverView != null) {
            if (coverView.isCoverShown()) {
                coverView.setCoverShown(false);
            }
        }
        aiQuestionView.setData(interactiveQa, false, linkComponentId,type);

        MyLogger.e(TAG ,"aiQuestionView.setData==="+type);
        slideInView(aiQuestionView);
        // Answers are sent as a video learnInfo for the watched component. A mid-video choice is
        // nested as subComponentLearnInfo with status learn_sub_component, while a committed path
        // choice uses pathChoiceLearnInfo with status learn_end. Both add an action hot point at
        // the current playedSeconds.
        aiQuestionView.setOnClickListener(new AIQuestionView.AIQuestionListener() {
            @Override
            public void onOptionSelected(View view, AIUserLearnInfoResponse.Option options, List<String> data, String type) {
                if (learnPresenter != null) {
                    AILearnComponentRequestBody aiLearnRequest = new AILearnComponentRequestBody();
                    aiLearnRequest.userLearnLinkId = learnInfoResponse.getData().userLearnLinkId;
                    AILearnComponentRequestBody.LearnInfo learnInfo = new AILearnComponentRequestBody.LearnInfo();
                    AILearnComponentRequestBody.Video video = new AILearnComponentRequestBody.Video();
                    AILearnComponentRequestBody.InteractiveQa interactiveQa = new AILearnComponentRequestBody.InteractiveQa();
                    video.learnStatus = "learn_sub_component";
                    AILearnComponentRequestBody.LearnInfo subComponentLearnInfo = new AILearnComponentRequestBody.LearnInfo();
                    subComponentLearnInfo.componentType = type;
                    subComponentLearnInfo.componentId = linkComponentId;
                    interactiveQa.choiceOptionIds = data;
                    subComponentLearnInfo.interactiveQa = interactiveQa;
                    video.subComponentLearnInfo = subComponentLearnInfo;
                    aiLearnRequest.learnInfo = learnInfo;
                    learnInfo.componentId = learnInfoResponse.getData().watchInfo.linkComponentId;
                    learnInfo.componentType = "video";
                    learnInfo.video = video;
                    learnPresenter.startComponent(aiLearnRequest, learnInfoResponse.getData().userLearnLinkId);
                    LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                    aiAction.setShotTime(playedSeconds);
                    coverView.getHotPointParent().addActionData(aiAction);
                }
            }

            @Override
            public void onAnswerCommitted(AIUserLearnInfoResponse.Option option, List<String> data, String type) {
                if (learnPresenter != null) {
                    AILearnComponentRequestBody aiLearnRequest = new AILearnComponentRequestBody();
                    aiLearnRequest.userLearnLinkId = learnInfoResponse.getData().userLearnLinkId;
                    AILearnComponentRequestBody.LearnInfo learnInfo = new AILearnComponentRequestBody.LearnInfo();
                    AILearnComponentRequestBody.Video video = new AILearnComponentRequestBody.Video();
                    AILearnComponentRequestBody.InteractiveQa interactiveQa = new AILearnComponentRequestBody.InteractiveQa();
                    video.learnStatus = "learn_end";
                    AILearnComponentRequestBody.PathChoiceLearnInfo pathChoiceLearnInfo = new AILearnComponentRequestBody.PathChoiceLearnInfo();
                    pathChoiceLearnInfo.componentId = linkComponentId;
                    interactiveQa.choiceOptionIds = data;
                    pathChoiceLearnInfo.pathChoice = interactiveQa;
                    pathChoiceLearnInfo.componentType = type;
                    video.pathChoiceLearnInfo = pathChoiceLearnInfo;
                    aiLearnRequest.learnInfo = learnInfo;
                    learnInfo.componentId = learnInfoResponse.getData().watchInfo.linkComponentId;
                    learnInfo.componentType = "video";
                    learnInfo.video = video;
                    learnPresenter.startComponent(aiLearnRequest, learnInfoResponse.getData().userLearnLinkId);
                    LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                    aiAction.setShotTime(playedSeconds);
                    coverView.getHotPointParent().addActionData(aiAction);
                }
            }

            @Override
            public void onRootOpening() {
                hideLearnPathViews();

            }

            @Override
            public void onRootHiding() {
                updateLearnPathArrows(true);
            }

            // The question view's countdown is ticked by progressHandler while visible. When it
            // runs out, playback and barrage resume even if the user did not answer.
            @Override
            public void onCountdownFinished() {
                if (videoPlayView != null && !videoPlayView.isPlaying()) {
                    videoPlayView.start();
                    updatePlayButton(true);
                }
                if (mDanMaView != null && mDanMaView.isPrepared()) {
                    mDanMaView.resumeDanmaku();
                }
            }

        });
    }

    // 这个方法会在initView中调用
    private void updateLearnPathArrows(boolean visible) {
        // true shows only the bottom arrow and false shows only the top one; each visibility is
        // set only when it would change.
        if (visible) {
            if (imgLearnPathTop.getVisibility() == View.VISIBLE) {
                imgLearnPathTop.setVisibility(View.GONE);
            }
            if (imgLearnPathBottom.getVisibility() == View.GONE) {
                imgLearnPathBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgLearnPathTop.getVisibility() == View.GONE) {
                imgLearnPathTop.setVisibility(View.VISIBLE);
            }
            if (imgLearnPathBottom.getVisibility() == View.VISIBLE) {
                imgLearnPathBottom.setVisibility(View.GONE);
            }
        }
    }


    /**
     * For RECORD_NO_NET the player and barrage are paused first. The status view's retry rebuilds
     * the screen and resumes. The callback does nothing while still offline, and its finish button
     * closes the screen.
     */
    private void showLoadingStatus(RecordVideoStatusView.ViewState status) {
        if (status == RecordVideoStatusView.ViewState.RECORD_NO_NET) {
            videoPlayView.pause();
            mDanMaView.pauseDanmaku();
        }
        fullScreenLoadingProgress.setVisibility(View.VISIBLE);
        fullScreenLoadingProgress.showStatus(status);
        fullScreenLoadingProgress.setRecordNoNetListener(new PlayerCallback() {
            @Override
            public void onStart() {
                if (!NetworkUtils.isConnected(AIVideoActivity.this)) {
                    return;
                }
                hideLoading();
                showLoadingStatus(RecordVideoStatusView.ViewState.LOADING);
                // The retry re-runs initView, which re-registers the network receiver and
                // recreates the web view, and then asks for the learner's state again. The player
                // is resumed at currentPositionMs with the cover's speed reapplied.
                initView();
                requestLearnInfo(false);
                if (videoPlayView != null) {
                    videoPlayView.prepareSurface();
                    videoPlayView.resumePlayer();
                    if (coverView != null) {
                        float currentPlaySpeed = coverView.getCurrentPlaySpeed();
                        if (videoPlayView.getPlayer() != null && currentPlaySpeed != 1) {
                            videoPlayView.getPlayer().setSpeed(currentPlaySpeed);
                        }
                    }
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.resumeDanmaku();
                    }
                    if (!videoPlayView.isPlaying()) {
                        MyLogger.i("reload_seek_to", "6006");
                        videoPlayView.seekTo(currentPositionMs);
                        videoPlayView.start();
                        if (mDanMaView != null && mDanMaView.isPrepared()) {
                            mDanMaView.seekDanmakuTo(currentPositionMs);
                            mDanMaView.resumeDanmaku();
                            mDanMaView.clearDanmaku();
                        }
                        updatePlayButton(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * The cover is hidden and the waiting layer shown while the next component is fetched. The
     * listener from initWaitingAnimation hides rlWaiting once the animation ends.
     */
    public void showWaitingAnimation() {
        if (coverView.isCoverShown()) {
            coverView.setCoverShown(false);
        }
        rlWaiting.setVisibility(View.VISIBLE);
        animation_view.playAnimation();


    }

    /**
     * Network URLs, or a null URL, need Wi-Fi or the stored mobile-data consent. On a mobile
     * connection a dialog asks: its left button saves consent and plays, the other finishes, and
     * cancelling opens the exit dialog. With no connection at all nothing starts here, and local
     * paths play at once.
     */
    public void playVideo(int startSeconds, String url) {
        MyLogger.i("video_path", "当前播放路径是:" + url);
        if ((url == null || url.startsWith("http")) && !NetworkUtils.isWifiConnected(this) && !SessionState.getInstance().isWifiSwitchOn(this)) {
            if (NetworkUtils.isConnected(this)) {
                nonWifiDialog = CustomDialogs.showFlaggedDialog(this, getResources().getString(R.string.course_main_dialog_play_non_wifi_title), "任性观看", "先不观看", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        switch (dialogButton) {
                            case LEFT:
                                SessionState.getInstance().setWifiSwitchOn(true);
                                startPlayback(startSeconds, url);
                                break;
                            default:
                                finish();
                                break;
                        }
                    }
                });
                if (nonWifiDialog != null) {
                    nonWifiDialog.setCanceledOnTouchOutside(false);
                    nonWifiDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onBackPressed();
                        }
                    });
                }
            }
        } else {
            startPlayback(startSeconds, url);
        }
    }

    /**
     * Any previous timer is cancelled first, so two timers never tick at once. Integer.MAX_VALUE
     * milliseconds, about 24.8 days, makes the countdown run in practice until it is cancelled.
     * Each one-second tick only posts to progressHandler, where the work is done.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new CountDownTimer(Integer.MAX_VALUE, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (progressHandler != null) {
                    progressHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        progressTimer.start();
    }

    /**
     * The barrage is moved to the start second before the video starts. The cover's speed is
     * reapplied because a new player starts at normal speed. Playback starts, then seeks to the
     * start point, and currentPositionMs is preset so an early pause resumes at the right spot.
     */
    private void startPlayback(int startSeconds, String url) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        String userId;
        if (userInfoDetail != null) {
            userId = userInfoDetail.leid;
        } else {
            userId = AppUtils.getDeviceId(BaseApplication.getContext());
        }

        if (mDanMaView != null) {
            mDanMaView.seekDanmakuTo(startSeconds);
            mDanMaView.startDanmaku();
        }
        videoPlayView.prepareSurface();
        videoPlayView.setVideoPath(url);
        if (coverView != null) {
            float currentPlaySpeed = coverView.getCurrentPlaySpeed();
            if (videoPlayView.getPlayer() != null && currentPlaySpeed != 1f) {
                videoPlayView.getPlayer().setSpeed(currentPlaySpeed);
            }
        }


        videoPlayView.start();
        currentPositionMs = startSeconds * 1000;
        videoPlayView.seekTo(startSeconds * 1000);
        // A barrage cache is created for this component before the timer starts, because the first
        // playing tick reads it.
        initDanmakuPresenter();
        startProgressTimer();


    }

    /**
     * Builds a barrage cache for this lesson and component, loads its cached URLs, and asks the
     * barrage presenter for this component's list. Replies are stored through showDanmakuList.
     * Without a current component nothing is created.
     */
    private void initDanmakuPresenter() {
        if (currentComponent != null) {
            danmakuPresenter = new DanmakuHelper("" + lessonId, currentComponent.linkComponentId,0);
            danmakuPresenter.loadCacheUrls();
            liveRoomPresenter.onDanmakuSent(currentComponent.linkComponentId,""+lessonId,0);
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Runs once per timer tick. In order, it checks the network rule, samples the position,
     * reports progress, fires timed interactions, shows a path choice near the end, counts the
     * eye-care break, feeds barrage, ticks the question countdown, and updates the seek bar.
     * Returning true marks the message handled.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Until the player has reached a playback state, nothing is sampled or reported,
                // and the seek bar is not touched either.
                if (!videoPlayView.isInPlaybackState()) {
                    return true;
                }
                // Catches a switch from Wi-Fi to mobile data mid-play. The video and timer stop,
                // and the dialog's left button saves consent and restarts the same timer object.
                if (NetworkUtils.isConnected(AIVideoActivity.this) && !NetworkUtils.isWifiConnected(AIVideoActivity.this) && !SessionState.getInstance().isWifiSwitchOn(AIVideoActivity.this)) {
                    videoPlayView.pause();
                    progressTimer.cancel();
                    nonWifiDialog = CustomDialogs.showFlaggedDialog(AIVideoActivity.this, getResources().getString(R.string.course_main_dialog_play_non_wifi_title), "任性观看", "先不观看", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:
                                    SessionState.getInstance().setWifiSwitchOn(true);
                                    videoPlayView.start();
                                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                                        mDanMaView.resumeDanmaku();
                                    }
                                    progressTimer.start();
                                    break;
                                default:
                                    finish();
                                    break;
                            }
                        }
                    });
                    if (nonWifiDialog != null) {
                        nonWifiDialog.setCanceledOnTouchOutside(false);
                        nonWifiDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                onBackPressed();
                            }
                        });
                    }
                }
                currentPositionMs = videoPlayView.getCurrentPosition();
                // Example: learnedBaseSeconds 300 and 45,800 ms into the video give playedSeconds
                // 345.
                playedSeconds = learnedBaseSeconds + currentPositionMs / 1000;
                durationMs = videoPlayView.getDuration();//总时长
                if (currentComponent != null) {
                    reportWatchProgress(linkId, currentComponent.linkComponentId, currentPositionMs / 1000);
                }

                if (currentComponent != null && currentComponent.video != null && currentComponent.video.videoInteractions != null) {

                    for (AIUserLearnInfoResponse.VideoInteraction interaction : currentComponent.video.videoInteractions) {//播放互动
                        // An interaction fires on any tick in the 3-second window from its
                        // videoTime. Example: videoTime 60 matches at seconds 60, 61 and 62, and
                        // showInteractiveQuestion's own guards stop the repeat calls. A knowledge
                        // component does nothing.
                        if (((currentPositionMs / 1000 - interaction.videoTime) < 3) && (currentPositionMs / 1000 - interaction.videoTime) >= 0) {

                            if (interaction.component != null) {
                                switch (interaction.component.type) {
                                    case "interactive_qa":
                                        showInteractiveQuestion(interaction.component.interactiveQa, interaction.component.linkComponentId, interaction.component.type);
                                        break;
                                    case "knowledge":
                                        break;
                                }
                            }
                        }
                    }
                }
                // In the last second of the video the path-choice question is shown ahead of the
                // completion callback.
                if (videoPlayView.getDuration() - videoPlayView.getCurrentPosition() < 1000) {

                    if (currentComponent.video != null && currentComponent.video.pathChoiceComponent != null && currentComponent.video.pathChoiceComponent.pathChoice != null) {
                        showInteractiveQuestion(currentComponent.video.pathChoiceComponent.pathChoice, currentComponent.video.pathChoiceComponent.linkComponentId, "path_choice");
                    }
                }
                if (videoPlayView != null && videoPlayView.isPlaying()) {
                    // After 2400 playing ticks the eye-care dialog is created once and reused. It
                    // pauses the video only when the comment-bar flag is set. Its confirm closes
                    // the screen and its cancel resumes.
                    if (++eyeCareCounter % 2400 == 0) {
                        if (eyeCareDialog == null) {
                            eyeCareDialog = CustomDialogs.showEyeCareNoteDialog(AIVideoActivity.this, new EyeCareNoteView.EyeCareNoteListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    videoPlayView.start();
                                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                                        mDanMaView.resumeDanmaku();
                                    }
                                }
                            });
                        }

                        if (SessionState.getInstance().isShowCommentBar()) {
                            videoPlayView.pause();
                            eyeCareDialog.show();
                        }
                        eyeCareCounter = 0;
                    }
                    int seconds = videoPlayView.getCurrentPosition();
                    MyLogger.i("lorrorex_danmaku", "总时间:" + videoPlayView.getDuration());
                    // Barrage items for the current millisecond come from the cache. Top mode adds
                    // them one by one, and other modes add the list at once.
                    List<NewDanmakuBean> currentDanmakus = danmakuPresenter.getDanmaku(currentComponent.linkComponentId, seconds);
                    MyLogger.i("lorrorex_danmaku", "当前时间点:" + seconds);
                    if (mDanMaView.getDanmakuType() == LorroRexDanmakuView.DanmakuType.top) {
                        for (NewDanmakuBean bean : currentDanmakus) {
                            mDanMaView.addDanmaku(bean);
                        }
                    } else {
                        mDanMaView.addDanmakuList(currentDanmakus);
                    }
                }
                if (aiQuestionView != null && aiQuestionView.getVisibility() == View.VISIBLE) {
                    aiQuestionView.tickCountdown();
                }

            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            if (videoPlayView != null && !videoPlayView.isGestureSeeking()) {
                updateSeekBarProgress();
            }
            return true;
        }
    });

    /**
     * Maps playedSeconds onto the bar. Example: max 1000, playedSeconds 345 and totalLearnDuration
     * 600 give progress 575. A zero total skips the division and puts the bar at 0, and during a
     * drag nothing is written.
     */
    public void updateSeekBarProgress() {
        long position = 0;
        if (totalLearnDuration > 0) {
            position = 1L * coverView.getPlaySeekBar().getMax() * (playedSeconds) / (totalLearnDuration);
            if (coverView.getPlaySeekBar() != null) {
                if (!isSeeking) {
                    coverView.getPlaySeekBar().setAllDuration(totalLearnDuration);
                    coverView.getPlaySeekBar().setCurrentWatchPosition(playedSeconds);
                    coverView.getPlaySeekBar().setProgress((int) position);
                    if (coverView.isHotPointShown()) {
                        coverView.getHotPointParent().updateProgress(playedSeconds, totalLearnDuration);
                    }
                }
            }
        } else {
            if (coverView.getPlaySeekBar() != null) {
                coverView.getPlaySeekBar().setProgress(0);
            }
        }
    }

    /**
     * Moves the hot-point bar to position seconds while it is shown; the seek bar listener uses it
     * to preview the drag target.
     */
    public void updateHotPointProgress(int position) {
        if (coverView.isHotPointShown()) {
            coverView.getHotPointParent().updateProgress(position, totalLearnDuration);
        }
    }

    /**
     * Only hiding matters here: an open hot-point popup is dismissed when the cover disappears.
     */
    public void updateHotPointVisibility(boolean hotPointVisibility) {
        if (!hotPointVisibility) {
            if (coverView.getHotPointParent() != null) {
                coverView.getHotPointParent().dismissPopup();
            }
        }
    }

    /**
     * Builds the whole screen: cover, barrage and input, player factory and listeners, gestures,
     * network receiver, learning path list, web test paper and waiting animation. onCreate and the
     * no-network retry both call it, and it must run before any learner state is applied.
     */
    public void initView() {
        initCoverView();
        initDanmakuAndInput();
        videoPlayView.setPlayerAgent(new RecordedPlayView.PlayerAgent() {
            @Override
            protected IMediaPlayer createPlayer() {
                PlayerFactory.PlayerOption playerOption = new PlayerFactory.PlayerOption();
                PlayerFactory.init(playerOption);
                // The factory's player is cast to IjkMediaPlayer to set ijk options, so the
                // factory must return that type here.
                IMediaPlayer player = PlayerFactory.createPlayer(false);

                IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) player;
                // 变速不变调。
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 4);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 4);
                return player;
            }
        });
        videoPlayView.setOnCompletionListener(completionListener);
        videoPlayView.setOnErrorListener(errorListener);
        videoPlayView.setOnInfoListener(infoListener);

        coverView.getPlaySeekBar().setOnSeekBarChangeListener(seekBarListener);
        videoPlayView.setGesture(gestureContainer, imgGesture, tvGesture);

        // Registered on every initView call, replacing any earlier receiver. onDestroy unregisters
        // the receiver last assigned here.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter networkChangeFilter = new IntentFilter();
        networkChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkChangeFilter);

        // The learning path is a horizontal list that slideInView scrolls to the current
        // component.
        aiQuestionView = (AIQuestionView) findViewById(R.id.ai_question_view);
        learningPathRecyclerView = (RecyclerView) findViewById(R.id.learning_path_recycler_view);
        learningPathLayoutManager = new LinearLayoutManager(this);
        learningPathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //指定布局管理器
        learningPathRecyclerView.setLayoutManager(learningPathLayoutManager);
        learningPathAdapter = new AICourseLearningPathAdapter();
        learningPathRecyclerView.setAdapter(learningPathAdapter);
        learningPathAdapter.setComponentClickListener(new AICourseLearningPathAdapter.ComponentClickListener() {
            @Override
            public void onComponentClick(View v, AICourseLearningPathComponentBean componentClickData) {
                // Only component and path_choice nodes act. Clicking the current component jumps
                // to 5 s before the video's end, when more than 5 s remain, so the end-of-video
                // path choice or completion follows. Example: a 180,000 ms video seeks to 175,000
                // ms and sets lastReportedSecond to 175.
                if (componentClickData.pathNodeType != null && (componentClickData.pathNodeType.equals("component") || (componentClickData.pathNodeType.equals("path_choice")))) {
                    if (componentClickData.linkComponentId.equals(componentId)) {
                        slideOutView(learningPathRecyclerView);
                        if (videoPlayView != null && videoPlayView.getPlayer().isPlayable() && videoPlayView.getDuration() - videoPlayView.getCurrentPosition() > 5000) {
                            if (currentComponent != null) {
                                reportLearnProgress(linkId, currentComponent.linkComponentId, videoPlayView.getCurrentPosition() / 1000);
                            }
                            lastReportedSecond = (videoPlayView.getDuration() - 5000) / 1000;
                            videoPlayView.seekTo(videoPlayView.getDuration() - 5000);
                            if (mDanMaView != null) {
                                mDanMaView.clearDanmaku();
                            }
                            if (aiQuestionView != null && aiQuestionView.getVisibility() == View.INVISIBLE) {
                                aiQuestionView.reset();
                            }
                        }
                        if (videoPlayView != null && !videoPlayView.isPlaying()) {
                            videoPlayView.start();
                            if (mDanMaView != null && mDanMaView.isPrepared()) {
                                mDanMaView.resumeDanmaku();
                            }
                            updatePlayButton(true);
                        }
                        return;
                    } else {
                        // Another node switches linkId and componentId and requests fresh state,
                        // asking for path-choice mode for path_choice nodes. The waiting animation
                        // covers the wait.
                        linkId = componentClickData.linkId;
                        componentId = componentClickData.linkComponentId;
                        requestLearnInfo(componentClickData.pathNodeType.equals("path_choice") ? true : false);
                        showWaitingAnimation();
                    }
                }
                // Every click ends by closing the list, resuming playback and barrage if paused,
                // and showing the bottom arrow.
                slideOutView(learningPathRecyclerView);
                if (videoPlayView != null && !videoPlayView.isPlaying()) {
                    videoPlayView.start();
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.resumeDanmaku();
                    }
                    updatePlayButton(true);
                }
                updateLearnPathArrows(true);
            }
        });
        // A new web view is created and added to flTestPaper on every initView run. Its events let
        // the page close the screen, start an image upload, or hand back the next learner state.
        webView = new AIWebView(this);
        webView.setOnWebClickListener(new AIWebView.OnWebEventListener() {


            @Override
            public boolean shouldInterceptTouch() {
                // Returning true consumes the touch when it only served to close an open cover
                // popup.
                if (coverView.isPopupShown()) {
                    coverView.hidePopup();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onCloseAiPlayer() {
                onBackPressed();
                return false;
            }

            @Override
            public boolean onAiImageUpload() {
                showPermissionDialog();
                return true;
            }

            @Override
            public boolean onLearnComponent(AIUserLearnInfoResponse response) {
                // The page's reply closes the test paper, clears the web state, shows the barrage
                // again, and applies the returned state behind the waiting animation.
                llTestPaper.setVisibility(View.GONE);
                if (webView != null) {
                    webView.clearState();
                }
                if (mDanMaView != null) {
                    mDanMaView.showDanmaku(barragePosition);
                }
                showLearnState(response);
                showWaitingAnimation();
                return false;
            }
        });
        flTestPaper.addView(webView);
        initWaitingAnimation();
        updateLearnPathArrows(false);
    }

    /**
     * Loads the waiting animation from assets. Its end listener is what hides rlWaiting after
     * showWaitingAnimation plays it.
     */
    public void initWaitingAnimation() {
        animation_view.setAnimation("animation/aicourserwaiting/data.json");
        animation_view.setImageAssetsFolder("animation/aicourserwaiting/images");
        animation_view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animation_view.loop(true);
        animation_view.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animation_view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlWaiting.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //执行动画的播放次数
        animation_view.setRepeatCount(0);
    }

    /**
     * The current player is stopped and released before the request, so the old video cannot keep
     * playing under the waiting state. Nothing happens without a learn presenter.
     */
    public void requestLearnInfo(boolean isPathChoice) {
        if (learnPresenter != null) {
            if (videoPlayView != null) {
                videoPlayView.stopPlayback();
                videoPlayView.release(true);
            }
            learnPresenter.updateLearnInfo(courseWareId, componentId, lessonId, goodsId, linkId, isPathChoice);

        }
    }

    /**
     * isVisible true shows the replay button only when the taped-video parameter has no free-video
     * URL. false hides it and refreshes the hot-point bar. The cover is always set to the opposite
     * of isVisible, and the arrows follow only while the barrage location selector is closed.
     */
    public void setControlsVisible(boolean isVisible) {
        if (isVisible) {
            if (TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
                imgReplay.setVisibility(View.VISIBLE);
            } else {
                imgReplay.setVisibility(View.GONE);
            }
        } else {
            imgReplay.setVisibility(View.GONE);
        }

        if (!isVisible) {
            coverView.getHotPointParent().updateProgress(playedSeconds, totalLearnDuration);
        }
        if (!coverView.getRgBarrageLocationVisibility()) {
            updateLearnPathArrows(isVisible);
        }
        coverView.setCoverShown(!isVisible);
    }


    /**
     * Called when a sent barrage is accepted. It closes the input, resumes playback unless the
     * test paper is open, and draws the item. The cached copy's sendTime is then shifted back 1000
     * when it is at least 1000; for example 45,300 becomes 44,300.
     */
    @Override
    public void showDanmaku(NewDanmakuBean danmakuLocal) {
        if (liveRoomInputView != null) {
            liveRoomInputView.clearInput();
            liveRoomInputView.hideInput();
        }
        if (videoPlayView != null && !videoPlayView.isPlaying()&&llTestPaper.getVisibility() == View.GONE) {
            videoPlayView.start();
            updatePlayButton(true);
        }
        if (mDanMaView != null) {
            mDanMaView.addDanmaku(danmakuLocal);
            if (danmakuLocal.getSendTime() >= 1000) {
                danmakuLocal.setSendTime(danmakuLocal.getSendTime() - 1000);
            }
            danmakuPresenter.addDanmaku(danmakuLocal);
        }
    }




    /**
     * The picker allows one photo. Its event key is this class's simple name, which the
     * AlbumPhotoSelectEvent handler uses to ignore other screens' selections.
     */
    public void openAlbumPicker() {
        selectedPhotos.clear();
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        intent.putExtra("maxselectphotonum", 1);
        intent.putExtra("eventkey", getSimpleClassName());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    private String getSimpleClassName() {
        return AIVideoActivity.class.getSimpleName();
    }






    /**
     * Adds the presenter's barrage list to the cache that initDanmakuPresenter created for the
     * current component.
     */
    @Override
    public void showDanmakuList(List<NewDanmakuBean> danmakuList) {
        danmakuPresenter.addAll(danmakuList);
    }

    /**
     * Fills the learning-path list; openLearnPath later marks the selected link and component in
     * it.
     */
    @Override
    public void showLearningPath(List<AICourseLearningPathComponentBean> list) {
        if (learningPathAdapter != null) {
            learningPathAdapter.setItems(list);
        }
    }

    /**
     * Replaces the default back behaviour with a confirm dialog, pausing video and barrage first.
     * The left button closes the screen. The other resumes, unless the test paper is open, in
     * which case everything stays paused.
     */
    @Override
    public void onBackPressed() {


        if (videoPlayView != null) {
            videoPlayView.pause();
        }
        updatePlayButton(false);
        if (mDanMaView != null && mDanMaView.isPrepared()) {
            mDanMaView.pauseDanmaku();
        }
        CustomDialogs.showTitleDialogWithFlags(AIVideoActivity.this, "确认退出吗？", 17, "确认退出", R.color.cl_131313, "继续学习", R.color.cl_0082fe, new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                if (dialogButton == CustomDialog.DialogButton.LEFT) {
                    finish();
                } else {
                    if (llTestPaper.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (videoPlayView != null) {
                        videoPlayView.start();
                        updatePlayButton(true);
                    }
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.resumeDanmaku();
                    }
                }
            }
        }).show();



    }


    /**
     * Order matters. The content view must be bound before presenters and views are set up,
     * initView must come before requestLearnInfo touches the player, and EventBus registration
     * precedes the loading state so events are handled once the screen is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        hideSystemUi();
        setContentView(R.layout.activity_ai_video);
        unbinder = ButterKnife.bind(this);

        learnPresenter = new VideoReportPresenter(AIVideoActivity.this);
        coursePresenter = new LearnPathPresenter(AIVideoActivity.this);
        reportPresenter=new ImageUploadPresenter(this);
        mainHandler = new Handler();
        readIntentExtras();


        initView();
        learnPresenter.saveBlockProgress(lessonId,goodsId,classId);
        requestLearnInfo(false);
        // 向EventBus提交观察者者
        EventBus.getDefault().register(this);
        showLoadingStatus(RecordVideoStatusView.ViewState.PREPAREING);
        checkMinVolume();

    }


    /**
     * Keeps the screen on and restores immersive full screen on API 19 and up. It then resumes the
     * player with the chosen speed, refreshes the watermark, and, unless a test paper is open,
     * seeks back to currentPositionMs and starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        int currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (currentApiVersion >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        if (videoPlayView != null) {
            videoPlayView.prepareSurface();
            videoPlayView.resumePlayer();
            if (coverView != null) {
                float currentPlaySpeed = coverView.getCurrentPlaySpeed();
                if (videoPlayView.getPlayer() != null && currentPlaySpeed != 1) {
                    videoPlayView.getPlayer().setSpeed(currentPlaySpeed);
                }
            }
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.resumeDanmaku();
            }
        }
        if (lorroRexWaterMarkView != null) {
            lorroRexWaterMarkView.setMarkStr(10);
        }

        if (!videoPlayView.isPlaying() && llTestPaper.getVisibility() == View.GONE) {
            MyLogger.i("reload_seek_to", "1001");
            videoPlayView.seekTo(currentPositionMs);
            videoPlayView.start();
            updatePlayButton(true);
        }
        if (mDanMaView != null && mDanMaView.isPrepared()) {
            mDanMaView.resumeDanmaku();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Starts playback on return to the foreground only while the test paper frame is hidden.
        if (videoPlayView != null && flTestPaper.getVisibility() == View.GONE) {
            videoPlayView.start();
            updatePlayButton(true);
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.resumeDanmaku();
            }
        }


    }

    /**
     * Pauses video and barrage when the screen is no longer visible, keeping the position for
     * onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayView != null) {
            videoPlayView.pause();
            updatePlayButton(false);
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.pauseDanmaku();
            }
        }
    }

    /**
     * Taps on the video are handled by priority. An open test paper or question panel only hides
     * the arrows. An open path list is closed and playback resumed. Otherwise an open cover panel
     * is closed, or else the cover is toggled with the arrows following.
     */
    @Subscribe
    public void onEvent(ShowBarEvent event) {
        if (event != null && "VideoPlayView".equals(event.getEventKey())) {
            if (llTestPaper != null && llTestPaper.getVisibility() == View.VISIBLE) {
                hideLearnPathViews();
            } else if (learningPathRecyclerView != null && learningPathRecyclerView.getVisibility() == View.VISIBLE) {
                slideOutView(learningPathRecyclerView);
                updateLearnPathArrows(true);
                if (videoPlayView != null && !videoPlayView.isPlaying()) {
                    videoPlayView.start();
                    updatePlayButton(true);
                }
                if (mDanMaView != null && mDanMaView.isPrepared()) {
                    mDanMaView.resumeDanmaku();
                }
            } else if (aiQuestionView != null && aiQuestionView.getVisibility() == View.VISIBLE) {
                     hideLearnPathViews();
            }  else {
                if (!coverView.isHotPointShown()) {
                    coverView.getHotPointParent().updateProgress(playedSeconds, totalLearnDuration);
                }
                if (coverView.isPanelShown()) {
                    coverView.hidePanel();
                } else {
                    updateLearnPathArrows(coverView.isCoverShown());
                    coverView.setCoverShown(!coverView.isCoverShown());
                }
            }
        }
    }

    /**
     * The first selector opens the camera route and the second the album route, each checking
     * permissions first.
     */
    private void showPermissionDialog() {//权限控制框
        CustomDialogs.showLandSelectDialog(AIVideoActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_custom_selector_first://相机
                        requestCameraPermission();
                        break;
                    case R.id.view_custom_selector_second://相簿
                        requestStoragePermission();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Releases the wake lock and pauses, so neither the screen nor playback runs in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
        if (videoPlayView != null) {
            videoPlayView.pause();
            updatePlayButton(false);
        }
        if (mDanMaView != null && mDanMaView.isPrepared()) {
            mDanMaView.pauseDanmaku();
        }
    }

    /**
     * Only selections keyed with this class are taken. The first photo goes to the doodling editor
     * under the same key, and the edited image returns as ErrorNoteEditPicEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getSimpleClassName())) {
            selectedPhotos = (ArrayList<String>) event.photos;
            if (selectedPhotos != null && selectedPhotos.size() > 0 && !TextUtils.isEmpty(selectedPhotos.get(0))) {
                ActivityNavigator.openDoodling(this, selectedPhotos.get(0), getSimpleClassName());
            }
        }
    }

    /**
     * The isHeld check avoids releasing a lock that is not held, which a reference-counted wake
     * lock rejects with an exception.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * A granted camera request opens the camera, and a refusal shows the settings prompt. For
     * storage, a grant opens the album. A refusal shows the settings prompt if the permission is
     * permanently denied, and otherwise asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityNavigator.openCamera(this, getSimpleClassName());
            } else {
                showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_read_camera));
            }
        } else if (requestCode == PERMISSION_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbumPicker();
            } else {
                List<String> perms = new ArrayList<>();
                for (int i = 0; i < storagePermissions.length; i++) {
                    perms.add(storagePermissions[i]);
                }
                boolean isDontAskAgain = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
                if (isDontAskAgain) {
                    showSettingStoragePermission(false, this, getResources().getString(R.string.first_open_storage_permission));
                } else {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), PERMISSION_REQUEST_STORAGE, storagePermissions);
                }
            }
        }
    }

    /**
     * The lock is created once with SCREEN_BRIGHT_WAKE_LOCK and acquired on every resume, each
     * acquire matched by the one release in onPause.
     */
    @SuppressLint("InvalidWakeLockTag")

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * The finish event is posted before unregistering, and the final watch duration is recorded
     * for a logged-in session. Presenters, player, timer, barrage and network receiver are
     * released. Pending handler messages are removed so no tick runs against released views, and
     * ButterKnife is unbound last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eyeCareDialog != null && eyeCareDialog.isShowing()) {
            eyeCareDialog.dismiss();
        }
        stopLoadingAnimation();
        EventBus.getDefault().post(PlayFinishEvent.build(AIVideoActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        if (Session.initInstance().isLogin()) {
            learnPresenter.recordWatchDuration(lessonId, goodsId, classId);
        }
        if (learnPresenter != null) {
            learnPresenter.onDestroy();
        }
        if (liveRoomPresenter != null) {
            liveRoomPresenter.onDestroy();

        }
        if (videoPlayView != null) {

            videoPlayView.pause();
            stopProgressTimer();
            videoPlayView.release(true);
            MyLogger.i(TAG, "release_video_play");
        }
        if (mDanMaView != null) {
            mDanMaView.stopDanmaku(true);
            mDanMaView.release();
            mDanMaView = null;
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();

        if (mDanMaView != null) {
            mDanMaView.stopDanmaku(true);
            mDanMaView.release();
            mDanMaView = null;
        }
    }

    /**
     * Applies one learner state. It computes the timeline lengths, finds the component named by
     * watchInfo and its start point, and builds lock and action hot points. It then acts on
     * watchInfo.status: end opens the report, learn_component plays, and learn_next_link fetches
     * the next link. A failed response or an empty status calls showMessage, which closes the
     * screen.
     */
    @Override
    public void showLearnState(AIUserLearnInfoResponse response) {
        if (aiQuestionView != null) {
            aiQuestionView.reset();
        }
        requestWatchInfo();
        if (response != null && response.isSucceed() && response.getData() != null) {
            learnInfoResponse = response;
            AIUserLearnInfoResponse.AIUserLearnInfoBean data = response.getData();
            AIUserLearnInfoResponse.CurrentLearn currentLearn = data.currentLearn;
            AIUserLearnInfoResponse.Learned learned = data.learned;
            List<AIUserLearnInfoResponse.CurrentComponentNode> learnInfos = new ArrayList<>();

            if (learned != null && learned.learnInfos != null) {
                learnInfos = learned.learnInfos;
            }
            if (data.watchInfo == null || TextUtils.isEmpty(data.watchInfo.status)) {
                showMessage("");
                return;
            }
            // Unlocked and total time are rebuilt from scratch. Example: learned videos of 100 and
            // 200 s, a current 150 s video and toEndTime 250 give unlockedDuration 450 and
            // totalLearnDuration 700. A zero unlocked time is treated as fully unlocked.
            this.unlockedDuration = 0;
            totalLearnDuration = 0;
            learnedBaseSeconds = 0;
            playedSeconds = 0;
            for (AIUserLearnInfoResponse.CurrentComponentNode componentLearn : learnInfos) {//已学
                this.unlockedDuration += componentLearn.getLearnedVideoDuration();
                totalLearnDuration += componentLearn.getLearnedVideoDuration();
            }
            if (currentLearn != null && currentLearn.currentComponentNode != null) {
                unlockedDuration += currentLearn.currentComponentNode.getVideoDuration();
                totalLearnDuration += currentLearn.currentComponentNode.getVideoDuration() + currentLearn.currentComponentNode.toEndTime;
            }

            if (unlockedDuration == 0) {
                this.unlockedDuration = totalLearnDuration;
            }

            AIUserLearnInfoResponse.Component aiComponent = null;
            // When watchInfo names the current node, the base is learned.learnTime. A path-choice
            // start begins 5 s before the end, so a 150 s video starts at 145,000 ms. A user seek
            // starts 500 ms early, clamped at 0. A normal resume within 3 s of the end restarts at
            // 0, so watchTimePoint 148 of 150 gives 0.
            if (currentLearn != null && currentLearn.currentComponentNode != null && currentLearn.currentComponentNode.componentWithLearn != null && data.watchInfo.linkComponentId != null && data.watchInfo.linkComponentId.equals(currentLearn.currentComponentNode.componentWithLearn.linkComponentId)) {
                componentId = data.watchInfo.linkComponentId;
                this.learnedBaseSeconds = learned != null ? learned.learnTime : 0;
                this.playedSeconds = learnedBaseSeconds + data.watchInfo.watchTimePoint;
                if (currentLearn.currentComponentNode.componentWithLearn.type.equals("video")) {
                    int videoDuration = (int) currentLearn.currentComponentNode.componentWithLearn.video.duration;
                    durationMs = videoDuration * 1000;
                    if (data.watchInfo.learnVideoPathChoice) {
                        if (durationMs > 5000) {
                            currentPositionMs = durationMs - 5000;
                            this.playedSeconds = learnedBaseSeconds + videoDuration - 5;
                        } else {
                            currentPositionMs = 0;
                            this.playedSeconds = learnedBaseSeconds + 0;
                        }
                    } else if (data.watchInfo.isUserSeek) {
                        currentPositionMs = (int) data.watchInfo.watchTimePoint * 1000 - 500;
                        if (currentPositionMs < 0) {
                            currentPositionMs = 0;
                        }
                    } else {
                        if (durationMs - 1000 * data.watchInfo.watchTimePoint < 3 * 1000) {
                            currentPositionMs = 0;
                            this.playedSeconds = learnedBaseSeconds + 0;
                        } else {
                            currentPositionMs = (int) data.watchInfo.watchTimePoint * 1000;

                        }
                    }
                }
                aiComponent = currentLearn.currentComponentNode.componentWithLearn;
            } else {
                // Otherwise the learned components are searched in order, adding each earlier
                // video's duration to learnedBaseSeconds. The match uses the same start rules,
                // except that a user seek starts 1000 ms early. Here playedSeconds holds only the
                // offset inside the video until the next tick recomputes it from
                // learnedBaseSeconds.
                for (AIUserLearnInfoResponse.CurrentComponentNode componentLearnInfo : learnInfos) {
                    if (data.watchInfo.linkComponentId != null && data.watchInfo.linkComponentId.equals(componentLearnInfo.componentWithLearnInfo.linkComponentId)) {
                        componentId = data.watchInfo.linkComponentId;
                        if (componentLearnInfo.componentWithLearnInfo.type.equals("video")) {
                            int videoDuration = (int) componentLearnInfo.componentWithLearnInfo.video.duration;
                            durationMs = videoDuration * 1000;
                            if (data.watchInfo.learnVideoPathChoice) {
                                if (durationMs > 5000) {
                                    currentPositionMs = durationMs - 5000;
                                    this.playedSeconds += videoDuration - 5;
                                } else {
                                    currentPositionMs = 0;
                                    this.playedSeconds += 0;
                                }
                            } else if (data.watchInfo.isUserSeek) {
                                currentPositionMs = (int) data.watchInfo.watchTimePoint * 1000 - 1000;
                                if (currentPositionMs < 0) {
                                    currentPositionMs = 0;
                                }
                                this.playedSeconds += data.watchInfo.watchTimePoint;
                            } else {
                                if (durationMs - 1000 * data.watchInfo.watchTimePoint < 3 * 1000) {
                                    currentPositionMs = 0;
                                    this.playedSeconds += 0;
                                } else {
                                    currentPositionMs = (int) data.watchInfo.watchTimePoint * 1000;
                                    this.playedSeconds += data.watchInfo.watchTimePoint;
                                }
                            }
                        }
                        aiComponent = componentLearnInfo.componentWithLearnInfo;
                        break;
                    } else {
                        if (componentLearnInfo.componentWithLearnInfo.type.equals("video")) {
                            this.learnedBaseSeconds += componentLearnInfo.componentWithLearnInfo.video.duration;
                        }
                    }
                }
            }
            LessonMarkBean lessonMarkBean = new LessonMarkBean();
            // 解锁位置不为0且不等于总时长时才显示锁定热点
            if (unlockedDuration != 0 && unlockedDuration != totalLearnDuration) {
                // One lock marker is drawn at unlockedDuration seconds, where the seek bar clamps
                // the user.
                LessonMarkBean.AILockDataBean aiLockDataBean = new LessonMarkBean.AILockDataBean();
                aiLockDataBean.setShotTime(unlockedDuration);
                List<LessonMarkBean.AILockDataBean> lockDataBeans = new ArrayList<>();
                lockDataBeans.add(aiLockDataBean);
                lessonMarkBean.setAiLockDataList(lockDataBeans);
            } else {
                lessonMarkBean.setAiLockDataList(new ArrayList<LessonMarkBean.AILockDataBean>());
            }
            // Learned interactions are marked at learnedOffset plus their videoTime, learned path
            // choices at the end of their video, and learned question components at their start.
            // learnedOffset grows by each component's learned video time. Example: after a 100 s
            // video, a question at 30 s into the next video is marked at 130.
            List<LessonMarkBean.AIActionDataBean> aiActionDataBeans = new ArrayList<>();
            long learnedOffset = 0;
            for (AIUserLearnInfoResponse.CurrentComponentNode componentLearnInfo : learnInfos) {
                if (componentLearnInfo.componentWithLearnInfo != null && componentLearnInfo.componentWithLearnInfo.type.equals("video")) {

                    List<AIUserLearnInfoResponse.VideoInteraction> videoInteractions = componentLearnInfo.componentWithLearnInfo.video.videoInteractions;
                    if (videoInteractions != null) {
                        for (AIUserLearnInfoResponse.VideoInteraction interaction : videoInteractions) {
                            switch (interaction.component.type) {
                                case "interactive_qa"://互动热点
                                    if (interaction.component.status.equals("learned")) {
                                        LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                                        aiAction.setShotTime(learnedOffset + interaction.videoTime);
                                        aiActionDataBeans.add(aiAction);
                                    }

                                    break;
                                case "knowledge"://知识点热点

                                    break;
                            }
                        }
                    }
                    if (componentLearnInfo.componentWithLearnInfo.video.pathChoiceComponent != null && componentLearnInfo.componentWithLearnInfo.video.pathChoiceComponent.status.equals("learned")) {
                        LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                        aiAction.setShotTime(learnedOffset + componentLearnInfo.componentWithLearnInfo.video.duration);
                        aiActionDataBeans.add(aiAction);
                    }

                }
                if (componentLearnInfo.componentWithLearnInfo != null && componentLearnInfo.componentWithLearnInfo.type.equals("choice_question")) {
                    if (componentLearnInfo.componentWithLearnInfo.status.equals("learned")) {
                        LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                        aiAction.setShotTime(learnedOffset);
                        aiActionDataBeans.add(aiAction);
                    }

                }
                if (componentLearnInfo.componentWithLearnInfo != null && componentLearnInfo.componentWithLearnInfo.type.equals("subjective_question")) {
                    if (componentLearnInfo.componentWithLearnInfo.status.equals("learned")) {
                        LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                        aiAction.setShotTime(learnedOffset);
                        aiActionDataBeans.add(aiAction);
                    }
                }
                learnedOffset += componentLearnInfo.getLearnedVideoDuration();

            }


            // The current video's markers follow the same offsets and also include learned
            // path_choice interactions.
            if (currentLearn != null && currentLearn.currentComponentNode != null && currentLearn.currentComponentNode.componentWithLearn != null && currentLearn.currentComponentNode.componentWithLearn.type.equals("video")) {
                List<AIUserLearnInfoResponse.VideoInteraction> videoInteractions = currentLearn.currentComponentNode.componentWithLearn.video.videoInteractions;
                if (videoInteractions != null) {
                    for (AIUserLearnInfoResponse.VideoInteraction interaction : videoInteractions) {
                        switch (interaction.component.type) {
                            case "interactive_qa"://互动热点
                                if (interaction.component.status.equals("learned")) {
                                    LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                                    aiAction.setShotTime(learnedOffset + interaction.videoTime);
                                    aiActionDataBeans.add(aiAction);
                                }

                                break;
                            case "knowledge"://知识点热点

                                break;
                            case "path_choice"://路径热点

                                if (interaction.component.status.equals("learned")) {
                                    LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                                    aiAction.setShotTime(learnedOffset + interaction.videoTime);
                                    aiActionDataBeans.add(aiAction);
                                }
                                break;
                        }
                    }
                }
                if (currentLearn.currentComponentNode.componentWithLearn.video.pathChoiceComponent != null && currentLearn.currentComponentNode.componentWithLearn.video.pathChoiceComponent.status.equals("learned")) {
                    LessonMarkBean.AIActionDataBean aiAction = new LessonMarkBean.AIActionDataBean();
                    aiAction.setShotTime(learnedOffset + currentLearn.currentComponentNode.componentWithLearn.video.duration);
                    aiActionDataBeans.add(aiAction);
                }

            }
            lessonMarkBean.setAiActionDataList(aiActionDataBeans);
            // The hot-point bar gets the same total as the seek bar, so markers and progress line
            // up.
            coverView.getHotPointParent().setTotalDuration((int) totalLearnDuration);
            setHotPointAnchors(lessonMarkBean, 0);

            switch (data.watchInfo.status) {
                case "end":
                    if (!TextUtils.isEmpty(data.watchInfo.learnReportUrl)) {
                        ActivityNavigator.openWebPage(this, "", data.watchInfo.learnReportUrl);
                        hideLoading();
                        finish();
                    } else {
                        showMessage("");
                    }

                    break;
                case "learn_component":
                    if (aiComponent != null) {
                        // currentPositionMs, set above, becomes the start second, so a video
                        // resumes where the state says.
                        handleComponent(aiComponent, data.userLearnLinkId, currentPositionMs / 1000);
                    } else {
                        showMessage("");
                    }
                    break;
                case "learn_next_link":
                    if (!TextUtils.isEmpty(data.watchInfo.nextLinkId)) {
                        // Moving to the next link clears componentId, so the server picks that
                        // link's first component, and playback stays behind the loading state
                        // until the reply.
                        linkId = data.watchInfo.nextLinkId;
                        componentId = "";
                        requestLearnInfo(false);
                        showLoadingStatus(RecordVideoStatusView.ViewState.LOADING);
                    } else {
                        showMessage("");
                    }
                    break;
            }
        } else {
            showMessage("");
        }


    }

    /**
     * Ignored while another slide runs. The view slides down by its measured height over 200 ms.
     * At the end the question view hides through its own method, and any other view becomes
     * INVISIBLE, which is the state openLearnPath checks before opening again.
     */
    private void slideOutView(View view) {
        if (isAnimating) {
            return;
        }

        final ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getMeasuredHeight());
        MyLogger.e(TAG,"startCloseAnimatorY"+view.getMeasuredHeight());
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (view.equals(aiQuestionView)) {
                    aiQuestionView.setVisibility(false,false);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        closeAnimator.setDuration(200).start();
    }

    /**
     * Ignored while another slide runs. The view is made visible at the start and slides up from
     * its measured height over 200 ms, with the arrows hidden. When the view is the path list, it
     * scrolls to the entry whose linkComponentId matches componentId.
     */
    private void slideInView(View view) {
        if (isAnimating) {
            return;
        }

        final ObjectAnimator openAnimator = ObjectAnimator.ofFloat(view, "translationY", (float) view.getMeasuredHeight(), 0f);
        MyLogger.e(TAG,"startOpenAnimatorY"+view.getMeasuredHeight());
        hideLearnPathViews();
        openAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (view.equals(aiQuestionView)) {
                    aiQuestionView.setVisibility(true,false);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (view.equals(aiQuestionView)) {
                    aiQuestionView.setVisibility(true,false);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                if (view instanceof RecyclerView) {

                    for (int i = 0; i < Objects.requireNonNull(learningPathAdapter).getItems().size(); i++) {
                        if (!TextUtils.isEmpty(learningPathAdapter.getItems().get(i).linkComponentId) && learningPathAdapter.getItems().get(i).linkComponentId.equals(componentId)) {
                            learningPathRecyclerView.scrollToPosition(i);
                            ViewGroup parent = (ViewGroup) learningPathRecyclerView.getChildAt(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        openAnimator.setDuration(200).start();
    }

    /**
     * Index 0 is passed from showLearnState; a null bean leaves the current anchors unchanged.
     */
    public void setHotPointAnchors(LessonMarkBean hotPointAnchors, int index) {
        if (hotPointAnchors != null) {
            coverView.getHotPointParent().setAnchors(hotPointAnchors, index);
        }
    }


    /**
     * Same preference read as in readIntentExtras, repeated each time the barrage view is rebuilt,
     * so a changed preference applies after a no-network retry.
     */
    private void loadBarrageSettings() {
        barrageEnabled = (boolean) SharedPrefsUtil.get(this, "barrage_show_switch", true);
        String position = (String) SharedPrefsUtil.get(this, "barrage_show_location", "");
        barragePosition = "top".equals(position) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;
    }



    /**
     * Either arrow refreshes the hot-point bar if it is not shown, hides the cover, and opens the
     * path list. Replay clears barrage, closes the test paper and its web state, resets the
     * controls, and restarts playback.
     */
    @Override
    @OnClick({R.id.replay_layout, R.id.imgLearnPathTop, R.id.imgLearnPathBottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLearnPathTop:
            case R.id.imgLearnPathBottom:
                if (!coverView.isHotPointShown()) {
                    coverView.getHotPointParent().updateProgress(playedSeconds, totalLearnDuration);
                }
                coverView.setCoverShown(false);
                openLearnPath();
                break;

            case R.id.replay_layout:
                mDanMaView.clearDanmaku();
                llTestPaper.setVisibility(View.GONE);
                if (webView != null) {
                    webView.clearState();
                }
                setControlsVisible(false);
                videoPlayView.start();
                if (mDanMaView != null && mDanMaView.isPrepared()) {
                    mDanMaView.resumeDanmaku();
                }
                updatePlayButton(true);


                break;
            default:
                break;
        }
    }


    /**
     * Opens only when the list is INVISIBLE, which is how slideOutView leaves it. It marks the
     * current link and component, slides the list in, and pauses a playing video and barrage.
     */
    private void openLearnPath() {
        if (learningPathRecyclerView.getVisibility() == View.INVISIBLE) {
            if (learningPathAdapter != null) {
                learningPathAdapter.setSelectedIds(linkId, componentId);
            }
            MyLogger.e(TAG,"openLearnPathView");
            slideInView(learningPathRecyclerView);
            if (videoPlayView != null && videoPlayView.isPlaying()) {
                videoPlayView.pause();
                if (mDanMaView != null && mDanMaView.isPrepared()) {
                    mDanMaView.pauseDanmaku();
                }
                updatePlayButton(false);
            }
        }


    }

    private NetworkConnectionReceiver networkReceiver;
    CustomDialog nonWifiDialog;
    private TapedVideoParam tapedVideoParam;
    @BindView(R.id.imgReplay)
    LinearLayout imgReplay;
    @BindView(R.id.lorrorex_water_mark_view)
    LorroRexWaterMarkView lorroRexWaterMarkView;
    @BindView(R.id.imgLearnPathTop)
    ImageView imgLearnPathTop;
    @BindView(R.id.imgLearnPathBottom)
    ImageView imgLearnPathBottom;

    /**
     * Seconds of the course timeline the user may seek to; the seek bar clamps to it, and a lock
     * marker is drawn there when it is below the total.
     */
    private long unlockedDuration;


    /**
     * Applies the presenter's keyboard skin to the barrage input panel once it exists.
     */
    @Override
    public void setKeyboardSkin(KeyBoardSkin keyboardSkinName) {
        if (liveRoomInputView != null) {
            liveRoomInputView.setSkin(keyboardSkinName);
        }
    }
    @Override
    public void setLiveRoomSkinError() {
        /**空方法*/
    }





    /**
     * Every call ends the screen after hiding the loader. An empty message shows a fixed
     * network-failure toast, and any other text is shown as given.
     */
    @Override
    public void showMessage(String msg) {

        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter("网络连接失败，请检查您的网络设置", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
        finish();
    }

    /**
     * Unlike showMessage, this only shows an error toast and leaves the screen open.
     */
    @Override
    public void showError(String msg) {
        showToast(msg,ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * Ignored while the question panel is up, apart from hiding the arrows. Otherwise it resets
     * the controls, and show true resumes barrage at the player's millisecond position while false
     * pauses it.
     */
    @Subscribe
    public void onEvent(ShowPlayBarEvent event) {
        MyLogger.e(TAG,"ShowPlayBarEvent");
        if (event != null && "videoplay".equals(event.getEventKey())) {
            if (aiQuestionView != null && aiQuestionView.getVisibility() == View.VISIBLE) {
                hideLearnPathViews();
            }  else {
                setControlsVisible(false);
                if (event.show) {
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.seekDanmakuTo(videoPlayView.getCurrentPosition());
                        mDanMaView.resumeDanmaku();
                    }
                    updatePlayButton(true);
                } else {
                    if (mDanMaView != null && mDanMaView.isPrepared()) {
                        mDanMaView.pauseDanmaku();
                    }
                    updatePlayButton(false);
                }
            }
        }
    }

    /**
     * Closes an open path list and resets the controls. show true resamples the position and moves
     * lastReportedSecond there, so the seeked span is not reported. show false reports progress up
     * to the stored position. A hidden question view is reset, and on-screen barrage is cleared in
     * both cases.
     */
    @Subscribe
    public void onEvent(ShowPlayBarScrollEvent event) {
        if (event != null && "videoplay".equals(event.getEventKey())) {
            if (learningPathRecyclerView != null && learningPathRecyclerView.getVisibility() == View.VISIBLE) {
                slideOutView(learningPathRecyclerView);
            }
            setControlsVisible(false);
            if (event.show) {
                currentPositionMs = videoPlayView.getCurrentPosition();
                lastReportedSecond = currentPositionMs / 1000;
                updatePlayButton(true);
            } else {
                reportLearnProgress(linkId, currentComponent.linkComponentId, currentPositionMs / 1000);
                updatePlayButton(false);
            }

            if (aiQuestionView != null && aiQuestionView.getVisibility() == View.INVISIBLE) {
                aiQuestionView.reset();
            }
            if (mDanMaView != null) {
                mDanMaView.clearDanmaku();
            }
        }
    }

    /**
     * Only edited images keyed with this class are handled. A logged-out session goes to login.
     * Otherwise the image URL is stored and, while the test paper is open, sent into the page
     * through the same bridge message as an upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteEditPicEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getSimpleClassName())) {
            if (Session.initInstance().isLogin()) {
                if (event.data.getUrl() != null && !TextUtils.isEmpty(event.data.getUrl())) {
                    selectedPhotos.clear();
                    selectedPhotos.add(event.data.getUrl());
                    List<ErrorNoteSelectPicEvent.Image> images = new ArrayList<>();
                    ErrorNoteSelectPicEvent.Image image = new ErrorNoteSelectPicEvent.Image(null, event.data.getUrl(), event.data.getThumbnailUrl());
                    images.add(image);

                    if (llTestPaper != null && llTestPaper.getVisibility() == View.VISIBLE) {
                        String callBackStr = String.format(AppRes.getString(R.string.send_ai_video_msg_callback),event.data.getUrl());
                        webView.sendAppMessage(callBackStr, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    }
                }

            } else {
                ActivityNavigator.openLogin(this);
            }
        }
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        // A headset event whose state is false pauses video and barrage.
        if (event != null && !event.isEventState()) {
            videoPlayView.pause();
            updatePlayButton(false);
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.pauseDanmaku();
            }
        }
    }

    @Subscribe
    public void onEvent(PhoneReceiverEvent event) {
        // A phone event whose state is true pauses video and barrage.
        if (event != null && event.isEventState()) {
            videoPlayView.pause();
            updatePlayButton(false);
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.pauseDanmaku();
            }
        }
    }

    @Subscribe
    public void onEvent(NetworkConnectionEvent event) {
        // No network shows a toast and the no-network state with its retry; any other network type
        // is passed to the web test paper.
        if (event != null && !TextUtils.isEmpty(event.netType) && event.netType.equals("net_type_none")) {
            hideLoading();
            showToast(getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ATTENTION);
            showLoadingStatus(RecordVideoStatusView.ViewState.RECORD_NO_NET);
        } else if (event != null && !TextUtils.isEmpty(event.netType)) {
            if (webView != null) {
                webView.onNetworkChanged(event.netType);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Offline, this immediately shows the no-network state again, so the loader can only be
     * cleared while connected.
     */
    public void hideLoading() {

        if (fullScreenLoadingProgress != null) {
            fullScreenLoadingProgress.showStatus(RecordVideoStatusView.ViewState.HIDDEN);
            fullScreenLoadingProgress.setVisibility(View.GONE);
            if (!NetworkUtils.isConnected(this)) {
                showLoadingStatus(RecordVideoStatusView.ViewState.RECORD_NO_NET);
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Runs on the main thread. The first call builds a non-cancelable dialog whose left button
        // clears the VIP-shown flag and closes the screen, and later calls reshow the same dialog
        // if it is hidden.
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == otherDeviceDialog) {
                    otherDeviceDialog = CustomDialogs.showCheckboxDialog(AIVideoActivity.this, AppRes.getString(R.string.live_account_login_other_device), "确定", new CustomDialog.CustomDialogClickListener() {

                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            if (button == CustomDialog.DialogButton.LEFT) {
                                SessionState.getInstance().setVipShown(false);
                                finish();
                            }

                        }

                    });

                    if (otherDeviceDialog != null) {
                        otherDeviceDialog.setCancelable(false);
                        otherDeviceDialog.setCanceledOnTouchOutside(false);
                    }

                } else {
                    if (!otherDeviceDialog.isShowing()) {

                        otherDeviceDialog.show();
                    }
                }

            }
        });
    }

    @Override
    public void showLearnInfo(AIUserLearnInfoResponse response) {

        // A reply naming a different component than componentId goes through showLearnState.
        // Otherwise the reply is only stored, and a paused player and the barrage are resumed.
        if (response != null && response.getData() != null && response.getData().watchInfo != null && !componentId.equals(response.getData().watchInfo.linkComponentId)) {
            showLearnState(response);
        } else {
            this.learnInfoResponse = response;
            if (videoPlayView != null && videoPlayView.isPaused()) {
                videoPlayView.start();
            }
            if (mDanMaView != null && mDanMaView.isPrepared()) {
                mDanMaView.resumeDanmaku();
            }
        }


    }
    /**
     * Barrage cache for the current component, replaced each time initDanmakuPresenter runs and
     * null until the first video starts; progressHandler, showDanmaku and showDanmakuList all read
     * it.
     */
    private DanmakuHelper danmakuPresenter;
}
