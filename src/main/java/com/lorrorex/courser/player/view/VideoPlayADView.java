/*
 * Hosts a video ad inside an inflated layout: onFinishInflate wires the IjkVideoView and its mute,
 * fullscreen, back, close and link controls, and gives the video a height of 9/16 of the screen's
 * shorter side. Buffering, completion and error callbacks from the player drive the overlays, the
 * countdowns and the PlayState value. finishAd is the shared end point for completion, errors and
 * the close button: it cancels the countdowns, releases the player and detaches the view. Layout
 * and fullscreen changes arrive through adLayoutListener and applyFullScreen. State changes are
 * reported as PlayADEvent posts on the default EventBus.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.player.ADData;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.eventbus.player.PlayADEvent;
import com.lorrorex.courser.util.timer.CountDownHelper;
import com.lorrorex.player.widget.IjkVideoView;

import app.obveren.res.core.PlayerFactory;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频插播广告组件
 */
public class VideoPlayADView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "VideoPlayADView";

    /**
     * 播放广告状态
     */
    private PlayState playState = PlayState.Init;

    /**
     * 当前广告数据
     */
    private ADData adData;

    /**
     * 视频播放容器
     */
    private RelativeLayout parentLayout;
    /**
     * 视频播放组件布局
     */
    private View videoLayout;
    /**
     * 视频播放组件
     */
    private IjkVideoView videoView;

    /**
     * 退出全屏状态图标（全屏时显示）
     */
    private ImageView backButton;
    /**
     * 音量切换按钮
     */
    private ImageView voiceButton;
    /**
     * 全屏状态（小屏时显示）
     */
    private ImageView fullscreenButton;
    /**
     * 点击跳转按钮
     */
    private TextView linkText;
    /**
     * 静音时间文字
     */
    private TextView voiceText;
    /**
     * 关闭按钮
     */
    private TextView closeText;
    /**
     * 顶部菜单布局
     */
    private View titleView;

    /**
     * 播放静音总时间
     */
    private int countdownDelay;
    /**
     * 关闭按钮当前时间
     */
    private int closeDelay;
    private int playDuration;
    /**
     * 播放静音倒计时器
     */
    private CountDownHelper durationTimer;
    /**
     * 关闭按钮倒计时器
     */
    private CountDownHelper closeTimer;

    /**
     * no-network layout
     */
    private View noNetView;
    /**
     * 缓冲进度条
     */
    private View progressBar;

    /**
     * Params last handed in through updateLayout; applyFullScreen reuses them for the small-screen
     * layout only while the fullScreen field is false.
     */
    private RelativeLayout.LayoutParams savedLayoutParams;
    /**
     * Full-screen flag as last reported through updateLayout; the parameter of applyFullScreen
     * shadows it, so the two must not be confused there.
     */
    private boolean fullScreen;
    /**
     * Video height in pixels computed once in initViews.
     */
    private int videoHeight;

    /**
     * Callbacks for the hosting layout; its toString() value also tags every PlayADEvent this view
     * posts.
     */
    public AdLayoutListener adLayoutListener = new AdLayoutListener() {

        @Override
        public void updateLayout(RelativeLayout.LayoutParams params, boolean currentFullScreen) {
            savedLayoutParams = params;
            fullScreen = currentFullScreen;

            // In full screen the params are stored but not applied, and applyFullScreen also
            // ignores them until an update with fullScreen false arrives.
            if (!fullScreen) {
                setLayoutParams(savedLayoutParams);
            }

        }

        @Override
        public boolean shouldCheckAdData() {
            // Lets the host run the same check as checkAdData, including its event posts and
            // control swaps.
            return checkAdData();
        }
    };

    public boolean canShowAd() {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only here, so the view must be inflated from XML holding these
        // ids; a view built in code through the constructors alone leaves every child field null.
        initViews();
    }

    public enum DisplayState {
        Init,
        Loading,
        Playing,
        Pause,
        Finished,
        Error
    }

    public enum PlayState {
        Init,
        Loading,
        Playing,
        Pause,
        Finished,
        Error
    }

    private IMediaPlayer.OnErrorListener mErrorListener;

    /**
     * Maps a display state onto the overlays: the no-network view is hidden on every call, the
     * progress bar shows for Init and Loading and hides for Playing, and Error, Pause and Finished
     * leave it as it was.
     */
    private void updateState(DisplayState state) {

        noNetView.setVisibility(View.GONE);
        switch (state) {
            case Init:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Loading: {
                progressBar.setVisibility(View.VISIBLE);
            }
            break;
            case Playing: {
                progressBar.setVisibility(View.GONE);
            }
            break;
            case Error:
            case Pause:
            case Finished:
            default:
        }
    }

    /**
     * The && short-circuits, so startAdPlayback is only called once isPlayerReady has returned
     * true.
     */
    public boolean playIfReady() {
        return isPlayerReady() && startAdPlayback();
    }

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Buffering start pauses both countdowns so stalled time is not counted against them;
            // buffering end resumes them. Other info codes change nothing.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    updateState(DisplayState.Loading);
                    if (durationTimer != null) {
                        durationTimer.pause();
                    }
                    if (closeTimer != null) {
                        closeTimer.pause();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    updateState(DisplayState.Playing);
                    // 继续计时
                    if (durationTimer != null) {
                        durationTimer.resume();
                    }
                    if (closeTimer != null) {
                        closeTimer.resume();
                    }
                    break;

            }
            return false;
        }
    };

    IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // The ad is torn down before the external listener hears of the error, so by then
            // playState is already Finished and the view is detached.
            finishAd();

            if (mErrorListener != null) {
                mErrorListener.onError(mp, what, extra);
            }

            return false;
        }
    };

    public VideoPlayADView(Context context) {
        super(context);
    }

    public VideoPlayADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        videoLayout = findViewById(R.id.video_ad_videoplayview_layout);
        videoView = (IjkVideoView) findViewById(R.id.video_ad_videoplayview);
        videoView.setPlayerAgent(new IjkVideoView.PlayerAgent() {
            @Override
            protected IMediaPlayer createPlayer() {
                return PlayerFactory.create(false);
            }
        });

        videoView.setCancelOnTouch(true);

        backButton = (ImageView) findViewById(R.id.video_ad_title_back_btn);
        backButton.setOnClickListener(this);

        voiceButton = (ImageView) findViewById(R.id.video_ad_title_voice_img);
        voiceButton.setOnClickListener(this);

        fullscreenButton = (ImageView) findViewById(R.id.video_ad_bottom_fullscreen);
        fullscreenButton.setOnClickListener(this);
        // The fullscreen button, title bar and close text all start hidden.
        fullscreenButton.setVisibility(View.GONE);

        // 倒计时
        voiceText = (TextView) findViewById(R.id.video_ad_title_voice);
        // 头部菜单栏
        titleView = findViewById(R.id.video_ad_title_view);
        titleView.setVisibility(View.GONE);
        // 关闭广告按钮
        closeText = (TextView) findViewById(R.id.video_ad_title_dateclose);
        closeText.setVisibility(View.GONE);
        // 广告着陆页按钮
        linkText = (TextView) findViewById(R.id.video_ad_bottom_link);
        linkText.setOnClickListener(this);


        Point point = DeviceUtils.getRealScreenSize(getContext());
        // The shorter side keeps the height the same in portrait and landscape; e.g. a 1080x1920
        // screen gives 1080 * 9 / 16 = 607 after integer division.
        videoHeight = Math.min(point.x, point.y) * 9 / 16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoView.setLayoutParams(params);

        // A natural end of the ad video runs the same teardown as the close button.
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                finishAd();
            }
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {

            }
        });
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(internalErrorListener);
        // Taps anywhere on the video layout open the landing page, the same as tapping the link
        // text.
        videoLayout.setOnClickListener(this);

        noNetView = findViewById(R.id.video_player_no_net);
        progressBar = findViewById(R.id.video_player_progressbar);
    }

    public void exitFullScreen() {
        // Only a visible ad view swaps its controls back and posts playBack; once finishAd has
        // hidden it, this does nothing.
        if (getVisibility() == View.VISIBLE) {
            fullscreenButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);

            EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playBack, adLayoutListener.toString()));
        }
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public boolean checkAdData() {

        MyLogger.i(TAG, " czg checkADData");

        // While Playing, a check switches the ad to full-screen controls, posts playFull and
        // returns false. Finished and Error only repost their status and also return false. Init,
        // Loading and Pause fall through to canShowAd.
        switch (playState) {
            case Playing:

                fullscreenButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playFull, adLayoutListener.toString()));
                return false;
            case Finished:
                EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playFinish, adLayoutListener.toString()));
                return false;

            case Error:
                EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playErr, adLayoutListener.toString()));
                return false;
        }

        return canShowAd();
    }

    public boolean startAdPlayback() {
        return false;
    }

    public boolean isAdPlaying() {
        return false;
    }

    public boolean isPlayerReady() {
        return false;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public boolean isLinkAvailable() {
        return false;
    }

    public void onAdReset() {

    }

    private void startSkipCountdown() {
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }

        durationTimer = new CountDownHelper(countdownDelay, 1000L) {

            @Override
            public void onTick(long millisUntilFinished, int tickCount) {
                if (voiceText != null) {
                    voiceText.setText("" + millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (voiceText != null) {
                    voiceText.setText("0");
                }

            }
        };

        durationTimer.start();

    }

    private void startCloseCountdown() {
        // 倒计时结束后关闭按钮才能点击
        findViewById(R.id.video_ad_title_dateclose).setOnClickListener(null);
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }

        closeTimer = new CountDownHelper(closeDelay, 1000L) {

            @Override
            public void onTick(long millisUntilFinished, int tickCount) {
                if (closeText != null) {
                    closeText.setText(millisUntilFinished / 1000 + "秒后关闭");
                }
            }

            @Override
            public void onFinish() {
                if (closeText != null) {
                    closeText.setText("关闭");
                    closeText.setOnClickListener(VideoPlayADView.this);
                }

            }
        };

        closeTimer.start();

    }

    private void cancelCloseCountdown() {
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
    }

    private void cancelSkipCountdown() {
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
    }

    /**
     * Pauses the player, then releases it with release(true) and hides the video surface; finishAd
     * calls it right after pauseVideo.
     */
    public void hideVideo() {

        if (videoView != null) {
            videoView.pause();
            videoView.release(true);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the video and both countdowns together so the timers stay in step with playback;
     * resumeAd reverses it.
     */
    public void pauseAd() {
        if (videoView != null) {
            videoView.pause();
        }

        if (durationTimer != null) {
            durationTimer.pause();
        }

        if (closeTimer != null) {
            closeTimer.pause();
        }

    }

    public void resumeAd() {
        // The video restarts only while this view is visible, so once finishAd has hidden the view
        // nothing restarts; finishAd has also nulled both timers, so they stay stopped.
        if (getVisibility() == View.VISIBLE && videoView != null) {
            videoView.start();
        }

        if (durationTimer != null) {
            durationTimer.resume();
        }

        if (closeTimer != null) {
            closeTimer.resume();
        }

    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public boolean playLineAd() {

        MyLogger.i(TAG, " czg palyLineAd");

        // Plays only when adData offers a Ress with a non-empty ruri: the state becomes Playing,
        // play is posted and true returned. Any missing piece (no adData, no Ress, a null or empty
        // ruri) sets Error, posts playErr and returns false.
        if (adData != null && adData.getOneRess() != null) {

            ADData.Ress ress = adData.getOneRess();

            if (ress != null) {
                if (ress.ruri != null && ress.ruri.length() > 0) {
                    playAdUri(ress.ruri);
                    playState = PlayState.Playing;

                    EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.play, adLayoutListener.toString()));
                    return true;
                }
            }
        }

        playState = PlayState.Error;
        EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playErr, adLayoutListener.toString()));
        return false;
    }

    private boolean playAdUri(String ruri) {

        return false;
    }

    private void openAdLink() {
        // Opens the landing page named by furi, wrapped in an EntryItem and routed through
        // SchemeRouter; with no adData, no Ress or an empty furi the tap does nothing.
        if (adData != null && adData.getOneRess() != null) {

            ADData.Ress ress = adData.getOneRess();

            if (ress != null) {
                if (ress.furi != null && ress.furi.length() > 0) {

                    EntryItem entryItem = new EntryItem();
                    entryItem.setForward(ress.furi);
                    SchemeRouter.openEntry(getContext(), entryItem);
                }
            }
        }
    }

    public boolean isWifi() {

        MyLogger.i(TAG, " czg checkNetwork");
        return NetworkUtils.isWifiConnected(getContext());
    }

    /**
     * Order matters: the state becomes Finished first, so checkAdData reports playFinish from now
     * on. Both countdowns are cancelled and nulled, so resumeAd cannot restart them. The player is
     * paused before hideVideo releases it. The view is then removed from its current parent, if any.
     */
    public void finishAd() {

        playState = PlayState.Finished;

        cancelSkipCountdown();
        cancelCloseCountdown();
        videoView.setVisibility(GONE);
        setVisibility(GONE);
        pauseVideo();
        hideVideo();

        EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playFinish, adLayoutListener.toString()));

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(VideoPlayADView.this);
        }
        // Drops the close listener so a later tap on the close text cannot run the teardown again;
        // findViewById still finds it because it searches this view's own children, even after
        // removal from the parent.
        findViewById(R.id.video_ad_title_dateclose).setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_ad_videoplayview_layout:
            case R.id.video_ad_bottom_link:
                openAdLink();
                break;
            case R.id.video_ad_title_voice_img:
                // Selected means muted: selecting passes 1 to setPlayerAudioMute, deselecting
                // passes 0.
                if (voiceButton.isSelected()) {
                    voiceButton.setSelected(false);
                    if (videoView != null) {
                        videoView.setPlayerAudioMute(0);
                    }
                } else {
                    voiceButton.setSelected(true);
                    if (videoView != null) {
                        videoView.setPlayerAudioMute(1);
                    }
                }
                break;
            // The same control swap and playBack post as exitFullScreen, but without its
            // visibility check.
            case R.id.video_ad_title_back_btn:
                fullscreenButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playBack, adLayoutListener.toString()));
                break;
            // The mirror of the back button: it shows the back button and posts playFull.
            case R.id.video_ad_bottom_fullscreen:
                fullscreenButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(PlayADEvent.build(PlayADEvent.PlayADStatus.playFull, adLayoutListener.toString()));
                break;
            case R.id.video_ad_title_dateclose:
                finishAd();
                break;
        }

    }

    /**
     * The parameter shadows the fullScreen field. True stretches the video to fill this view.
     * False uses the saved params for both this view and the video when updateLayout last reported
     * small screen; otherwise it gives the video a top-aligned strip of height R.dimen.y404. Each
     * branch asks for a redraw with postInvalidate.
     */
    public void applyFullScreen(boolean fullScreen) {
        if (fullScreen) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(params);
            videoView.postInvalidate();
        } else if (savedLayoutParams != null && !this.fullScreen) {
            setLayoutParams(savedLayoutParams);
            videoView.setLayoutParams(savedLayoutParams);
            videoView.postInvalidate();
        } else {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.y404));
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            videoView.setLayoutParams(params);
            videoView.postInvalidate();
        }
    }

    /**
     * ad layout listener
     */
    public interface AdLayoutListener {
        /**
         * ask parent layout to update layout params
         *
         * @param params      layout params
         * @param fullScreen  full screen
         */
        void updateLayout(RelativeLayout.LayoutParams params, boolean fullScreen);

        /**
         * ask parent layout to check ad data
         *
         * @return check ad data or not
         */
        boolean shouldCheckAdData();
    }
}
