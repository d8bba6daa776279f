/*
 * Hosts a video player, its cover controls, a danmaku layer and a danmaku input box, and acts as
 * the view for a video-zone presenter and a danmaku send presenter. Loading starts at loadVideo: a
 * collection id goes to presenter.loadTips and a single video id to presenter.loadAnswer. The
 * presenter's results come back through showDetail (collection list), showSummary (video data,
 * which loads danmaku and asks for authorization) and showAuth, which plays the authorized URL.
 * While playback runs, a one-second CountDownTimer posts to a Handler that samples the position,
 * feeds danmaku, redraws the time text and seek bar, and on every thirtieth update reports watched
 * ranges and progress. Watched time is reported as spans from lastReportSecond to the current
 * second, so most moves of the position report the span before moving lastReportSecond.
 */
package com.lorrorex.courser.videozone.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.barrage.BarrageSendPresenter;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.videozone.ChooseVideoZoneBean;
import com.lorrorex.courser.bean.videozone.VideoZoneAuthData;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.community.weight.AnswerVideoView;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.danmaku.cache.DanmakuHelper;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.live.api.DanmakuContract;
import com.lorrorex.courser.player.view.AIPlayerSeekBar;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.videozone.comment.VideoZoneContract;
import com.lorrorex.courser.videozone2.VideoZonePlayPresenter;
import com.lorrorex.courser.util.time.TimeFormatter;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;

