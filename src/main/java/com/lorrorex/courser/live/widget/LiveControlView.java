/*
 * Hosts a live class stream inside one RelativeLayout and keeps everything around the player in
 * step with it: the status overlay, danmaku, chat input, the line-switch popup, a moving
 * watermark, and a screenshot-to-error-note flow. After inflation, onFinishInflate wires the views
 * and presenters and starts a 30-second heartbeat; selectBestPullConfig then picks the most
 * reliable pull URL and starts it after a network check. Player callbacks, the heartbeat handler
 * and showLiveState all feed one shared set of flags (prepared, wantPlaying, pendingReload,
 * retried) and the playState that setPlayState mirrors onto VideoStatusView. Status polling only
 * begins once switchLiveRoom has created pollHandler. The screenshot flow runs in order:
 * deleteTopic, then the error-note callbacks, then the upload, then submitWrongTopic.
 */
package com.lorrorex.courser.live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;
import com.lorrorex.courser.bean.live.MarkSign;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.PopupPositionUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.errorbook.view.DialogSignView;
import com.lorrorex.courser.live.contract2.ErrorNoteContract;
import com.lorrorex.courser.contract3.Cancellable;
import com.lorrorex.courser.presenter.ErrorNotePresenter;
import com.lorrorex.courser.eventbus.base.NetWorkChangeEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.barrage.LiveRoomStatusPresenter;
import com.lorrorex.courser.player.view.AutoMoveTextView;
import com.lorrorex.courser.player.view.MarkGridView;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.view.GoldCoinView;

import app.obveren.res.core.PlayerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * LiveControlView：直播控制视图
 */

public class LiveControlView extends RelativeLayout implements View.OnClickListener, ErrorNoteContract.ErrorNoteView, LiveStatusContract.LiveStatusView {

    /**
     * The `what` code that the heartbeat sends to pollHandler; stopHeartbeat removes pending
     * messages with this same code.
     */
    private static final int MESSAGE_ID_GET_LIVE_STATUS = 0;
    /**
     * Counts heartbeat messages handled without a status query. handlerCallback queries on the
     * second tick of an idle pair and resets it, and the buffering and retry paths reset it
     * whenever they query on their own.
     */
    public int idleTicks = 0;
    /**
     * Loaded from the "barrage_show_switch" preference, which defaults to true; initDanmaku hides
     * the danmaku when this is false.
     */
    private boolean barrageEnabled = true;
    /**
     * Starts as left and is overwritten by loadBarragePreferences and by the cover view's location
     * callback; initDanmaku and the cover callback pass it to danmakuView.
     */
    private LorroRexDanmakuView.DanmakuType barrageLocation = LorroRexDanmakuView.DanmakuType.left;
    private BackPressedListener backPressedListener;
    /**
     * Can be null: releasePlayer clears it, and initPlayer looks it up again by id before the next
     * use.
     */
    @Nullable
    private LiveVideoView liveVideoView; // 直播播放view
    /**
     * Carries the 30-second delayed error recovery; onDetachedFromWindow removes every pending
     * callback on it.
     */
    private Handler uiHandler = new Handler();
    private Context context;
    /**
     * Created in onFinishInflate; retryPlayback calls it without a null check, so it must exist
     * before any playback failure.
     */
    private LiveStatusContract.LiveStatusModel liveRoomPresenter; // 直播状态presenter
    private VideoStatusView videoStatusView; // 视频播放状态页面
    /**
     * Runs once for each heartbeat message while the stream is not prepared. Example: with
     * idleTicks at 0, the first tick raises it to 1 and the second tick queries the live status
     * and resets it to 0, so a query goes out about every 60 seconds.
     */
    Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                // A prepared stream, a missing presenter or a first idle tick all fall through to
                // the increment, so a playing stream only accumulates ticks and never queries
                // here.
                if (!prepared && liveRoomPresenter != null && idleTicks > 0) {
                    liveRoomPresenter.onLiveStatusStopped(classId);
                    idleTicks = 0;
                } else {
                    idleTicks++;
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    };
    /**
     * Turns player info events into overlay states and keeps the screenshot button hidden while
     * the stream is stalled.
     */
    IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    MyLogger.d("ijkmedia", String.format(Locale.getDefault(), "MEDIA_INFO_BUFFERING_START (%d , %d)", what, extra));
                    // Screenshots only proceed in the Playing state, so the capture button is
                    // hidden while buffering.
                    cutImageView.setVisibility(GONE);

                    // A stall triggers an immediate status query, and idleTicks restarts so the
                    // heartbeat does not query again right after.
                    if (liveRoomPresenter != null) {
                        liveRoomPresenter.onLiveStatusStopped(classId);
                        idleTicks = 0;
                    }

                    setPlayState(PlayState.Loading);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    MyLogger.d("ijkmedia", String.format(Locale.getDefault(), "MEDIA_INFO_BUFFERING_END (%d , %d)", what, extra));

                    // Brings the capture button back only as far as the cover overlay is visible,
                    // so it appears and hides together with the other controls.
                    cutImageView.setVisibility(videoCoverView.getVisibility());
                    setPlayState(PlayState.Playing);
                    break;
                // The log labels this code as a buffering halt; nothing else is done for it.
                case 704:
                    MyLogger.d("ijkmedia", String.format(Locale.getDefault(), "MEDIA_INFO_BUFFERING_HALT (%d , %d)", what, extra));
                    break;
                // These two codes have no named constants here: the first resets the overlay to
                // the preparing state, and the second shows the line-switch hint for 8 seconds.
                case 705:
                    setPlayState(PlayState.Init);
                    break;
                case 706:
                    showLineHint();
                    break;
            }
            // Every info event is reported as handled, including codes with no case.
            return true;
        }
    };
    /**
     * Marks the stream as playable. Clearing pendingReload lets reloadCurrentUrl and the play
     * button act again.
     */
    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            prepared = true;
            pendingReload = false;

            // changingLine is set only by tapping the line hint; the loading panel shown there is
            // hidden only once the new line is prepared.
            if (changingLine) {
                lineLoadingView.setVisibility(GONE);
                changingLine = false;
            }
            setPlayState(PlayState.Playing);
        }
    };
    /**
     * Marks the stream as unplayable at once, but waits 30 seconds before deciding between
     * switching lines and a plain retry.
     */
    IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, final int what, final int extra) {
            MyLogger.d("ijkmedia", String.format(Locale.getDefault(), "error (%d , %d)", what, extra));

            prepared = false;
            wantPlaying = false;
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If any later start reached onPrepared within those 30 seconds, the recovery
                    // is dropped.
                    if (prepared) {
                        return;
                    }

                    boolean switchLine = false;
                    // Only the listed `extra` values ask for a line switch; any other value goes
                    // straight to retryPlayback.
                    switch (extra) {
                        case -10000: // 0xffffd8f0
                            switchLine = true;
                            break;
                        case 400: // 0x00000190
                        case 401: // 0x00000191
                        case 403: // 0x00000193
                        case 404: // 0x00000194
                        case 410: // 0x0000019a
                        case 500: // 0x000001f4
                            switchLine = true;
                            break;
                    }

                    // The first line-switch request moves to the next pull URL. Once retried is
                    // set, every later failure takes the retry path, because only this block
                    // writes retried.
                    if (!retried && switchLine) {
                        switchToNextUrl();
                        retried = true;
                    } else {
                        retryPlayback();
                    }
                }
            }, 30 * 1000);

            return false;
        }
    };
    /**
     * The stream ended: releases the danmaku if prepared, releases the player through
     * retryPlayback, and stops the moving watermark.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (danmakuView != null) {
                if (danmakuView.isPrepared()) {
                    danmakuView.release();
                }
            }

            wantPlaying = false;
            // retryPlayback does not start a new stream itself. Playback resumes later through
            // showLiveState calling reloadCurrentUrl, or through a user refresh.
            retryPlayback();

            if (signEnabled) {
                studentSignView.stopMoving();
            }
        }
    };
    /**
     * The intent to play. togglePlayback reads it to choose between pause and start, and the play
     * button reads it to choose between toggling and refreshing. Errors, completion and
     * releasePlayer clear it.
     */
    private boolean wantPlaying = false;
    /**
     * Set only by preparedListener; cleared by errors, initPlayer and releasePlayer. While false,
     * showLiveState and the heartbeat treat the stream as down.
     */
    boolean prepared = false;
    private boolean changingLine; // 正在切换线路
    /**
     * Blocks a second reloadCurrentUrl and any play-button press until the player is prepared or
     * retryPlayback clears it.
     */
    private boolean pendingReload;
    /**
     * Lets only the first line-switch request from errorListener change lines.
     */
    private boolean retried; // 是否已经重试过播放
    /**
     * Written only through setPlayState; onClick reads it to allow or refuse a screenshot.
     */
    private PlayState playState = PlayState.Init;
    /**
     * The list passed to selectBestPullConfig; switchToNextUrl walks it in a circle and moves the
     * selected flag.
     */
    private List<LiveRoomPullConf> pullConfigs;
    /**
     * Started once by startHeartbeat and cancelled and cleared by stopHeartbeat.
     */
    private CountDownTimer heartbeatTimer;
    /**
     * Null until switchLiveRoom calls createPollHandler, so heartbeat ticks before that are
     * dropped.
     */
    private Handler pollHandler;
    /**
     * Keeps startHeartbeat from starting a second timer; stopHeartbeat resets it so the heartbeat
     * can be started again.
     */
    boolean timerStarted = false;

    private LorroRexDanmakuView danmakuView;

    private VideoCoverView videoCoverView;

    private Button changeSourceButton;

    private LiveRoomInputView inputView;

    private AutoMoveTextView studentSignView;

    ImageView gestureTypeIcon;

    private ImageView cutImageView; // 截屏布局

    /**
     * Grid of marks built from the user id in setMarkStr; initMarkAndSign sets it almost fully
     * transparent.
     */
    private MarkGridView markGrid;

    /**
     * Line-switch hint, shown by showLineHint for 8 seconds and clickable to switch lines.
     */
    private View lineHintView;

    /**
     * Loading panel shown after a hint click until onPrepared hides it.
     */
    private View lineLoadingView;

    /**
     * Overlay toggled by the cover view's eye-care callback when the eye-care preference is off.
     */
    private View eyesCareView;

    RelativeLayout gestureContainer;

    private GoldCoinView goldCoinView; // 金币弹框

    /**
     * Receives outgoing chat text and hot words; it must be set through setSendMessage before
     * anything is sent.
     */
    private LiveEventListener messageSender;
    /**
     * Built by showLinePopup inside selectBestPullConfig; the source button only toggles it once
     * it exists.
     */
    private ChangeSourcePopup linePopup;
    /**
     * Kept only when its rpbd.types list is present; onLocationUpdated uses it to decide whether
     * to show the tag dialog.
     */
    WrongTopicTagsBean wrongTopicTags;
    /**
     * Created in onFinishInflate and released in onDetachedFromWindow; it drives both the
     * screenshot upload and the submit step.
     */
    ErrorNoteContract.ErrorNoteUploadPresenter errorNotePresenter;
    private String className;
    String classId;
    String courseId; // 课程id
    private String classStartTime; // 课程开始时间，用于打点
    String courseSubject; // 学科信息
    private String productName; // 课程产品名
    private String currentUrl;
    long productId; // 课程产品id
    private ControlViewShowStateListener controlShowStateListener;
    private LiveRoomInputView.VisibilityListener inputVisibilityListener;
    PraiseView praiseView;

    /**
     * 播放状态
     */
    public enum PlayState {
        /*
        创建状态
         */
        Init,

        Loading,

        Playing,

        /*
            暂停
         */
        Pause,

        Finished,

        /*
        下课
         */
        Class_Over,

        /*
        未发现课程
         */
        No_Course,
        /*
        无视频流
         */
        No_Video_Stream,
        //网络断开状态
        No_Net
    }
    /**
     * Positive id taken from a location result and passed to submitWrongTopic.
     */
    public long resultId;
    /**
     * Hides the line hint; showLineHint reschedules it and hideLineHint posts it.
     */
    private Runnable hideLineHintTask = new Runnable() {
        @Override
        public void run() {
            lineHintView.setVisibility(GONE);
        }
    };
    /**
     * Last network status seen, so repeated events with the same status are ignored.
     */
    String lastNetStatus = null;


    /**
     * The stored context is used for network checks and to create PraiseView.
     */
    public LiveControlView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 设置播放状态
     *
     * @param state
     */
    private void setPlayState(PlayState state) {
        // The state is stored before the overlay changes because the screenshot click reads
        // playState. Pause has no branch, so the overlay keeps whatever it was last showing.
        playState = state;

        switch (state) {
            case Init: // 创建状态
                videoStatusView.showState(VideoStatusView.State.PREPAREING);
                break;
            case Loading: // 加载状态
                videoStatusView.showState(VideoStatusView.State.LOADING);
                break;
            case Playing: // 播放状态
                videoStatusView.showState(VideoStatusView.State.HIDDEN);
                break;
            case Class_Over: // 课程结束
            case Finished: // 播放完成
                videoStatusView.showState(VideoStatusView.State.CLASS_OVER);
                break;
            case No_Course: //未发现课程
                videoStatusView.showState(VideoStatusView.State.NO_COURSE);
                break;
            case No_Video_Stream: //无视频流
                videoStatusView.showState(VideoStatusView.State.NO_VIDEO_STREAME);
                break;
            case No_Net: //没有网络显示
                videoStatusView.showState(VideoStatusView.State.NO_NET);
                break;
        }
    }

    /**
     * Flips wantPlaying and acts on it: a pending play intent becomes a pause, and otherwise
     * playback starts.
     */
    private void togglePlayback() {
        if (wantPlaying) {
            wantPlaying = false;
            pausePlayback();
        } else {
            wantPlaying = true;
            startPlayback();
        }
    }

    /**
     * Resets to a waiting state instead of restarting. Offline it shows No_Net; online it shows
     * Loading and asks the presenter for the live status. Either way the player is released.
     */
    private void retryPlayback() {
        pendingReload = false;

        if (!NetworkUtils.isConnected(context)) {

            setPlayState(PlayState.No_Net);
            releasePlayer();
            return;
        }
        setPlayState(PlayState.Loading);
        liveRoomPresenter.onLiveStatusStopped(classId);
        idleTicks = 0;

        releasePlayer();
    }

    /**
     * Three cases. A view and a URL: build and start a fresh player unless one is already
     * prepared, in which case it only resumes. A URL but no view (after a release): look the view
     * up again. No URL: only check the network. View.getHandler returns null when the view is
     * detached, so this needs an attached view.
     */
    private void startPlayback() {
        if (null != liveVideoView && !TextUtils.isEmpty(currentUrl)) { // 播放url不为空 并且liveVideoView不为空
            if (!prepared) {
                try {
                    initPlayer(); // 若调用，则可保证初始化liveVideoView
                    // playUrl is posted, so it runs on a later turn of the message loop after
                    // initPlayer has attached the listeners.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            playUrl(currentUrl);
                        }
                    });
                    wantPlaying = true;
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                    // If setup fails, the player is released and the overlay goes back to the
                    // status-query path.
                    retryPlayback();
                }
            } else {
                // Already prepared means the stream only needs resuming, not reloading.
                if (!liveVideoView.isPlaying()) {
                    liveVideoView.start();
                }
            }
        } else if (!TextUtils.isEmpty(currentUrl)) { // 播放url不为空 但是liveVideoView为空 这时候需要调用liveVideoView声明周期函数
            initPlayer();
            setPlayState(PlayState.Loading);
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    playUrl(currentUrl);
                }
            });
            wantPlaying = true;
        } else {
            // With no URL there is nothing to play; an offline device with a play intent still
            // switches the overlay to No_Net.
            checkNetworkAvailable();
        }
    }

    /**
     * Resets the view before setting the path, so an earlier stream's state does not carry over; a
     * null URL leaves only that reset in effect.
     */
    private void playUrl(String url) {
        if (null != liveVideoView) {
            liveVideoView.resetVideo();
        }

        if (null != url && null != liveVideoView) {
            currentUrl = url;
            liveVideoView.setVideoPath(url);
            liveVideoView.start();
        }
    }


    /**
     * Removing the pending hide first means each call restarts the full 8-second window. Example:
     * a hint shown at 0 s and again at 5 s stays until 13 s, not 8 s.
     */
    private void showLineHint() {
        lineHintView.setVisibility(VISIBLE);
        removeCallbacks(hideLineHintTask);
        postDelayed(hideLineHintTask, 8000);
    }


    /**
     * The overlay is set to Pause even when nothing was playing.
     */
    private void pausePlayback() {
        if (null != liveVideoView && liveVideoView.isPlaying()) {
            liveVideoView.pause();
        }
        setPlayState(PlayState.Pause);
    }

    private void hideDanmaku() {
        danmakuView.hide();
    }

    /**
     * Hiding is posted rather than done directly, so it runs after work already queued on the
     * view.
     */
    private void hideLineHint() {
        post(hideLineHintTask);
    }

    /**
     * Only builds the popup; the source button shows it. A chosen source is posted and restarted
     * through playNewUrl, with the play intent set first.
     */
    private void showLinePopup(List<LiveRoomPullConf> sources) {
        linePopup = new ChangeSourcePopup(getContext(), sources);
        linePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow icon goes back to the folded state whenever the popup closes, however
                // it was closed.
                setChangeUrlBtnDrawableRight(false);
            }
        });
        linePopup.setOnSourceSelectedListener(new ChangeSourcePopup.OnSourceSelectedListener() {
            @Override
            public void onSourceSelected(final LiveRoomPullConf pullConf) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        wantPlaying = true;
                        playNewUrl(pullConf.getRtmpUrl());
                    }
                });
            }
        });
    }

    /**
     * The CountDownTimer stands in for a repeating timer: Integer.MAX_VALUE milliseconds is about
     * 24.8 days of ticks, one every 30 000 ms. onFinish is empty, so the ticks simply stop after
     * that span.
     */
    private void startHeartbeat() {
        if (timerStarted) {
            return;
        }

        heartbeatTimer = new CountDownTimer(Integer.MAX_VALUE, 1000 * 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks before switchLiveRoom has created pollHandler are dropped without being
                // queued.
                if (pollHandler != null) {
                    pollHandler.sendEmptyMessage(MESSAGE_ID_GET_LIVE_STATUS);
                }
            }

            @Override
            public void onFinish() {

            }
        };

        heartbeatTimer.start();
        timerStarted = true;
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // Pausing is attempted only on a prepared, playing stream, and any exception from it is
        // swallowed so release still runs. Listeners are detached before release(true), so the old
        // player's callbacks cannot reach this view afterwards.
        if (null != liveVideoView) {
            try {
                if (prepared && liveVideoView.isPlaying()) {
                    liveVideoView.pause();
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }

            detachPlayerListeners();

            if (null != liveVideoView) {
                liveVideoView.release(true);
                liveVideoView = null;
            }
        }

        // The flags are reset even when there was no view, so a later startPlayback always builds
        // a fresh player.
        prepared = false;
        wantPlaying = false;
        liveVideoView = null;
    }

    //停止直播轮询
    private void stopHeartbeat() {
        // Cancels the timer and drops any status messages already queued, then lets startHeartbeat
        // run again.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (pollHandler != null) {
            pollHandler.removeMessages(MESSAGE_ID_GET_LIVE_STATUS);
        }
        timerStarted = false;

    }

    /**
     * 初始化封面view
     */
    private void initCoverView() {
        // Wires the cover overlay's buttons to this view. Visibility changes go to
        // onControlVisibilityChanged, and refresh, input, danmaku position, eye-care, hot-word and
        // teacher-only actions go to the matching members here.
        videoCoverView = (VideoCoverView) findViewById(R.id.video_cover_view);
        videoCoverView.setLiveMode(3, null);
        videoCoverView.restoreBarrageLocation();
        videoCoverView.setOnClick(new VideoCoverView.VideoCoverListener() {
            @Override
            protected void onCoverVisibilityChanged(boolean showing) {
                onControlVisibilityChanged(showing);
            }

            @Override
            protected void onBackClick() {
                if (backPressedListener != null) {
                    backPressedListener.onBackPressed();
                }
            }

            @Override
            protected void onRefreshClick() {
                refreshVideo();
            }

            @Override
            protected void onBarrageInputClick() {
                inputView.show();
            }

            @Override
            protected void onBarrageLocationChanged(boolean danmakuShowSwitch, LorroRexDanmakuView.DanmakuType barrageLocation) {
                if (danmakuShowSwitch) {
                    // A new position is stored before showing, so later initDanmaku calls reuse
                    // it.
                    if (LiveControlView.this.barrageLocation != barrageLocation) {
                        LiveControlView.this.barrageLocation = barrageLocation;
                    }
                    if (danmakuView != null) {
                        danmakuView.show(LiveControlView.this.barrageLocation);
                    }
                } else if (danmakuView != null) {
                    danmakuView.hide();
                }
            }

            @Override
            protected void onEyeCareChanged(boolean isEyeCare) {
                // When the stored eye-care preference is on, only a toast appears and the overlay
                // stays as it is; otherwise each callback flips the overlay.
                boolean isShowEyeCare = (Boolean) SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", Boolean.FALSE);
                if (isShowEyeCare) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式");
                } else {
                    if (eyesCareView.getVisibility() == GONE) {
                        eyesCareView.setVisibility(VISIBLE);
                    } else {
                        eyesCareView.setVisibility(GONE);
                    }
                }
            }

            @Override
            protected void onHotWordSelected(String hotWord) {
                // The hot word is sent with the input's current font and an empty id and name.
                messageSender.onFontChanged(hotWord, inputView.getCurrentFont(), "", "");
            }

            @Override
            protected void onTeacherShowChanged(boolean isSelected) {
                if (danmakuView != null) {
                    danmakuView.setOnlyShowTeacher(isSelected);
                }
            }
        });
    }

    /**
     * Clears every listener attachPlayerListeners sets, plus the SEI message listener, so a
     * released player calls nothing here.
     */
    private void detachPlayerListeners() {
        if (null == liveVideoView) {
            return;
        }
        liveVideoView.setOnPreparedListener(null);
        liveVideoView.setOnCompletionListener(null);
        liveVideoView.setOnErrorListener(null);
        liveVideoView.setOnInfoListener(null);
        liveVideoView.setOnSeimessageListener(null);
    }

    /**
     * 压缩并保存图片，失败时返回null
     */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        Bitmap bm = CoffeeHelper.compressBitmap(bitmap);
        if (null == bm) {
            return null;
        }

        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                }
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 最后的horizontal 为move区域的宽度，vertical为高度
     */
    private void updateSignBoundsLandscape() {
        // In landscape the longer screen side is the width. Example: a 2340×1080 screen with a
        // 200×60 sign gives a movement range of 2140×1020.
        Point screenSize = DeviceUtils.getRealScreenSize(getContext());
        int horizontal = Math.max(screenSize.x, screenSize.y) - signViewSize.x;
        int vertical = Math.min(screenSize.x, screenSize.y) - signViewSize.y;
        studentSignView.setMotionRanges(0, 0, horizontal, vertical);
    }

    private void initSignView() {
        initMarkAndSign();
    }

    /**
     * In portrait the shorter screen side is the width, and the height is the x220 dimension minus
     * the sign height, keeping the sign inside the player area.
     */
    private void updateSignBoundsPortrait() {
        Point screenSize = DeviceUtils.getRealScreenSize(getContext());
        int horizontal = Math.min(screenSize.x, screenSize.y) - signViewSize.x;
        int vertical = getResources().getDimensionPixelSize(R.dimen.x220) - signViewSize.y;
        studentSignView.setMotionRanges(0, 0, horizontal, vertical);
    }

    /**
     * The first call finds the video view and gives it a PlayerAgent that builds live players;
     * later calls stop a playing stream and mark it unprepared. Both paths then run the one-time
     * non-Wi-Fi toast and reattach the listeners.
     */
    private void initPlayer() {
        if (null == liveVideoView) {
            liveVideoView = (LiveVideoView) findViewById(R.id.liveVideoView);
            liveVideoView.setPlayerAgent(new LiveVideoView.PlayerAgent() {
                @Override
                protected IMediaPlayer createPlayer() {
                    return PlayerFactory.create(true); // 直播播放器 设置true
                }
            });
        } else {
            if (prepared && liveVideoView.isPlaying()) {
                liveVideoView.stopPlayback();
            }
            prepared = false;
        }

        checkWifiPrompt();

        attachPlayerListeners();
    }

    /**
     * Each player event is routed to the shared listener fields, so every player built here drives
     * the same flags.
     */
    private void attachPlayerListeners() {
        if (null == liveVideoView) {
            return;
        }
        liveVideoView.setOnPreparedListener(preparedListener); // 就绪监听
        liveVideoView.setOnCompletionListener(completionListener); // 直播结束监听
        liveVideoView.setOnErrorListener(errorListener); // 直播发生错误监听
        liveVideoView.setOnInfoListener(infoListener); // 播放信息监听
    }

    /**
     * new Handler(Callback) binds to the calling thread's Looper; each call replaces the handler
     * that heartbeat ticks go to.
     */
    private void createPollHandler() {
        pollHandler = new Handler(handlerCallback);
    }

    /**
     * Finds currentUrl in pullConfigs and moves to the next entry, wrapping to the first. Example:
     * with three lines and the current one at index 2, index 0 becomes selected and plays. If
     * currentUrl matches no entry, nothing changes.
     */
    private void switchToNextUrl() {
        if (pullConfigs == null) {
            return;
        }

        for (int i = 0; i < pullConfigs.size(); i++) {
            LiveRoomPullConf config = pullConfigs.get(i);
            if (!currentUrl.equals(config.getRtmpUrl())) {
                continue;
            }

            String newUrl;
            if (i < pullConfigs.size() - 1) {
                newUrl = pullConfigs.get(i + 1).getRtmpUrl();
                pullConfigs.get(i + 1).setSelected(true);
            } else {
                newUrl = pullConfigs.get(0).getRtmpUrl();
                pullConfigs.get(0).setSelected(true);
            }

            // The old entry's selected flag is cleared before the restart, so the popup marks the
            // new line.
            config.setSelected(false);
            playNewUrl(newUrl);
            break;
        }
    }

    /**
     * Shows the non-Wi-Fi toast only on mobile data, and then sets the session flag so the toast
     * appears once.
     */
    private void checkWifiPrompt() {
        if (SessionState.getInstance().isWifiSwitchOn(getContext())) {
            return;
        }

        if (!NetworkUtils.isWifiConnected(getContext()) && NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(getContext().getResources().getString(R.string.non_wifi_tip), ToastManager.TOAST_TYPE.ATTENTION);
            SessionState.getInstance().setWifiSwitchOn(true);
        }
    }

    /**
     * Switching URLs releases the player first, so initPlayer rebuilds it from scratch before the
     * new path is played and the play intent is set.
     */
    private void playNewUrl(String url) {
        if (url == null) {
            return;
        }

        releasePlayer();
        currentUrl = url;

        detachPlayerListeners();

        initPlayer();
        playUrl(currentUrl);
        wantPlaying = true;
    }

    /**
     * The expanded icon is shown while the popup is open and the folded one when it closes; the
     * other three drawable slots stay empty.
     */
    private void setChangeUrlBtnDrawableRight(boolean selected) {
        Drawable left = null;
        Drawable drawable;

        if (selected) {
            drawable = getContext().getResources().getDrawable(R.drawable.videolive_routesexpand_normal);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.videolive_routesfold_normal);
        }

        changeSourceButton.setCompoundDrawablesWithIntrinsicBounds(left, left, drawable, left);
    }


    /**
     * Measured in initMarkAndSign before any bounds are computed; both bound methods subtract it.
     */
    private Point signViewSize;
    private boolean signFlagUnused = true;
    /**
     * 调用赋值的deviceid 长度就是转换后的九宫格
     */
    private int deviceIdLength = 10;
    private boolean signEnabled = true;

    /**
     * Builds the watermark from the user id, falling back to the last len characters of the device
     * id. Each cell of the binary array becomes a MarkSign: a "1" gives a red cell with a
     * character, anything else a transparent empty one. The grid is sized to the id's length by 4
     * columns, and is hidden when the id is empty.
     */
    private void setMarkStr(int len) {
        if (!signEnabled) {
            return;
        }

        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        String uid = null;
        if (userInfo != null) {
            uid = userInfo.leid;
        }
        if (!TextUtils.isEmpty(uid)) {
            // Leading zeros are dropped, so "00123" shows as "123".
            if (TextUtils.isDigitsOnly(uid)) {
                // Stripping the leading zeros shortens the id, which also shrinks the grid width
                // set just below.
                uid = new BigInteger(uid).toString();
            }
        } else {
            uid = DeviceUtils.getDeviceId(getContext());
            // substring assumes the device id has at least len characters; with len 10, a
            // 16-character id keeps its last 10.
            uid = uid.substring(uid.length() - len, uid.length());
        }
        if (uid != null) {
            markGrid.setMarkCount(uid.length(), 4);
        }

        markGrid.refresh();

        studentSignView.setText(uid);
        if (!TextUtils.isEmpty(uid)) {
            String[][] array = StringUtils.lorrorexId2BinaryArray(uid);

            List<MarkSign> dta = new LinkedList<>();
            MarkSign markSign;
            //初始化数据
            if (array != null) {
                for (String[] res : array) {
                    // Every row is read up to the first row's length, so the array is treated as
                    // rectangular.
                    for (int i = 0; i < array[0].length; i++) {

                        markSign = new MarkSign();
                        if ("1".equals(res[i])) {
                            markSign.backgroundColor = "#ff0000";
                            markSign.sign = "乐";
                        } else {
                            markSign.backgroundColor = "#00000000";
                            markSign.sign = "";
                        }

                        dta.add(markSign);
                    }
                }
            }
            // With a one-colour array, i % 1 is always 0, so every mark gets black text.
            String[] mColor = {"#000000"};
            for (int i = 0; i < dta.size(); i++) {
                MarkSign markSign1 = dta.get(i);
                markSign1.txtColor = mColor[i % mColor.length];
            }
            markGrid.setMarks(dta);
        } else {
            markGrid.setVisibility(GONE);
        }

        markGrid.refresh();
    }


    /**
     * PraiseView is created and centred once; later calls only refresh it.
     */
    private void showPraise() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (null == praiseView) {
            praiseView = new PraiseView(context);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(praiseView, layoutParams);
        }

        praiseView.refresh();
    }

    /**
     * Offline shows a toast and stops. On Wi-Fi, or after a stored or session-level non-Wi-Fi
     * approval, it plays. Otherwise it first asks through a dialog. isRefresh plays currentUrl
     * directly, while false toggles through togglePlayback.
     */
    private void startPlayWithNetworkCheck(final boolean isRefresh) {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        if (NetworkUtils.isWifiConnected(getContext())) {
            if (isRefresh) {
                wantPlaying = true;
                playUrl(currentUrl);
            } else {
                togglePlayback();
            }
        } else {
            Boolean isLooked = (Boolean) SharedPrefsUtil.getDefault(getContext(), "wifi_switch", Boolean.FALSE);
            if (isLooked) {
                //如果已经进行过播放与否的选择
                if (isRefresh) {
                    wantPlaying = true;
                    playUrl(currentUrl);
                } else {
                    togglePlayback();
                }
            } else {
                if (!SessionState.getInstance().isWifiSwitchOn(getContext())) {
                    CustomDialogs.showSimpleDialog(
                            getContext(),
                            getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                            getResources().getString(R.string.course_main_dialog_non_wifi_left),
                            getResources().getString(R.string.course_main_dialog_play_non_wifi_ok),
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    // The right button accepts and records the approval for the
                                    // session. The other button clears the play intent, pauses,
                                    // and shows the paused state.
                                    if (button.equals(CustomDialog.DialogButton.RIGHT)) {
                                        SessionState.getInstance().setWifiSwitchOn(true);

                                        if (isRefresh) {
                                            wantPlaying = true;
                                            playUrl(currentUrl);
                                        } else {
                                            togglePlayback();
                                        }
                                    } else {
                                        wantPlaying = false;
                                        if (null != liveVideoView && liveVideoView.isPlaying()) {
                                            liveVideoView.pause();
                                        }
                                        setPlayState(PlayState.Pause);
                                    }
                                }
                            }
                    );
                } else {
                    if (isRefresh) {
                        wantPlaying = true;
                        playUrl(currentUrl);
                    } else {
                        togglePlayback();
                    }
                }
            }
        }
    }

    /**
     * initPlayer runs first so liveVideoView exists when the gesture views are attached at the
     * end. Registering with EventBus last means events only arrive once every view field is set;
     * onDetachedFromWindow unregisters.
     */
    private void initViews() {
        initPlayer();

        // 金币弹框
        goldCoinView = (GoldCoinView) findViewById(R.id.signGoldCoinView);

        inputView = (LiveRoomInputView) findViewById(R.id.soft_show_input);
        inputView.setChangeWithKeyboard(true);
        // Both send paths clear and hide the input after passing the text to messageSender.
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onGiftSelected(String content, String colors) {
                messageSender.onMessage(content, colors);
                inputView.clearInput();
                inputView.hideInput();
            }

            @Override
            public void onSendMessage(String content, FontResponse.Font font, String leId, String name) {
                messageSender.onFontChanged(content, font, leId, name);
                inputView.clearInput();
                inputView.hideInput();
            }
        });

        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                if (inputVisibilityListener != null) {
                    inputVisibilityListener.onHidden();
                }
            }

            @Override
            public void onShown() {
                if (inputVisibilityListener != null) {
                    inputVisibilityListener.onShown();
                }
            }
        });

        changeSourceButton = (Button) findViewById(R.id.btn_change_data_source);
        changeSourceButton.setOnClickListener(this);

        danmakuView = (LorroRexDanmakuView) findViewById(R.id.video_player_live_danmaku);
        // A long press on a bubble with both content and sender name opens the input quoting that
        // message; incomplete bubbles are ignored.
        danmakuView.setOnMsgBubbleLongClickListener(new ViewUpdater<LXIMQuoted>() {
            @Override
            public void updateView(View view, LXIMQuoted obj) {
                if (null != obj && !TextUtils.isEmpty(obj.getContent()) && !TextUtils.isEmpty(obj.getName())) {
                    LiveRoomInputView.QuotedMessage quotedMessage = new LiveRoomInputView.QuotedMessage();
                    quotedMessage.quotedContent = obj.getContent();
                    quotedMessage.senderName = obj.getName();
                    inputView.showWithQuote(quotedMessage);
                }
            }
        });
        danmakuView.setOnMsgBubbleImageClickListener(new ViewBinder<LXIMImage>() {
            @Override
            public void bindView(View view, LXIMImage obj) {
                // 对于图片，暂且什么也不干
            }
        });


        //护眼模式
        eyesCareView = findViewById(R.id.vEyesCare);
        cutImageView = (ImageView) findViewById(R.id.imgCut);
        cutImageView.setOnClickListener(this);

        videoStatusView = (VideoStatusView) findViewById(R.id.video_status_view);
        // refreshVideo sets Loading, and the Init set right after replaces it, so the overlay
        // shows preparing until player events arrive.
        videoStatusView.setRefreshVideoListener(new Cancellable() {
            @Override
            public void cancel() {
                if (!NetworkUtils.isConnected(getContext())) {
                    ToastManager.getInstance().showToastCenter("请检查网络连接", ToastManager.TOAST_TYPE.ERROR);
                    setPlayState(PlayState.No_Net);
                    return;
                }

                refreshVideo();
                setPlayState(PlayState.Init);
            }
        });
        lineHintView = findViewById(R.id.ll_to_change_line);
        lineLoadingView = findViewById(R.id.ll_change_line_loading);
        lineHintView.setOnClickListener(this);

        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        gestureContainer = (RelativeLayout) findViewById(R.id.video_player_gesture_container);
        gestureTypeIcon = (ImageView)findViewById(R.id.video_player_gesture_type_icon);
        TextView gestureTypeTip = (TextView)findViewById(R.id.video_player_gesture_type_tip);
        // The gesture views are attached only when the view lookup succeeded; the player always
        // starts in portrait.
        if (liveVideoView != null) {
            liveVideoView.setGesture(gestureContainer, gestureTypeIcon, gestureTypeTip);
            liveVideoView.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Returns whether the device is online, and switches the overlay to No_Net only when a play
     * intent was pending.
     */
    private boolean checkNetworkAvailable() {
        if (!NetworkUtils.isConnected(getContext())) {
            if (wantPlaying) {
                wantPlaying = false;
                setPlayState(PlayState.No_Net);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any stored location other than "top", including the empty default, means the left position.
     */
    private void loadBarragePreferences() {
        barrageEnabled = (Boolean) SharedPrefsUtil.getDefault(getContext(), "barrage_show_switch", Boolean.TRUE);
        barrageLocation = "top".equals((String) SharedPrefsUtil.getDefault(getContext(), "barrage_show_location", ""))
                ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;
    }


    /**
     * Pauses the video view only; wantPlaying and the overlay state stay unchanged.
     */
    public void pause() {
        if (null != liveVideoView) liveVideoView.pause();
    }

    /**
     * Resets and resumes the video view, starts it if needed, and resumes paused danmaku. It then
     * rebuilds the watermark with deviceIdLength, so the watermark picks up a user id that became
     * available later.
     */
    public void resume() {
        if (null != liveVideoView) {
            liveVideoView.resetVideo();
            liveVideoView.resume();
            if (!liveVideoView.isPlaying()) liveVideoView.start();
            wantPlaying = true;
        }

        if (null != danmakuView && danmakuView.isPrepared()) {
            if (danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
        setMarkStr(deviceIdLength);
    }

    /**
     * Uses only the first uploaded item for both the image and its thumbnail, with shot index 1.
     * The remaining submit arguments are constant except the course fields, resultId and
     * productId.
     */
    @Override
    public void onUploadSuccess(List<WrongTopicTagsBean.Types> types, ErrorNoteUploadedFile result) {
        cutImageView.setVisibility(videoCoverView.getVisibility());
        if (result != null && result.getRpbd() != null && result.getRpbd().size() > 0) {
            ToastManager.getInstance().showToast("标记成功");
            ErrorNoteCreateRequestBean.ScreenshotsBean bean = new ErrorNoteCreateRequestBean.ScreenshotsBean();
            bean.setImageUrl(result.getRpbd().get(0).getUrl());
            bean.setShotIndex(1);
            bean.setThumbnailUrl(result.getRpbd().get(0).getThumbnailUrl());
            errorNotePresenter.submitWrongTopic(
                    false,
                    courseId,
                    "1",
                    courseSubject,
                    classId,
                    "LIVE",
                    "",
                    resultId,
                    "0",
                    types,
                    "",
                    "1",
                    productId + "",
                    bean
            );
        }
    }

    public void stopVideoPlayback() {
        if (null != liveVideoView)
            liveVideoView.stopPlayback();
    }

    /**
     * Any non-null location result produces the toast about screenshots only being allowed during
     * class.
     */
    @Override
    public void onLocationLoaded(WrongTopicLocationBean result) {
        if (result != null) {
            ToastManager.getInstance().showToastCenter("只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    /**
     * Online, it shows Loading and posts a full restart of currentUrl through playNewUrl on a
     * Handler for the calling thread. It then logs a "video_refresh" analytics event with
     * is_success fixed at 0; a failure while building the JSON is printed and ignored.
     */
    public void refreshVideo() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter("请检查网络连接", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        setPlayState(PlayState.Loading);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                playNewUrl(currentUrl);

            }
        });
        wantPlaying = true;

        //直播刷新埋点
        try {
            JSONObject json = new JSONObject();
            json.put("ClassId", classId);
            json.put("ClassName", className); // 课程名称
            json.put("course_subject", courseSubject); // 学科
            json.put("product_id", productId);
            json.put("product_name", productName); // 产品名
            json.put("is_success", 0); // 是否成功切换清晰度

            json.put("ClassStartTIme", classStartTime); // 课程开始时间
            json.put("ClassType", "NoInteractive_TwoPointScreen_Live"); // 推流类型

            // 触发时间
            json.put("TriggerTimePoint", new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));

            StatLogger.logJson("video_refresh", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gold-coin tip for 2 * 1000 = 2000 ms.
     */
    public void showGoldCoinTip(Spannable spannable, boolean hasPriseFlag, View topView) {
        goldCoinView.show(false, false, hasPriseFlag, 2 * 1000, spannable, topView, false);
    }

    /**
     * Only the first call before the next onPrepared or retryPlayback posts a reload. Example:
     * showLiveState reporting 1 twice while unprepared triggers a single playNewUrl.
     */
    public void reloadCurrentUrl() {
        if (pendingReload) {
            return;
        }

        pendingReload = true;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                playNewUrl(currentUrl);
            }
        });

        wantPlaying = true;
    }

    /**
     * 初始化默认拉流地址
     */
    public void selectBestPullConfig(List<LiveRoomPullConf> pullConfigs) {
        this.pullConfigs = pullConfigs;

        LiveRoomPullConf maxConfig = Collections.max(pullConfigs,
                new Comparator<LiveRoomPullConf>() {
                    @Override
                    public int compare(LiveRoomPullConf o1, LiveRoomPullConf o2) {
                        return o1.getReliable() - o2.getReliable();
                    }
                }
        );
        if (maxConfig == null) return;
        maxConfig.setSelected(true);
        showLinePopup(this.pullConfigs);


        currentUrl = maxConfig.getRtmpUrl();
        // The refresh path calls playUrl directly, using the player set up in initViews.
        startPlayWithNetworkCheck(true);
    }

    public void resetInputView() {
        inputView.hideInput();
    }

    /**
     * Maps the reported status only while the stream is unprepared. 0 becomes No_Course and 1
     * becomes No_Video_Stream, both followed by a reload. 2 becomes Class_Over with no reload, and
     * any other value changes nothing. A prepared stream always reports Playing.
     */
    @Override
    public void showLiveState(int state) {
        if (!prepared) {
            switch (state) {
                case 0:
                    setPlayState(PlayState.No_Course);
                    reloadCurrentUrl();//刷新url
                    MyLogger.d("tag", "getCurrentLiveStatus:" + "开始播放了" + "+ 播放发生错误" + "+未上课");
                    break;
                case 1:
                    setPlayState(PlayState.No_Video_Stream);
                    reloadCurrentUrl();//刷新url
                    MyLogger.d("tag", "getCurrentLiveStatus: " + "开始播放了" + "+播放发生错误" + "+已上课");
                    break;
                case 2:
                    setPlayState(PlayState.Class_Over);
                    MyLogger.d("tag", "getCurrentLiveStatus: " + "开始播放了" + "+播放发生错误" + "+已下课");
                    break;
            }
        } else {
            setPlayState(PlayState.Playing);
        }
    }

    /**
     * A fresh poll handler is what lets heartbeat ticks reach handlerCallback, so status polling
     * starts from here.
     */
    public void switchLiveRoom(String danmakuTipInitInfo, String style) {
        // 切换前清除截屏按钮
        cutImageView.setVisibility(GONE);
        initDanmaku(danmakuTipInitInfo, style);

        // 先初始化播放状态
        setPlayState(PlayState.Init);
        //重置轮询接口
        createPollHandler();
    }

    /**
     * Praise aimed at the current user also shows the praise animation; nothing is shown after
     * releaseLiveView has cleared danmakuView.
     */
    public void onDanmakuReceived(NewDanmakuBean danmaku) {
        if (null == danmaku) {
            return;
        }

        if (danmakuView != null) {
            if (danmaku.isPraiseMine()) {
                showPraise();
            }

            danmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * 初始化弹幕界面以及提示语
     *
     * @param danmakuTipInitInfo 提示语
     * @param style
     */
    public void initDanmaku(String danmakuTipInitInfo, final String style) {
        danmakuView.prepare(barrageLocation, true, danmakuTipInitInfo, style);
        danmakuView.start();

        if (!barrageEnabled) {
            danmakuView.hide();
        }
    }

    /**
     * Tags without a types list are dropped, which sends onLocationUpdated down the direct-upload
     * branch.
     */
    @Override
    public void onTagsLoaded(WrongTopicTagsBean tags) {
        if (tags != null) {
            WrongTopicTagsBean.Rpbd rpbd = tags.rpbd;
            if (rpbd != null && rpbd.types != null) {
                wrongTopicTags = tags;
            }
        }
    }

    @Override
    public void onDetailLoaded(ErrorNoteDetailResponseData result) {
        // The capture button is restored to match the cover overlay once a detail result arrives.
        cutImageView.setVisibility(videoCoverView.getVisibility());
    }

    @Override
    public void onDetailUpdated(ErrorNoteDetailResponseData result) {
        cutImageView.setVisibility(videoCoverView.getVisibility());
    }

    /**
     * Routes clicks by view id. Each case stops on its own precondition: a pending reload, no
     * network, the class state, or login.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_player_controll_play_btn: {
                if (pendingReload) {
                    return;
                }

                // With a play intent already set, the network-checked toggle pauses; without one,
                // the full refresh path restarts the stream.
                if (wantPlaying) {
                    startPlayWithNetworkCheck(false);
                } else {
                    refreshVideo();
                }
            }

            break;
            case R.id.video_player_full_back_btn: {
                if (backPressedListener != null) {
                    backPressedListener.onBackPressed();
                }
            }

            break;
            case R.id.btn_change_data_source: {
                if (!NetworkUtils.isConnected(getContext())) {
                    return;
                }
                // The popup exists only after selectBestPullConfig; before that the button does
                // nothing.
                if (linePopup != null) {
                    if (linePopup.isShowing()) {
                        linePopup.dismiss();
                    } else {
                        setChangeUrlBtnDrawableRight(true);
                        linePopup.showDropDown(changeSourceButton);
                    }
                }

                break;
            }

            case R.id.imgCut://截屏
            {
                // 未发现课程或已下课时不允许截屏
                if (playState == PlayState.No_Course || playState == PlayState.Class_Over) {
                    ToastManager.getInstance().showToastCenter("只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
                    return;
                } else {
                    if (Session.initInstance().isLogin()) // 是否登录
                    {
                        if (playState == PlayState.Playing) // 播放状态为播放允许截屏
                        {
                            errorNotePresenter.deleteTopic(classId);
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter("请先登录", ToastManager.TOAST_TYPE.ATTENTION);
                    }
                }

                break;
            }

            case R.id.ll_to_change_line: {
                // changingLine makes onPrepared hide the loading panel that is shown here.
                changingLine = true;
                switchToNextUrl();
                hideLineHint();
                lineLoadingView.setVisibility(VISIBLE);
                break;
            }
        }
    }

    public FontResponse.Font getCurrentFont() {
        return inputView.getCurrentFont();
    }

    /**
     * Destroys the presenter, leaves EventBus and drops pending 30-second error recoveries; the
     * heartbeat is stopped only by releaseLiveView.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (errorNotePresenter != null) {
            errorNotePresenter.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        uiHandler.removeCallbacksAndMessages(null);
    }

    @Nullable
    public String getMsg() {
        return inputView.getText();
    }

    public void setInputAllowed(boolean visible) {
        inputView.setEmotionIconVisible(visible);
    }

    @Override
    public void onFileUploaded(List<WrongTopicTagsBean.Types> types, ErrorNoteUploadedFile result) {
        // Restores the capture button to the cover overlay's visibility once a file upload result
        // arrives.
        cutImageView.setVisibility(videoCoverView.getVisibility());
    }

    @Subscribe
    public void onEvent(ShowBarEvent event) {
        // Only events keyed "LiveControlView" toggle the cover controls.
        if (event != null && "LiveControlView".equals(event.getEventKey())) {
            videoCoverView.setControlsShown(!videoCoverView.isShowing());
        }
    }

    @Subscribe
    public void onEvent(ShowPlayBarEvent event) {

    }

    /**
     * The preferences load first so barrageLocation and barrageEnabled are ready for initDanmaku.
     * The views come next so the presenters and the heartbeat find every field set. cancelUpload
     * runs on the new presenter before any upload starts.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadBarragePreferences();
        initCoverView();
        initViews();
        initSignView();
        errorNotePresenter = new ErrorNotePresenter(this);
        errorNotePresenter.cancelUpload();
        liveRoomPresenter = new LiveRoomStatusPresenter(this);

        startHeartbeat();
    }

    @Override
    public void showLiveError(String result) {

    }

    @Override
    public void onTagsUpdated(WrongTopicTagsBean tags) {

    }

    /**
     * The grid starts at 7 by 4 with alpha 0.01, nearly invisible. The sign moves every 60 000 ms
     * at alpha 0.2. Its size is measured before the portrait bounds are computed, since those
     * subtract it.
     */
    public void initMarkAndSign() {
        markGrid = (MarkGridView) findViewById(R.id.mgv_mark);
        markGrid.setVisibility(VISIBLE);
        markGrid.setMarkCount(7, 4);
        markGrid.setAlpha(0.01f);
        markGrid.refresh();

        //初始化悬浮标签
        studentSignView = (AutoMoveTextView) findViewById(R.id.tv_student_sign);
        studentSignView.setIsStickyLine(false);
        studentSignView.setVisibility(VISIBLE);
        signViewSize = PopupPositionUtils.measureSize(studentSignView);
        studentSignView.setFirstDelay(0);
        studentSignView.setAlpha(0.2f);
        studentSignView.setInterval(60 * 1000);
        updateSignBoundsPortrait();
        studentSignView.startMoving();
    }

    /**
     * Proceeds only when rpco equals 200 and intRes is positive, storing that id for
     * submitWrongTopic. With tags it asks for one in a dialog; without tags it uploads untagged.
     * Every path names the screenshot from the image path plus the current milliseconds, for
     * example 1700000000000.jpg.
     */
    @Override
    public void onLocationUpdated(WrongTopicLocationBean result) {
        if (result != null && result.rpbd != null && result.rpbd.intRes > 0 && result.rpco == 200) {
            resultId = result.rpbd.intRes;
            if (wrongTopicTags != null && wrongTopicTags.rpbd != null && wrongTopicTags.rpbd.types != null) {
                CustomDialogs.showSignDialog(wrongTopicTags, getContext(), new DialogSignView.SignSelectListener() {
                    @Override
                    public void onSignSelected(int position, String second) {

                        List<WrongTopicTagsBean.Types> types = new ArrayList<WrongTopicTagsBean.Types>();
                        // A position outside the tag list leaves types empty rather than failing.
                        if (wrongTopicTags != null && wrongTopicTags.rpbd != null && wrongTopicTags.rpbd.types != null && wrongTopicTags.rpbd.types.size() > position) {
                            WrongTopicTagsBean.Types item = wrongTopicTags.rpbd.types.get(position);
                            types.add(item);
                        }

                        List<File> imageList = new ArrayList<>();
                        if (liveVideoView != null) {
                            Bitmap bitmap = liveVideoView.getScreenshot();
                            if (bitmap != null) {
                                File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                                if (file != null) {
                                    imageList.add(file);
                                }
                                // The upload call still runs when saving failed, and then carries
                                // an empty image list.
                                errorNotePresenter.uploadScreenshots(types, imageList);
                            }
                            cutImageView.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                        // Cancelling the dialog still uploads the screenshot, just without a tag.
                        List<WrongTopicTagsBean.Types> types = new ArrayList<WrongTopicTagsBean.Types>();
                        List<File> imageList = new ArrayList<>();
                        if (liveVideoView != null) {
                            Bitmap bitmap = liveVideoView.getScreenshot();
                            if (bitmap != null) {
                                File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                                if (file != null) {
                                    imageList.add(file);
                                }
                                errorNotePresenter.uploadScreenshots(types, imageList);
                            }
                            cutImageView.setVisibility(GONE);
                        }
                    }
                }).show();
            } else {
                List<WrongTopicTagsBean.Types> types = new ArrayList<WrongTopicTagsBean.Types>();
                List<File> imageList = new ArrayList<>();
                if (liveVideoView != null) {
                    Bitmap bitmap = liveVideoView.getScreenshot();
                    if (bitmap != null) {
                        File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                        if (file != null) {
                            imageList.add(file);
                        }
                        errorNotePresenter.uploadScreenshots(types, imageList);
                        cutImageView.setVisibility(GONE);
                    } else {
                        cutImageView.setVisibility(videoCoverView.getVisibility());
                    }
                }
            }

        } else {
            ToastManager.getInstance().showToastCenter("只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    public void setControlViewShowStateListener(ControlViewShowStateListener listener) {
        controlShowStateListener = listener;
    }

    public void setData(long productId, String classId, String courseId, String courseSubject, String className,
                        String classStartTime, String productName) {
        this.productId = productId;
        this.classId = classId;
        this.courseSubject = courseSubject;
        this.courseId = courseId;
        this.className = className;
        this.classStartTime = classStartTime;
        this.productName = productName;
    }

    /**
     * Disabling input changes the hint, disables the input and hot-word controls, and closes an
     * open input after clearing it.
     */
    public void setFullScreenChatEnableInput(boolean enableInput) {
        String hintStr = "";
        if (enableInput) {
            hintStr = AppRes.getString(R.string.live_video_barrage_tip);
        } else {
            hintStr = AppRes.getString(R.string.live_video_silence_tip);
        }
        videoCoverView.getTvBarrageInput().setEnabled(enableInput);
        videoCoverView.getTvBarrageInput().setText(hintStr);
        videoCoverView.getIvHotWord().setEnabled(enableInput);

        if (!enableInput && inputView.isShowing()) {
            inputView.clearInput();
            inputView.hideInput();
        }
    }

    public void setInputViewVisibilityListener(LiveRoomInputView.VisibilityListener visibilityListener) {
        this.inputVisibilityListener = visibilityListener;
    }

    public void setKeyboardSkin(KeyBoardSkin skin) {
        if (inputView != null) {
            inputView.setSkin(skin);
        }
    }

    public void setMsg(@Nullable String result) {
        inputView.setText(result);
    }

    public void setOnBackPressedListener(BackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public void setOnFastReplyDismissListener(PopupWindow.OnDismissListener listener) {
        danmakuView.setFastDismissListener(listener);
    }

    /**
     * Passes the enable flag and its matching hint text to the danmaku view's chat input.
     */
    public void setRightChatEnableInput(boolean enableInput) {
        String hintStr = "";
        if (enableInput) {
            hintStr = AppRes.getString(R.string.tx_live_room_chat_enable_input);
        } else {
            hintStr = AppRes.getString(R.string.tx_live_room_chat_disable_input);
        }
        danmakuView.setEnableInput(enableInput, hintStr);
    }

    public void setSendMessage(LiveEventListener listener) {
        messageSender = listener;
    }

    public void setTitle(String result) {
        if (result != null) {
            videoCoverView.setTitle(result);
        }
    }

    /**
     * The capture button follows the cover overlay. When the overlay hides, the input also closes
     * before the listener is told.
     */
    public void onControlVisibilityChanged(boolean visible) {
        if (visible) {
            cutImageView.setVisibility(videoCoverView.getVisibility());
        } else {
            cutImageView.setVisibility(GONE);
            inputView.hideInput();
        }

        if (controlShowStateListener != null) {
            controlShowStateListener.onVisibilityChanged(visible);
        }
    }

    /**
     * Empty or null lists are ignored, so a stream already playing keeps its line.
     */
    public void updatePullConfigs(List<LiveRoomPullConf> configs) {
        if (configs != null && configs.size() > 0) {
            selectBestPullConfig(configs);
        }
    }

    /**
     * Releases and stops the video view without clearing it or the prepared flag. It then releases
     * danmakuView and sets it to null, and stops the heartbeat, so later danmaku calls need a new
     * view.
     */
    public void releaseLiveView() {
        if (null != liveVideoView) {
            liveVideoView.release(true);
            liveVideoView.stopPlayback();
        }

        if (null != danmakuView) {
            danmakuView.release();
            danmakuView = null;
        }

        stopHeartbeat();
    }

    public interface BackPressedListener {
        void onBackPressed();
    }

    public interface ControlViewShowStateListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Acts only when the status text changes. On "4g" without Wi-Fi or an earlier approval, an
     * online device gets a dialog: its left button approves and refreshes, and its right button
     * finishes the activity. Other "4g" cases and "wifi" refresh directly. Any other status is
     * only recorded.
     */
    @Subscribe
    public void onEvent(NetWorkChangeEvent event) {
        if (event != null && event.netStatus != null && !event.netStatus.equals(lastNetStatus)) {
            lastNetStatus = event.netStatus;
            if (event.netStatus.equals("4g")) {
                Boolean isLooked = (Boolean) SharedPrefsUtil.getDefault(getContext(), "wifi_switch", Boolean.FALSE);
                if (!isLooked && !NetworkUtils.isWifiConnected(getContext()) && !SessionState.getInstance().isWifiSwitchOn(getContext())) {
                    if (NetworkUtils.isConnected(getContext())) {
                        CustomDialogs.showSimpleDialog(
                                getContext(),
                                getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                                "任性观看",
                                "先不观看",
                                new CustomDialog.CustomDialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                        switch (button) {
                                            case LEFT:
                                                SessionState.getInstance().setWifiSwitchOn(true);
                                                refreshVideo();
                                                break;
                                            case RIGHT:
                                                ((Activity) getContext()).finish();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                        );
                    }
                } else {
                    refreshVideo();
                }
            } else if (event.netStatus.equals("wifi")) {
                refreshVideo();
            }
        }
    }

    /**
     * Inflation from XML uses this constructor; onFinishInflate then does the setup.
     */
    public LiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