import app.obveren.res.core.PlayerFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoZoneContainView extends RelativeLayout implements VideoZoneContract.VideoZoneView,DanmakuContract.DanmakuView2 {

    private static final String DEFAULT_TIME_TEXT = "00:00";

    /**
     * Passed as the empty text argument when a fast reply is sent as danmaku.
     */
    private static final String EMPTY_TEXT = "";

    private static final String TIME_FORMAT = "%s / %s";

    private AnswerVideoView videoView;

    private LinearLayout videoContainer;

    /**
     * Set to true once playAuthorizedUrl receives a URL; nothing in this class sets it back to
     * false.
     */
    public boolean hasAuthorizedUrl = false;

    VideoZoneCoverView coverView;

    /**
     * Last sampled playback position in milliseconds. showSummary seeds it from the saved second,
     * playVideo seeks there, and each timer tick overwrites it from the player.
     */
    private int playPosition;

    /**
     * Duration in milliseconds, first taken from the summary's seconds and then replaced by the
     * player's duration on each tick. updateSeekBarProgress uses it to decide whether a bar
     * position can be computed.
     */
    private int videoDuration;

    private int cachedPosition;

    /**
     * Collection detail from showDetail. The play flags of its subVideos mark the current entry
     * and drive auto-play of the next one; it stays null when a single video was loaded.
     */
    VideoZoneDetailData collectionData;

    /**
     * Summary of the current video from showSummary. Many handlers read videoData.getData()
     * without a null check, so they rely on showSummary having run first.
     */
    VideoZoneDetailData videoData;

    String collectionId;

    /**
     * Id of the video being shown; passed to presenter.loadAnswer and presenter.loadDetail.
     */
    String currentVideoId;

    /**
     * When true, completion moves to the next sub video of the collection. Back navigation,
     * closing the activity and detaching all set it to false.
     */
    boolean autoPlayNext = true;

    /**
     * Target pixel size of this view, kept at a 16:9 ratio by the post in initCoverView and by
     * onOrientationChanged.
     */
    int screenWidth;

    int screenHeight;

    /**
     * Overlay whose visibility onEyeCareChanged toggles.
     */
    View eyeCareView;

    /**
     * Authorized URL last passed to playAuthorizedUrl; replayed by playVideo whenever the player
     * cannot resume.
     */
    String videoUrl;

    AIPlayerSeekBar progressSeekBar;

    VideoZonePlayPresenter presenter;

    /**
     * Only one timer runs at a time: startProgressTimer cancels any previous one before creating a
     * new one.
     */
    private CountDownTimer progressTimer;

    private Handler progressHandler;

    /**
     * Counts updateProgress calls. Every 30th call triggers reporting and the counter resets,
     * which is about every 30 seconds at one tick per second; seek bar drags also add to it.
     */
    int frameCounter = 0;

    /**
     * Start second of the watched span not yet passed to presenter.addLearnRange.
     */
    long lastReportSecond = 0;

    /**
     * Hooks for the host: onDetailLoaded receives the collection after showDetail; onInputShow
     * fires when the input view reports it was hidden; onInfoChanged follows changes to video
     * data, praise or collection state; onVideoChanged receives the collection whenever the
     * selected sub video changes.
     */
    public abstract static class VideoInfoCallback {

        protected abstract void onDetailLoaded(VideoZoneDetailData detail);

        protected abstract void onInputShow();

        protected abstract void onInfoChanged(VideoZoneDetailData bean);

        protected abstract void onVideoChanged(VideoZoneDetailData data);
    }


    /**
     * May stay null; every call site checks it before use.
     */
    VideoInfoCallback videoInfoCallback = null;


    /**
     * None of the constructors does any setup; views are wired in onFinishInflate once the
     * children exist.
     */
    public VideoZoneContainView(Context context) {
        super(context);
    }

    public VideoZoneContainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoZoneContainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public VideoZoneContainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The handler is built with the no-argument constructor, so it binds to the Looper of the
     * thread that runs initCoverView, which during inflation is the UI thread. Each message
     * samples the player, feeds danmaku only while playing, and then redraws the text and bar.
     */
    private void initProgressHandler() {
        progressHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // If the player throws, playPosition and videoDuration keep their previous values
                // and the redraw below still runs.
                try {
                    playPosition = videoView.getCurrentPosition();
                    videoDuration = videoView.getDuration();
                } catch (Exception e) {
                    if (MyLogger.isDebug)
                        e.printStackTrace();
                }
                if (videoView != null && videoView.isPlaying())
                {
                    MyLogger.i("_load","getload_____");
                    pushDanmakuForPosition();

                }

                // This runs even when nothing is playing, so frameCounter keeps advancing on every
                // tick while the timer is alive.
                updateProgress(playPosition);
                updateSeekBarProgress();
            }
        };
    }

    /**
     * progressSeekBar must be assigned before this runs, because the last step sets its listener;
     * initCoverView assigns it just before the call.
     */
    private void initVideoView() {

        videoContainer = (LinearLayout) findViewById(R.id.llVideo);
        videoView = (AnswerVideoView) findViewById(R.id.answerVideoView);
        // The agent supplies the IMediaPlayer instance through PlayerFactory.
        videoView.setPlayerAgent(playerAgent);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);

        // A tap within 300 ms of the recorded tap toggles play or pause, unless the cover is
        // locked. Any other tap sets the cover lock state to the inverse of whether the cover is
        // shown and records its time.
        videoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // uptimeMillis is monotonic, so wall-clock changes do not affect the tap interval.
                long clickTime = SystemClock.uptimeMillis();
                // Example: a tap at 1000 ms records 1000, and a tap at 1250 ms is 250 ms later, so
                // it toggles playback. The toggle branch does not update lastClickTime, so any
                // other tap before 1300 ms also toggles.
                if (clickTime - lastClickTime < 300) {
                    if(coverView.locked) {
                        return;
                    }
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        coverView.setPlayButtonImage(false);
                    } else {
                        // If the player cannot resume, playVideo reloads videoUrl and seeks to
                        // playPosition.
                        if (videoView.canResume()) {
                            videoView.start();
                        } else {
                            playVideo(videoUrl);
                        }
                        coverView.setPlayButtonImage(true);
                    }
                } else {
                    if(coverView != null)
                    {
                        coverView.setLockState(!coverView.isCoverShown());
                    }
                    lastClickTime = clickTime;
                }
            }
        });
        progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Order matters here. The presenter is created first because the cover callbacks use it,
     * danmaku and input are set up before the cover, progressSeekBar is found before initVideoView
     * reads it, and the handler is created last. The timer itself only starts in playVideo.
     */
    private void initCoverView() {
        presenter = new VideoZonePlayPresenter(this);
        eyeCareView = findViewById(R.id.vEyesCare);
        initDanmakuAndInput();
        coverView = (VideoZoneCoverView) findViewById(R.id.videoCoverView);
        // Maps each cover control to a player, presenter or danmaku action; the listener code
        // below also reads videoData without null checks.
        coverView.setOnClick(new VideoZoneCoverView.CoverListener() {


            @Override
            protected void onVideoSelected(String videoId) {
                // Takes the same steps as switchVideo. It closes the watched span at the current
                // second, reports progress only when logged in and inside a collection, flags only
                // the matching sub video, notifies the host, and asks the presenter to load the
                // chosen id.
                presenter.addLearnRange(lastReportSecond,videoView.getCurrentPosition()/1000);
                lastReportSecond = videoView.getCurrentPosition()/1000;
                if (Session.initInstance().isLogin() && videoData != null && videoData.getData() != null)
                {
                    if (collectionData != null)
                    {

                        // Progress takes the current video id together with the collection's video
                        // id.
                        presenter.reportProgress(videoData.getData().videoId,collectionData.getData().videoId);
                    }
                }
                currentVideoId = videoId;
                if(collectionData != null && collectionData.getData() != null
                        && collectionData.getData().collectionInfo != null
                        && collectionData.getData().collectionInfo.subVideos != null) {
                    for (ChooseVideoZoneBean bean: collectionData.getData().collectionInfo.subVideos ) {
                        if(bean.id != null && bean.id.equals(videoId)) {
                            bean.play = true;
                        } else {
                            bean.play = false;
                        }
                    }

                }

                if(videoInfoCallback != null) {
                    videoInfoCallback.onVideoChanged(collectionData);
                }
                presenter.loadAnswer(currentVideoId);
            }

            @Override
            protected void onCollectionClick() {
                // An already collected video calls presenter.loadStatus; otherwise
                // presenter.loadSummary is called. Both use videoManageId.
                if (videoData.getData().haveCollection) {
                    presenter.loadStatus(videoData.getData().videoManageId);
                } else {
                    presenter.loadSummary(videoData.getData().videoManageId);
                }
            }

            @Override
            protected void onFullScreenClick() {
                super.onFullScreenClick();
                // Switches to landscape only from portrait and assumes the context is an Activity.
                if (((Activity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            protected void setBarrageShow(boolean hide) {
                // A hide request hides danmaku; otherwise the stored danmakuType is applied again,
                // which shows it in that layout.
                if (danmakuView != null) {
                    if (hide) {
                        danmakuView.hideDanmaku();
                    } else {
                        danmakuView.setDanmakuType(danmakuType);
                    }
                }
            }

            @Override
            protected void onBackClick() {
                // In landscape, back returns to portrait. In portrait it turns off auto-play and
                // closes the activity.
                if (getContext() instanceof Activity) {
                    if (((Activity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        autoPlayNext = false;
                        ((Activity) getContext()).finish();
                    }
                }
            }

            @Override
            protected void setBarrageLocation2(LorroRexDanmakuView.DanmakuType type) {
                // Applies and stores the type only when it differs, so later show calls reuse the
                // chosen layout.
                if (danmakuView != null && type != danmakuType) {
                    danmakuView.setDanmakuType(type);
                    danmakuType = type;
                }
            }

            @Override
            protected void onEyeCareChanged(boolean open) {
                // Flips the overlay on each call and ignores the open argument.
                if (eyeCareView.getVisibility() == View.GONE) {
                    eyeCareView.setVisibility(View.VISIBLE);
                } else {
                    eyeCareView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void sendFastReply(String reply) {
                // A fast reply is sent like typed danmaku, using the input's current font,
                // playPosition in milliseconds, empty text, 0L and the current video id.
                sendPresenter.onFontSelected(reply, inputView.getCurrentFont(), playPosition, EMPTY_TEXT, 0L, videoData.getData().videoId);
            }

            @Override
            protected void setPlaySpeed(double speed) {
                // Speed is applied only while playing; the double is converted to float through
                // its string form. playVideo separately applies the cover's speed when a video
                // starts from zero.
                if(videoView != null && videoView.getPlayer() != null && videoView.getPlayer().isPlaying()) {
                    videoView.getPlayer().setSpeed(Float.parseFloat(String.valueOf(speed)));
                }
            }

            @Override
            protected void onBackward() {
                if(videoView != null && videoView.getPlayer() != null && videoView.getPlayer().isPlayable()) {
                    // Steps back 10 s only if more than 10 s have played; at 8000 ms nothing
                    // happens. lastReportSecond is left unchanged.
                    if(videoView.getCurrentPosition() - 10000 > 0)
                        videoView.seekTo(videoView.getCurrentPosition() - 10000);
                }
            }

            @Override
            protected void onForward() {
                if(videoView != null && videoView.getPlayer() != null && videoView.getPlayer().isPlayable()) {
                    // Skips ahead 10 s only if the target lies before the end. Example: at 95000
                    // of 100000 ms the target 105000 is not smaller, so nothing happens. With
                    // lastReportSecond 30 and position 42000, the span 30 to 42 is reported, the
                    // seek goes to 52000, and lastReportSecond becomes 52, so the skipped seconds
                    // are not counted.
                    if(videoView.getCurrentPosition() + 10000 < videoView.getDuration()) {
                        int target = videoView.getCurrentPosition() + 10000;
                        if (lastReportSecond < videoView.getCurrentPosition()/1000) {
                            presenter.addLearnRange(lastReportSecond,videoView.getCurrentPosition()/1000);
                        }
                        videoView.seekTo(target);
                        lastReportSecond = target/1000;
                    }
                }
            }

            @Override
            protected void onControlsVisibilityChanged(boolean visible) {

            }

            @Override
            protected void onPlayPauseClick() {
                // Pausing here also pauses danmaku but leaves the progress timer running. Resuming
                // restarts the timer and danmaku; a player that cannot resume reloads videoUrl
                // instead.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    danmakuView.pause();
                    coverView.setPlayButtonImage(false);
                } else {
                    if (videoView.canResume()) {
                        videoView.start();
                        startProgressTimer();
                        danmakuView.resume();
                    } else {
                        playVideo(videoUrl);
                    }
                    coverView.setPlayButtonImage(true);
                }
            }

            @Override
            protected void onPraiseClick() {
                // A praised video calls presenter.submitRating; otherwise presenter.loadRating is
                // called. Both use videoManageId.
                if (videoData.getData().havePraise) {
                    presenter.submitRating(videoData.getData().videoManageId);
                } else {
                    presenter.loadRating(videoData.getData().videoManageId);
                }
            }

            @Override
            protected void onBarrageInputClick() {
                // Opening the danmaku input pauses the video first.
                if (videoView!=null) {
                    videoView.pause();
                    coverView.setPlayButtonImage(false);
                }
                inputView.show();
            }
        });
        progressSeekBar = (AIPlayerSeekBar) findViewById(R.id.seekBar);
        initVideoView();
        // Posted so that it runs after layout, when the measured width is known. The height is
        // 9/16 of the width in integer math: a width of 1080 gives 9720 / 16 = 607. A width of 0
        // leaves the size unchanged.
        post(new Runnable() {
            @Override
            public void run() {
                screenWidth = getMeasuredWidth();
                if (screenWidth > 0) {
                    screenHeight = screenWidth * 9 / 16;
                    getLayoutParams().width = screenWidth;
                    getLayoutParams().height = screenHeight;
                    requestLayout();
                }
            }
        });
        initProgressHandler();
    }

    /**
     * While the user drags, seeking is true, so updateSeekBarProgress does not move the thumb
     * against the drag.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Target position in milliseconds computed from the thumb; onStopTrackingTouch seeks to
        // it.
        int pendingPosition = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoView == null) {
                return;
            }
            if (fromUser) {
                try {
                    // Maps the bar value onto the duration, multiplying in long so that long
                    // videos do not overflow int. Example: max 1000, progress 250 and duration
                    // 200000 ms give 50000 ms.
                    pendingPosition = (int) (((long) progress * videoView.getDuration()) /
                            seekBar.getMax());
                    updateProgress(pendingPosition);
                } catch (Exception e) {
                    if (MyLogger.isDebug) e.printStackTrace();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The timer is stopped so ticks do not overwrite the dragged time text. The span is
            // reported up to the touch position, and pendingPosition starts there in case the
            // thumb does not move.
            stopProgressTimer();
            seeking = true;
            pendingPosition = playPosition;

            if (lastReportSecond < playPosition/1000)
            {
                presenter.addLearnRange(lastReportSecond,playPosition/1000);
            }

            // Danmaku is paused during the drag; onStopTrackingTouch resumes it only if the video
            // is playing.
            if(danmakuView != null && !danmakuView.isPaused()) {
                danmakuView.pause();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The bar is only read on release. The seek goes to the last position computed in
            // onProgressChanged, or the position at touch start if the thumb did not move, and the
            // learn-range start moves there so the skipped span is not counted.
            playPosition = pendingPosition;
            MyLogger.i("reload_seek_to","5005");
            videoView.seekTo(playPosition);
            lastReportSecond = playPosition/1000;
            updateProgress(playPosition);
            if(danmakuView != null && videoView.isPlaying()) {
                danmakuView.seekTo(playPosition);
                danmakuView.resume();
                // Danmaku queued for the old position is dropped after the seek. Only the danmaku
                // of a playing video is moved.
                danmakuView.clearDanmakus();
            }
            // Restarts the per-second updates that onStartTrackingTouch stopped.
            startProgressTimer();
        }

    };

    /**
     * True between the start and the end of a seek bar drag.
     */
    public boolean seeking = false;

    /**
     * In landscape the text shows the position and the duration, in portrait only the position.
     * Each call also counts toward the 30-call reporting cycle.
     */
    public void updateProgress(int progress) {
        if (((Activity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            coverView.setProgressText(TimeFormatter.formatTime(progress) + "/" + TimeFormatter.formatTime(videoDuration));
        } else {
            coverView.setProgressText(TimeFormatter.formatTime(progress));
        }
        // Example: a count of 29 becomes 30, 30 % 30 is 0, so reporting runs and the counter
        // resets to 0.
        frameCounter = frameCounter + 1;
        if(frameCounter%30 == 0)
        {
            // Adds a range only when the current second is past the span start, so a position
            // behind lastReportSecond, as after a backward step, reports nothing.
            if (lastReportSecond < videoView.getCurrentPosition()/1000)
            {
                presenter.addLearnRange(lastReportSecond,videoView.getCurrentPosition()/1000);
                lastReportSecond = videoView.getCurrentPosition()/1000;
            }

            // Progress goes to the server only for logged-in users. Without a collection, 0L is
            // passed as the collection's video id; videoData is read here without a null check.
            if (Session.initInstance().isLogin())
            {
                if (collectionData != null)
                {

                    presenter.reportProgress(videoData.getData().videoId,collectionData.getData().videoId);
                }
                else
                {
                    presenter.reportProgress(videoData.getData().videoId,0L);
                }

            }
            frameCounter = 0;
        }
    }


    @Override
    public void showProgressSaved() {

    }

    /**
     * Returns whole seconds: 65400 ms gives 65.
     */
    public int getCurrentPosition()
    {
        return playPosition/1000;
    }

    /**
     * Scales the player's live position onto the bar's range in long math. Example: max 1000,
     * position 30000 and duration 120000 give 250. A videoDuration of 0 or less resets the bar to
     * 0 instead of dividing.
     */
    public void updateSeekBarProgress() {
        if (videoDuration > 0) {
            long pos = (long) coverView.getPlaySeekBar().getMax() * videoView.getCurrentPosition() /
                    videoView.getDuration();
            if (coverView.getPlaySeekBar() != null && !seeking) {
                coverView.getPlaySeekBar().setProgress((int) pos);
            }
        } else if (coverView.getPlaySeekBar() != null) {
            coverView.getPlaySeekBar().setProgress(0);
        }

    }

    @Override
    public void showAuthError() {

    }

    /**
     * Marks the video as collected, raises its collection count by one, redraws the cover and
     * passes the changed data to the host.
     */
    @Override
    public void onAnswerLoaded() {
        videoData.getData().collections++;
        videoData.getData().haveCollection = true;
        coverView.setCollectionState(true, videoData.getData().collections);
        if(videoInfoCallback != null) {
            videoInfoCallback.onInfoChanged(videoData);
        }
    }

    /**
     * Clears the praise flag, lowers the praise count by one, redraws the cover and notifies the
     * host.
     */
    @Override
    public void onRatingSubmitted() {
        videoData.getData().praises--;
        videoData.getData().havePraise = false;
        coverView.setPraiseState(false, videoData.getData().praises);
        if(videoInfoCallback != null) {
            videoInfoCallback.onInfoChanged(videoData);
        }
    }

    /**
     * Sets the praise flag, raises the praise count by one, redraws the cover and notifies the
     * host.
     */
    @Override
    public void showLoading() {
        videoData.getData().praises++;
        videoData.getData().havePraise = true;
        coverView.setPraiseState(true, videoData.getData().praises);
        if(videoInfoCallback != null) {
            videoInfoCallback.onInfoChanged(videoData);
        }
    }

    /**
     * Clears the collected flag, lowers the collection count by one, redraws the cover and
     * notifies the host.
     */
    @Override
    public void hideLoading() {
        videoData.getData().collections--;
        videoData.getData().haveCollection = false;
        coverView.setCollectionState(false, videoData.getData().collections);
        if(videoInfoCallback != null) {
            videoInfoCallback.onInfoChanged(videoData);
        }
    }

    /**
     * Empty or null messages show no toast.
     */
    @Override
    public void showSubmitError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Shows the message without checking whether it is empty.
     */
    @Override
    public void showRatingError(String msg) {
        ToastManager.getInstance().showToastCenter(msg,
                ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void showStatusError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showSummaryError(String msg) {

    }

    @Override
    public void showProgressError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showDetailError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * A non-empty message turns off auto-play and closes the activity; an empty one is ignored.
     */
    @Override
    public void showTipsError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
            autoPlayNext = false;
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void showAnswerError(String msg) {
        // Without a collection, a non-empty message closes the activity. Inside a collection, or
        // with an empty message, it only shows a toast.
        if(collectionData == null && !TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
            autoPlayNext = false;
            ((Activity) getContext()).finish();
        } else {
            ToastManager.getInstance().showToastCenter(msg,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Public way to change the video, with the same steps as the cover's onVideoSelected. An id
     * that matches no sub video clears every play flag.
     */
    public void switchVideo(String videoId) {
        presenter.addLearnRange(lastReportSecond,videoView.getCurrentPosition()/1000);
        lastReportSecond = videoView.getCurrentPosition()/1000;
        if (Session.initInstance().isLogin() && videoData != null && videoData.getData() != null
                && collectionData != null) {
            presenter.reportProgress(videoData.getData().videoId,collectionData.getData().videoId);
        }
        currentVideoId = videoId;
        if(collectionData != null && collectionData.getData() != null
                && collectionData.getData().collectionInfo != null
                && collectionData.getData().collectionInfo.subVideos != null) {
            for (ChooseVideoZoneBean bean: collectionData.getData().collectionInfo.subVideos ) {
                if(bean.id != null && bean.id.equals(videoId)) {
                    bean.play = true;
                } else {
                    bean.play = false;
                }
            }
        }
        if(videoInfoCallback != null) {
            videoInfoCallback.onVideoChanged(collectionData);
        }
        presenter.loadAnswer(videoId);
    }

    /**
     * Public form of the cover's collection button: loadStatus when collected, loadSummary
     * otherwise.
     */
    public void toggleCollection() {
        if (videoData.getData().haveCollection) {
            presenter.loadStatus(videoData.getData().videoManageId);
        } else {
            presenter.loadSummary(videoData.getData().videoManageId);
        }
    }

    /**
     * Public form of the cover's praise button: submitRating when praised, loadRating otherwise.
     */
    public void togglePraise() {
        if (videoData.getData().havePraise) {
            presenter.submitRating(videoData.getData().videoManageId);
        } else {
            presenter.loadRating(videoData.getData().videoManageId);
        }
    }

    /**
     * Sizes the view to 16:9 from the display size. The display may still report the old
     * dimensions, so the shorter or longer side is chosen to suit the requested orientation.
     * Example: a landscape display of 2340 by 1080 gives a width of 2340 and a height of 2340 * 9
     * / 16 = 1316.
     */
    public void onOrientationChanged(int orientation) {
        screenWidth = DeviceUtils.getDisplayWidth(getContext());
        screenHeight = DeviceUtils.getDisplayHeight(getContext());

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (screenWidth > screenHeight) {
                screenHeight = screenWidth * 9 / 16;
            } else {
                screenWidth = screenHeight;
                screenHeight = screenHeight * 9 / 16;
            }
            if(danmakuView != null) {
                // Reads the same preference key as loadBarrageSettings, with a default of TRUE.
                // Danmaku is shown only in landscape; portrait always hides it.
                Boolean barrageShow = (Boolean) SharedPrefsUtil.getDefault(getContext(), "barrage_show_switch", Boolean.TRUE);
                if (!barrageShow) {
                    danmakuView.hideDanmaku();
                } else {
                    danmakuView.setDanmakuType(danmakuType);
                }
            }
        } else {
            if (screenWidth < screenHeight) {
                screenHeight = screenWidth * 9 / 16;
            } else {
                screenWidth = screenHeight;
                screenHeight = screenHeight * 9 / 16;
            }
            if(danmakuView != null) {
                danmakuView.hideDanmaku();
            }
        }
        // The new size is applied in a posted runnable on the UI thread. After the layout request,
        // the video view is reset and the cover is switched to the new screen mode.
        post(new Runnable() {
            @Override
            public void run() {
                getLayoutParams().width = screenWidth;
                getLayoutParams().height = screenHeight;
                requestLayout();
                videoView.reset();
                coverView.setScreenMode(orientation);
            }
        });
    }

    /**
     * Stores the summary, builds the danmaku cache, and seeds position and duration from the saved
     * seconds (playSecond 90 gives 90000 ms). It then fills the cover with the collection name and
     * list, or with the video's own name, and requests authorization; showAuth receives
     * VideoZoneAuthData and plays its URL.
     */
    @Override
    public void showSummary(VideoZoneDetailData data) {
        videoData = data;
        loadDanmakuData();
        playPosition = videoData.getData().playSecond * 1000;
        videoDuration = (int) videoData.getData().duration * 1000;
        if (collectionData != null && collectionData.getData() != null
                && collectionData.getData().collectionInfo != null
                && collectionData.getData().collectionInfo.subVideos != null){
            coverView.setVideoZoneData(videoData, collectionData.getData().name, collectionData.getData().collectionInfo.subVideos);
        } else {
            coverView.setVideoZoneData(videoData, videoData.getData().name, null);
        }

        presenter.loadAuth(videoData.getData().videoId);
        if(videoInfoCallback != null) {
            videoInfoCallback.onInfoChanged(videoData);
        }
    }

    /**
     * Stores the collection and loads the sub video flagged as playing, if any. The host is
     * notified even when the data is null.
     */
    @Override
    public void showDetail(VideoZoneDetailData data) {
        collectionData = data;
        if(collectionData != null && collectionData.getData() != null
                && collectionData.getData().collectionInfo != null
                && collectionData.getData().collectionInfo.subVideos != null) {
            // If several entries are flagged, the last flagged one becomes current.
            for(ChooseVideoZoneBean videoZoneBean : collectionData.getData().collectionInfo.subVideos) {
                if(videoZoneBean.play) {
                    currentVideoId = videoZoneBean.id;
                }
            }
            if(!TextUtils.isEmpty(currentVideoId)) {
                presenter.loadAnswer(currentVideoId);
            }
        }



        if(videoInfoCallback != null) {
            videoInfoCallback.onDetailLoaded(collectionData);
        }
    }

    @Override
    public void showAuth(VideoZoneAuthData auth) {
        playAuthorizedUrl(auth.getData().videoUrl);
    }

    @Override
    public void showTips(final String msg) {

    }

    /**
     * Pauses the VoicePlayer singleton before starting the video. It then plays the URL if the
     * player view exists and asks the presenter to load detail for currentVideoId.
     */
    public void playAuthorizedUrl(String url) {
        this.videoUrl = url;
        VoicePlayer.getInstance().pause();

        hasAuthorizedUrl = true;
        if (videoView != null) {
            playVideo(this.videoUrl);
        }
        presenter.loadDetail(currentVideoId);
        coverView.setPlayButtonImage(true);

    }

    /**
     * Entry point for the host. A collection id is kept as collectionId and its tips are loaded;
     * any other id becomes currentVideoId and is loaded directly.
     */
    public void loadVideo(String id, boolean isCollection) {
        if (isCollection) {
            presenter.loadTips(id);
            collectionId = id;
        } else {
            presenter.loadAnswer(id);
            currentVideoId = id;
        }
    }

    public void setGetNextVideo(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    public void setVideoInfoCallBack(VideoInfoCallback callback) {
        videoInfoCallback = callback;
    }


    /**
     * Creates each media player through PlayerFactory with a false flag.
     */
    private AnswerVideoView.PlayerAgent playerAgent = new AnswerVideoView.PlayerAgent() {
        @Override
        protected IMediaPlayer createMediaPlayer() {
            return PlayerFactory.createPlayer(false);
        }
    };

    /**
     * On a player error the position goes to 0, the player is released, the bar and text are
     * zeroed, and danmaku is paused. The listener returns false.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            playPosition = 0;
            stopPlayback();
            coverView.setPlayButtonImage(false);
            coverView.getPlaySeekBar().setProgress(0);
            updateProgress(0);

            if(danmakuView != null && !danmakuView.isPaused()){
                danmakuView.pause();
            }
            return false;
        }
    };

    /**
     * On completion the final span and progress are reported, danmaku is cleared, the player is
     * released, and the bar and text show the end. With auto-play on, the first flagged sub video
     * that has a successor passes its flag on and the successor is loaded. Example: in a list of
     * three with index 1 flagged, index 2 plays next; when index 2 is flagged, no video follows
     * and nothing loads.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer
            .OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {

            presenter.addLearnRange(lastReportSecond,videoView.getCurrentPosition()/1000);
            lastReportSecond = videoView.getCurrentPosition()/1000;


            if (Session.initInstance().isLogin() && videoData != null && videoData.getData() != null){
                if (collectionData != null) {

                    presenter.reportProgress(videoData.getData().videoId,collectionData.getData().videoId);
                }
                else
                {
                    presenter.reportProgress(videoData.getData().videoId,0L);
                }

            }


            danmakuView.clearDanmakus();
            playPosition = 0;
            stopPlayback();
            coverView.setPlayButtonImage(false);
            coverView.getPlaySeekBar().setProgress(coverView.getPlaySeekBar().getMax());
            updateProgress(videoDuration);
            if(autoPlayNext && collectionData != null && collectionData.getData() != null
                    && collectionData.getData().collectionInfo != null
                    && collectionData.getData().collectionInfo.subVideos != null) {
                for (int index = 0; index < collectionData.getData().collectionInfo.subVideos.size(); index++) {
                    ChooseVideoZoneBean videoZoneBean = collectionData.getData().collectionInfo.subVideos.get(index);
                    if (videoZoneBean != null && videoZoneBean.play) {
                        if (index + 1 < collectionData.getData().collectionInfo.subVideos.size()) {
                            videoZoneBean.play = false;
                            currentVideoId = collectionData.getData().collectionInfo.subVideos.get(index + 1).id;
                            collectionData.getData().collectionInfo.subVideos.get(index + 1).play = true;
                            if (videoInfoCallback != null) {
                                videoInfoCallback.onVideoChanged(collectionData);
                            }
                            presenter.loadAnswer(currentVideoId);
                            break;
                        }
                    }
                }
            }
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            return false;
        }
    };

    /**
     * Static, so one tap time is shared by every instance of this view.
     */
    private static long lastClickTime;

    /**
     * A null URL does nothing. The player is reset, given the path, started and seeked to
     * playPosition. A position within 5 s of the end restarts from 0: 118000 with a duration of
     * 120000 gives 123000 >= 120000, so playback starts at 0. With a duration of 0, any position
     * restarts at 0. The cover's speed is reapplied only for a start at 0; danmaku is started at
     * the same position and the timer begins.
     */
    public void playVideo(String url) {
        if (url == null) {
            return;
        }
        videoView.reset();
        videoView.setVideoPath(url);
        videoView.start();
        if (playPosition + 5000 >= videoDuration) {
            playPosition = 0;
        }
        videoView.seekTo(playPosition);
        lastReportSecond = playPosition/1000;

        if(playPosition == 0 && videoView.getPlayer() != null && coverView.getCurrentPlaySpeed() != 1) {
            videoView.getPlayer().setSpeed(coverView.getCurrentPlaySpeed());
        }
        if(danmakuView != null) {
            danmakuView.start();
            danmakuView.seekTo(playPosition);
        }
        startProgressTimer();
    }

    public void resumePlayback() {
        // A player that cannot resume replays the stored URL from the saved position and restarts
        // danmaku from that position. With no URL, only the button image changes.
        if (videoView.canResume()) {
            videoView.start();
            startProgressTimer();
            if(danmakuView != null) {
                danmakuView.start();
            }
        } else if (!TextUtils.isEmpty(videoUrl)) {
            playVideo(videoUrl);
            if(danmakuView != null) {
                danmakuView.seekTo(playPosition);
                danmakuView.start();
            }
        }
        coverView.setPlayButtonImage(true);
    }

    /**
     * Acts only while playing. Unlike the cover's play/pause button, it also stops the progress
     * timer.
     */
    public void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            coverView.setPlayButtonImage(false);
            if(danmakuView != null) {
                danmakuView.pause();
            }
            stopProgressTimer();
        }
    }

    /**
     * Pause errors are caught so that release and stopping the timer still run. The timer is
     * stopped even without a player view.
     */
    private void stopPlayback() {
        if (videoView != null) {
            try {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) e.printStackTrace();
            }
            videoView.release(true);
        }
        stopProgressTimer();
    }

    private void clearPlayerListeners() {
        if (videoView == null) {
            return;
        }
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
    }

    /**
     * Registered with EventBus here and unregistered in onDetachedFromWindow, so onEvent receives
     * events only while attached.
     */
    @Override
    protected void onAttachedToWindow() {
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }

    /**
     * Turns off auto-play before stopping the player, so a completion during teardown does not
     * load the next video. It then destroys both presenters, unregisters from EventBus and
     * releases danmaku; danmakuView becomes null, and later calls that guard it skip danmaku work.
     */
    @Override
    protected void onDetachedFromWindow() {
        autoPlayNext = false;
        presenter.onDestroy();
        if (sendPresenter != null) {
            sendPresenter.destroy();
        }
        stopPlayback();
        EventBus.getDefault().unregister(this);
        if(danmakuView != null) {
            danmakuView.releaseDanmaku(true);
            danmakuView.release();
            danmakuView = null;
        }
        super.onDetachedFromWindow();
    }


    /**
     * A PlayingStatusChangeEvent with key "AnswerVideo" stops and releases this player; events
     * with other keys are ignored.
     */
    @Subscribe
    public void onEvent(PlayingStatusChangeEvent event) {
        if (event != null && "AnswerVideo".equals(event.getEventKey())) {
            stopPlayback();
        }
    }

    /**
     * The children exist once inflation finishes, so every findViewById lookup and listener setup
     * runs from here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initCoverView();
    }

    /**
     * Adds the list to the per-video cache; loadDanmakuData must have created danmakuManager
     * first.
     */
    @Override
    public void showDanmakuList(List<NewDanmakuBean> barrageBeanList) {
        danmakuManager.addAll(barrageBeanList);
    }

    /**
     * Called with a danmaku that was just sent. The input is cleared and hidden, a paused video
     * restarts, and the item is shown at once. Its send time is moved back 1000 ms when it is at
     * least 1000 (45300 becomes 44300; 600 stays) after it reaches danmakuView and before it is
     * cached.
     */
    @Override
    public void showDanmaku(NewDanmakuBean barrageBeanList) {
        if(inputView != null) {
            inputView.clearInput();
            inputView.hideInput();
        }
        if(videoView != null && !videoView.isPlaying()) {
            videoView.start();
            coverView.setPlayButtonImage(true);
        }
        if (danmakuView != null) {
            danmakuView.addDanmaku(barrageBeanList);
            if(barrageBeanList.getSendTime() >= 1000) {
                barrageBeanList.setSendTime(barrageBeanList.getSendTime() - 1000);
            }
            danmakuManager.addDanmaku(barrageBeanList);
        }
    }

    /**
     * The back key turns off auto-play, and default key handling then runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoPlayNext = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Per-video danmaku cache, replaced by loadDanmakuData for each summary.
     */
    private DanmakuHelper danmakuManager;

    /**
     * Read from preferences by loadBarrageSettings and used only while danmaku is set up.
     */
    private boolean barrageShowSwitch = true; //弹幕展示开关

    /**
     * Updated by setBarrageLocation2 and reapplied whenever danmaku is shown again.
     */
    private  LorroRexDanmakuView.DanmakuType danmakuType = LorroRexDanmakuView.DanmakuType.top;//弹幕展示类型

    LorroRexDanmakuView danmakuView;

    private LiveRoomInputView inputView;//弹幕和表情

    /**
     * Created at the end of initDanmakuAndInput as a BarrageSendPresenter for this view with the
     * value 3.
     */
    DanmakuContract.DanmakuModel sendPresenter;


    @Override
    public void setLiveRoomSkinError() {

    }

    /**
     * A skin that arrives before the input view exists is ignored.
     */
    @Override
    public void setKeyboardSkin(KeyBoardSkin skin) {
        if (inputView != null) {
            inputView.setSkin(skin);
        }
    }

    /**
     * 初始化弹幕视图和输入框
     */
    private void initDanmakuAndInput() {
        // Settings are read first so that setup starts with the saved layout type.
        loadBarrageSettings();
        danmakuView = (LorroRexDanmakuView) findViewById(R.id.danmaku_view);
        danmakuView.setup(danmakuType,false,"simple","");
        danmakuView.start();

        if(!barrageShowSwitch) {//如果开关为false 不显示
            danmakuView.hideDanmaku();
        }

        inputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        inputView.setEmotionIconVisible(false);//取消表情
        // Typed danmaku is stamped with the player's live position in milliseconds and the current
        // video id; videoData must already be loaded.
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onSendMessage(String message, FontResponse.Font mSelectedFont, String emotionId, String guardianLe) {

                if (sendPresenter != null) {
                    sendPresenter.onFontSelected(message, mSelectedFont, videoView.getCurrentPosition(),
                            "", 0L, videoData.getData().videoId);
                }

            }

            @Override
            public void onGiftSelected(String giftName, String giftDesc) {
            }
        });
        // When the input view reports it was hidden, the host receives onInputShow.
        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                if(videoInfoCallback != null) {
                    videoInfoCallback.onInputShow();
                }
            }

            @Override
            public void onKeyboardHidden() {
            }
        });

        sendPresenter = new BarrageSendPresenter(this, 3);

    }

    /**
     * The location preference "top" selects the top layout; any other value, including the empty
     * default, selects left.
     */
    private void loadBarrageSettings() {
        barrageShowSwitch = (Boolean) SharedPrefsUtil.getDefault(getContext(),"barrage_show_switch",Boolean.TRUE);
        String location = (String) SharedPrefsUtil.getDefault(getContext(),"barrage_show_location","");
        danmakuType = "top".equals(location) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;

    }

    /**
     * Builds a new cache for the current video id, loads its cached URL list, and calls
     * sendPresenter.onDanmakuSent with the same id.
     */
    private void loadDanmakuData(){
        danmakuManager = new DanmakuHelper("","",videoData.getData().videoId);
        danmakuManager.loadCacheUrls();//加载cache列表
        sendPresenter.onDanmakuSent("","",videoData.getData().videoId);

    }

    /**
     * Gets the cached danmaku for the current position in milliseconds. The top layout adds them
     * one at a time; every other layout adds the list in one call.
     */
    private void pushDanmakuForPosition(){
        int position = videoView.getCurrentPosition();
        MyLogger.i("app_danmaku","\u603b\u65f6\u95f4:"+ videoView.getDuration());
        List<NewDanmakuBean> barrageBeanList = danmakuManager.getDanmaku("",position);
        MyLogger.i("app_danmaku","\u5f53\u524d\u65f6\u95f4\u70b9:"+ position);
        //逐条添加
        if(danmakuView.getDanmakuType() == LorroRexDanmakuView.DanmakuType.top){
            for (NewDanmakuBean barrageBean : barrageBeanList) {
                danmakuView.addDanmaku(barrageBean);
            }
        }else{
            danmakuView.addDanmakus(barrageBeanList);
        }
    }

    /**
     * Counts down from Integer.MAX_VALUE ms, about 24.8 days, ticking each second, so in practice
     * it runs until it is cancelled. Each tick sends message 0 to progressHandler.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (progressHandler != null) {
                    progressHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Cancels the timer and removes any queued message 0, so no update runs after playback stops.
     */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
        }
    }


}
