/*
 * Runs the student side of a live interactive class: it joins an RTC channel as audience, shows
 * the teacher's video when a uid listed among the session's anchors joins, and carries chat and
 * danmaku through ChatroomFragment, LorroRexDanmakuView and LiveRoomInputView. onCreate wires the
 * pieces in a fixed order: views, session data from the intent, RTC listener and raw-media plugin,
 * encoder setup and channel join, presenters, ChannelManager, the microphone dialogs, chat and
 * permissions. onDestroy takes the same pieces apart again. Callbacks from the RTC engine, the
 * microphone and chat listeners, the error-note presenter and EventBus all land here. They update
 * shared fields such as remoteUid, isMicConnected, isQuestionShowing and the ban flags on
 * liveSession, which decide whether input, screen-cut and the microphone flow are available.
 * Rotation resizes a 16:9 video area, moves the unsent draft between the portrait chat and the
 * landscape input, and turns on brightness and volume swipes.
 */
package com.lorrorex.courser.threescreen.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.live.LiveRoomAnchorLiveInfo;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.chat.contract.ChatRoomContract;
import com.lorrorex.courser.chat.presenter.ChatPresenter;
import com.lorrorex.courser.chat.view.ChatroomFragment;
import com.lorrorex.courser.chat.widget.FastReplyView;
import com.lorrorex.courser.coffee.util.PopupPositionUtils;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.common.util.MyLogger;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.LoadingDialogBuilder;
import com.lorrorex.courser.errorbook.view.SignView;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.ShowDanMuIconEvent;
import com.lorrorex.courser.eventbus.player.VideoStateChangeEvent;
import com.lorrorex.courser.eventbus.question.QuestionSubmitEvent;
import com.lorrorex.courser.eventbus.question.QuestionTimeOutEvent;
import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;
import com.lorrorex.courser.live.contract2.ErrorNoteContract;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.presenter.ErrorNotePresenter;
import com.lorrorex.courser.repository3.LiveRoomRepository;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.live.widget.PraiseView;
import com.lorrorex.courser.player.view.AutoMoveTextView;
import com.lorrorex.courser.player.view.MarkGridView;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.studycenter.contract.PlaybackTrackerContract;
import com.lorrorex.courser.studycenter.model.LiveSessionData;
import com.lorrorex.courser.studycenter.presenter.PlaybackTracker;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.threescreen.contract.LiveStatsHolder;
import com.lorrorex.courser.errorbook.view.DialogSignView;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.livetool.AudioRouteManager;
import com.lorrorex.courser.threescreen.manager.ChannelManager;
import com.lorrorex.courser.barrage.LiveRoomStatusPresenter;
import com.lorrorex.courser.threescreen.rtc.LocalStatsItem;
import com.lorrorex.courser.threescreen.rtc.NetworkStatsItem;
import com.lorrorex.courser.threescreen.rtc.RemoteStatsItem;
import com.lorrorex.courser.threescreen.rtc.RtcEventHandler;
import com.lorrorex.courser.threescreen.rtc.VideoConfig;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MicoRequestDialog;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.plugin.rawdata.MediaDataAudioObserver;
import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaDataVideoObserver;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class InternationLiveActivity extends BaseActivity implements View.OnClickListener, ChatRoomContract.ChatRoomListener,
        ErrorNoteContract.ErrorNoteView, LiveStatusContract.LiveStatusView, LiveStatsHolder.StatsListener,
        RtcEventHandler, MediaDataAudioObserver, MediaDataVideoObserver {
    public static final String EXTRA_KEY_LIVE = "extra_key_live";
    /**
     * Intent key under which start() stores the LiveSessionData that onCreate reads back; without
     * it liveSession stays null and the session-dependent setup steps are skipped.
     */
    public static final String EXTRA_KEY_RTM = "extra_key_rtm";

    ImageView eyeCareButton;
    ConnectionMicroPhoneView microPhoneView;

    ErrorNoteContract.ErrorNoteUploadPresenter errorNotePresenter;
    WrongTopicTagsBean topicTags;
    /**
     * Set from a successful onLocationUpdated, and only when the returned value is positive;
     * onUploadSuccess sends it with the wrong-topic submission.
     */
    public long wrongTopicId;
    PraiseView praiseView;
    private VideoEncoderConfiguration.VideoDimensions videoDimensions;
    private AudioManager audioManager;
    /**
     * Stream volume captured at each touch-down; adjustVolume offsets from this snapshot using the
     * whole drag distance rather than per-event steps.
     */
    private int initialVolume;
    /**
     * Window brightness on a 0–255 scale, first read from the system setting; setScreenBrightness
     * overwrites it after every swipe step, so brightness changes add up across scroll events.
     */
    private int brightness;
    private GestureDetector gestureDetector;
    private int screenWidth;
    private int screenHeight;
    /**
     * Raw audio/video plugin; onCreate hands its byte buffers to MediaPreProcessing, and it is
     * later used for decode buffers and snapshots.
     */
    private MediaDataObserverPlugin mediaDataPlugin;
    /**
     * This student's identity (unified id, avatar, nick, leid), given to ChannelManager and the
     * microphone panel; microphone callbacks compare le_id against it to tell whether an event is
     * about this user.
     */
    private RtmStudentInfo myStudentInfo;

    private AudioRouteManager audioRouteManager;
    private LiveSessionData liveSession;

    private String token;
    /**
     * Built only when the session carries RTC info, which is why most callers check it for null
     * first.
     */
    private ChannelManager channelManager;
    private static final int PERMISSION_REQUEST_CODE = 22;
    /**
     * Requested together at the end of onCreate, and again when a microphone dialog is confirmed
     * without RECORD_AUDIO.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Set to audience right after joining; setMicEnabled switches the engine role later but does
     * not write this field.
     */
    int clientRole;
    private MicoRequestDialog micoRequestDialog;
    private LorroRexDanmakuView danmakuView;
    private LiveRoomInputView inputView;
    private TextView landscapeInput;
    private TextView landscapeCharCount;

    /**
     * Measured size of the moving sign text, subtracted from screen dimensions so the sign stays
     * fully on screen.
     */
    private Point signSize;

    private TextView gestureTipText;
    private TextView titleText;

    private FrameLayout chatContainer;
    private ChatroomFragment chatFragment;

    /**
     * Last question received in onMessage. It is reused when the switch-to-landscape dialog is
     * confirmed, and by the answer submit and timeout reports.
     */
    RtmMessageData currentQuestion;

    private QuestionView questionView;
    private CustomDialog dialog;

    /**
     * True while this student has a pending or accepted microphone link; it picks toasts and is
     * passed to ConnectionMicroPhoneView as the connection state.
     */
    private boolean isMicConnected;

    private LiveRoomContract2.LiveRoomPresenter livePullListener;
    private ChatRoomContract.Presenter chatPresenter;

    /**
     * True from onMessage until onClearMessages; while set, lifting a ban does not re-enable
     * input.
     */
    private boolean isQuestionShowing;

    private VideoProgressPresenter liveRoomPresenter;

    private LiveStatusContract.LiveStatusModel interactionPresenter;

    /**
     * Minimum vertical drag (10 dp in pixels) before a swipe changes brightness or volume. It is
     * static, so every instance shares the value last computed.
     */
    private static int scrollThreshold;
    private PowerManager.WakeLock wakeLock;
    /**
     * Becomes true the first time landscape applies the top danmaku type; after that
     * updateDanmakuType only restores the previous visibility.
     */
    private boolean isTopDanmakuShown;
    private PopupWindow fastReplyPopup;
    private static final long ONE_MINUTE_MS = 1 * 60 * 1000;

    LinearLayout editContent;
    MarkGridView markGridView;
    AutoMoveTextView studentSignView;
    RelativeLayout gestureContainer;
    ImageView gestureTypeIcon;
    LinearLayout backContainer;
    LinearLayout frontLayout;
    LinearLayout titleLayout;
    RelativeLayout liveWindow;
    LinearLayout rootLayout;
    MultiLiveContainer multiLiveContainer;
    /**
     * Uid of the teacher stream on screen. 0 means none, and then screen-cut shows a toast and
     * captureRemoteSnapshot returns null.
     */
    private int remoteUid = 0;
    RelativeLayout leftLayout;
    LinearLayout videoStateLayout;
    FullScreenLoadingProgress loadingProgress;
    TextView videoStateText;
    SimpleDraweeView videoStateImage;
    ImageView screenCutButton;
    ImageView smallScreenButton;
    ImageView refreshButton;
    View eyeCareView;
    ImageView danmuShowButton;
    ImageView fastReplyButton;
    ImageView seeTeacherOnlyButton;
    /**
     * Number of trailing device-id characters used as the watermark when the user has no leid.
     */
    private int leIdDigitCount = 10;

    /**
     * Chat fragment callbacks. Only text sending (onFontChanged) and the teacher-only toggle do
     * anything.
     */
    LiveEventListener liveEventListener = new LiveEventListener() {
        @Override
        public void onMessage(String eventName, String eventMsg) {
        }

        @Override
        public void onFontChanged(String msg, FontResponse.Font font, String quotedMsg, String quotedSender) {
            // The fast-reply popup also calls this with null font and quote arguments, so only the
            // text is ever sent.
            if (msg != null && chatFragment != null) {
                chatPresenter.sendMessage(msg);
            }
        }

        @Override
        public void onStateChanged(String stateListId, boolean state, boolean isSelf) {
        }

        @Override
        public void onEnabledChanged(boolean isOnly) {
            // Keeps the chat filter and the button selection in step when the fragment changes
            // teacher-only mode itself.
            if (chatFragment != null) {
                chatFragment.setTeacherOnly(isOnly);
                seeTeacherOnlyButton.setSelected(isOnly);
            }
        }
    };
    /**
     * Delay in ms between live-status reports from reportRunnable (30 000 ms).
     */
    private int refreshInterval = 30 * 1000;
    /**
     * Created on the thread that constructs the activity, so posted runnables run on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    /**
     * Opens the classroom with the session serialized under EXTRA_KEY_RTM; onCreate reads it back
     * from there.
     */
    public static void start(Context context, LiveSessionData rtmSessionData) {
        Intent starter = new Intent(context, InternationLiveActivity.class);
        starter.putExtra(EXTRA_KEY_RTM, rtmSessionData);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_live);
        // Watches connectivity changes for the lifetime of the activity; onDestroy unregisters it.
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter filter =new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,filter);

        // Swipe handling: a drag starting on the left half changes brightness and one on the right
        // half changes volume, except when portrait has been requested.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            private int scrollState = -1;

            @Override
            public boolean onDown(MotionEvent e) {
                // Each gesture starts fresh and snapshots the current volume, so adjustVolume
                // measures from the value at finger-down.
                scrollState = -1;
                initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap brings back the control overlay; a click on the overlay itself hides it
                // again.
                if (frontLayout.getVisibility() != View.VISIBLE) {
                    frontLayout.setVisibility(View.VISIBLE);
                }

                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Tests the requested orientation, not the current configuration, so swipes work
                // until a button or dialog explicitly requests portrait.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    return false;
                }

                // Despite its name, this is the vertical distance from the gesture start, positive
                // when the finger has moved down.
                float xDis = e2.getY() - e1.getY();
                float x1 = e2.getX();
                float x2 = e1.getX();

                // scrollState is reset to -1 on each down and set to 1 here, so every scroll event
                // past the threshold keeps adjusting.
                if (Math.abs(xDis) > scrollThreshold && scrollState != 0) {
                    if (e1.getX() <= (screenWidth / 2)) {
                        // distanceY is the movement since the previous scroll event, positive when
                        // moving up. Example: on a 1080 px tall screen a 27 px upward step gives
                        // delta -54, deltaV -12, and brightness rises by 12.
                        adjustBrightness(-2.0f * distanceY);
                    } else {
                        // Volume uses the total displacement from the gesture start instead of the
                        // per-event step used for brightness.
                        adjustVolume(xDis);
                    }
                    scrollState = 1;
                }
                // Returns false, so the scroll is never reported as consumed.
                return false;
            }
        });
        // Obtained here, before any touch can reach onDown, which reads the stream volume from it.
        audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);

        questionView = (QuestionView) findViewById(R.id.questionView);
        microPhoneView = (ConnectionMicroPhoneView) findViewById(R.id.connection_micro_view);
        // Puts the microphone panel in its portrait layout; onConfigurationChanged switches
        // between the two layouts.
        microPhoneView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN);
        EventBus.getDefault().register(this);
        // Binds every view and listener; later steps such as setStatsManager, initChat and
        // showLeId depend on these references.
        initViews();
        liveSession = (LiveSessionData) getIntent().getSerializableExtra(EXTRA_KEY_RTM);

        audioRouteManager = AudioRouteManager.getInstance();
        audioRouteManager.init(this);

        myStudentInfo = new RtmStudentInfo();
        // Channel name and token are copied only when live info exists. joinRtcChannel reads both,
        // so without live info the token stays null and only a toast warns before the join.
        if (liveSession != null && liveSession.getLiveInfo() != null) {
            myStudentInfo.unifiedId = liveSession.getUnifiedId();
            config().setChannelName(liveSession.getLiveInfo().getChannel());
            token = liveSession.getLiveInfo().getToken();
        }
        // Avatar, nick and leid come from the logged-in session whether or not liveSession exists.
        myStudentInfo.avatar = Session.initInstance().getUserInfo().himg;
        myStudentInfo.name = Session.initInstance().getUserInfo().nick;
        myStudentInfo.le_id = Session.initInstance().getUserInfo().leid;
        if (microPhoneView != null) {
            microPhoneView.setMyStudentInfo(myStudentInfo);
        }

        multiLiveContainer.setStatsManager(statsManager());
        // Adds this activity as an RTC listener on the application; onDestroy removes it.
        registerRtcHandler(this);

        mediaDataPlugin = MediaDataObserverPlugin.the();
        // The plugin's buffers are handed to MediaPreProcessing before its observers are added;
        // onDestroy removes the observers and buffers and calls releasePoint.
        MediaPreProcessing.setCallback(mediaDataPlugin);
        MediaPreProcessing.setVideoCaptureByteBuffer(mediaDataPlugin.byteBufferCapture);
        MediaPreProcessing.setAudioRecordByteBuffer(mediaDataPlugin.byteBufferAudioRecord);
        MediaPreProcessing.setAudioPlayByteBuffer(mediaDataPlugin.byteBufferAudioPlay);
        MediaPreProcessing.setBeforeAudioMixByteBuffer(mediaDataPlugin.byteBufferBeforeAudioMix);
        MediaPreProcessing.setAudioMixByteBuffer(mediaDataPlugin.byteBufferAudioMix);

        mediaDataPlugin.addVideoObserver(this);
        mediaDataPlugin.addAudioObserver(this);

        // prepare and join channel
        setupVideoEncoder();
        joinRtcChannel();
        // Every student starts as audience with microphone and camera off. Audio is opened later
        // only by an accepted request or a confirmed single call.
        clientRole = Constants.CLIENT_ROLE_AUDIENCE;
        setMicEnabled(clientRole == Constants.CLIENT_ROLE_BROADCASTER);
        setVideoEnabled(clientRole == Constants.CLIENT_ROLE_BROADCASTER);

        // Sets the title, creates the error-note and progress presenters, and starts the periodic
        // live-status report.
        initPresenters();
        if (liveSession != null && liveSession.getRtcInfo() != null) {
            // Needs RTC info for the token; without it channelManager stays null and the
            // microphone actions that check for null do nothing.
            channelManager = new ChannelManager(this, this, myStudentInfo.unifiedId, config().getChannelName(), liveSession.getRtcInfo().getToken(), myStudentInfo.le_id);
        }
        initMicoDialog();
        initMicroListener();
        if (liveSession != null) {
            liveSession.getRtcInfo();
        }
        initChat();
        // Permission results go to onPermissionsGranted and onPermissionsDenied, which take no
        // action.
        requestPermissions();
        // Created last in onCreate, so onUserOffline and onDestroy check it for null.
        interactionPresenter = new LiveRoomStatusPresenter(this);
    }

    /**
     * Creates the screen-bright wake lock once and acquires it on every onResume; onPause releases
     * it only while it is held.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Joins the chat room when there is a session, then wires the danmaku view and the shared
     * input so both send through chatPresenter. Results come back in onDanmakuSent and
     * onDanmakuRejected.
     */
    private void initChat() {
        livePullListener = new LiveRoomRepository();
        chatPresenter = new ChatPresenter(this);

        if (liveSession != null) {
            chatPresenter.joinChatRoom(liveSession.getUnifiedId(), liveSession.getChatRoom());
            chatPresenter.start();
        }

        danmakuView = (LorroRexDanmakuView) findViewById(R.id.view_multi_live_danmu);
        // Starts with the top (scrolling) type; updateDanmakuType relies on this the first time
        // the screen turns landscape.
        danmakuView.setDanmakuType(LorroRexDanmakuView.DanmakuType.top);
        inputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        // In portrait the input view does not follow the keyboard; landscape turns this on.
        inputView.setChangeWithKeyboard(false);
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onSendMessage(String msg, FontResponse.Font font, String quotedMsgContent, String quotedMsgSender) {
                chatPresenter.sendMessage(msg);
            }

            @Override
            public void onGiftSelected(String giftCode, String giftName) {
            }
        });

        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onShown() {
                // The input view can bring the system bars back, so landscape hides them again
                // once it is shown.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hideSystemUi();
                }
                // Copies the same draft into the landscape field, the input view and the chat
                // fragment.
                updateInputText(inputView.getText());
                chatFragment.setInputText(inputView.getText());
            }
        });

        if (liveSession != null) {
            // Input starts enabled only if neither the whole room nor this user is banned.
            updateInputState(!(liveSession.isBanned() || liveSession.isBannedMyself()), false);
        }
    }

    /**
     * 切到横屏时按当前弹幕类型展示弹幕
     */
    private void updateDanmakuType() {
        LorroRexDanmakuView.DanmakuType type = danmakuView.getDanmakuType();
        if (LorroRexDanmakuView.DanmakuType.left.equals(type)) {
            // 弹幕仅为左边滚动时
            danmakuView.showLeftDanmaku();
        } else if (LorroRexDanmakuView.DanmakuType.top.equals(type)) {
            // 弹幕为顶部滚动时
            if (!isTopDanmakuShown) {
                // 第一次切到横屏时设为横屏状态下的弹幕方式
                danmakuView.setDanmakuType(LorroRexDanmakuView.DanmakuType.top);
                isTopDanmakuShown = true;
            } else {
                // 重设为上次横屏的弹幕展示方式
                danmakuView.refreshVisibility();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hideMethodPanel();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: the title bar grows to 85 dp, the chat list gives way to the overlay
            // input, the danmaku and screen-cut buttons appear, and the microphone panel goes
            // full-screen.
            titleLayout.getLayoutParams().height = DeviceUtils.dip2px(this, 85);
            chatContainer.setVisibility(View.GONE);
            editContent.setVisibility(View.VISIBLE);
            danmuShowButton.setVisibility(View.VISIBLE);
            screenCutButton.setVisibility(View.VISIBLE);
            inputView.setChangeWithKeyboard(true);
            if (microPhoneView != null) {
                microPhoneView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN_FULL);
            }

            // 横屏模式下设置弹幕显示方式
            updateDanmakuType();
            danmakuView.resumeIfPaused();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: the title bar shrinks to 60 dp, danmaku pauses and the chat list returns.
            titleLayout.getLayoutParams().height = DeviceUtils.dip2px(this, 60);
            danmakuView.pauseIfRunning();
            chatContainer.setVisibility(View.VISIBLE);
            // The chat container is stretched back to MATCH_PARENT 50 ms later, after the rotation
            // has been laid out.
            chatContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = chatContainer.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    chatContainer.setLayoutParams(layoutParams);
                }
            }, 50);
            editContent.setVisibility(View.INVISIBLE);
            danmuShowButton.setVisibility(View.GONE);
            screenCutButton.setVisibility(View.GONE);
            inputView.setChangeWithKeyboard(false);
            if (microPhoneView != null) {
                microPhoneView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN);
            }
        }

        // System bars are hidden in landscape and shown in portrait. The sign's bounds follow the
        // new screen shape, and reset restarts the sign inside them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
            updateSignBoundsLandscape();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showSystemUi();
            updateSignBoundsPortrait();
        }
        studentSignView.reset();

        // Any exception during the relayout below is swallowed and printed only in debug builds.
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                chatContainer.setVisibility(View.GONE);
                editContent.setVisibility(View.VISIBLE);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                chatContainer.setVisibility(View.VISIBLE);
                editContent.setVisibility(View.INVISIBLE);
            }
            // The real size is read again because width and height swap on rotation; the swipe
            // threshold, stored sizes and brightness are refreshed with it.
            Point screenSize = getScreenSize(this);
            double width = screenSize.x;
            double height = screenSize.y;
            double screenRatio = width / height;

            scrollThreshold = DisplayUtils.dpToPx(this, 10);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;

            brightness = getScreenBrightness();

            // Fits a 16:9 video area. Narrower than 16:9 keeps full width, e.g. 1080x2340 gives
            // 1080x607; wider keeps full height, e.g. 2340x1080 gives 1920x1080.
            if (screenRatio < (16 / 9.0)) {
                liveWindow.getLayoutParams().width = (int) (width);
                liveWindow.getLayoutParams().height = (int) ((width * 9.0 / 16));
                rootLayout.getLayoutParams().width = (int) (width);
                rootLayout.getLayoutParams().height = (int) ((width * 9.0 / 16));
            } else {
                liveWindow.getLayoutParams().width = (int) (height * (16 / 9.0));
                liveWindow.getLayoutParams().height = (int) ((height));
                rootLayout.getLayoutParams().width = (int) (height * (16 / 9.0));
                rootLayout.getLayoutParams().height = (int) ((height));
            }

            // Moves the unsent draft between the portrait chat input and the landscape input, so
            // rotation keeps it.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateInputText(chatFragment.getInputText());
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                chatFragment.setInputText(inputView.getText());
            }

            // After the current frame, the content root is forced back to MATCH_PARENT in both
            // directions.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    View growView = findViewById(android.R.id.content);
                    if (growView != null) {
                        ViewGroup.LayoutParams params = growView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        growView.setLayoutParams(params);
                    }
                }
            });
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors a draft into both input fields and shows how many of 100 characters remain. Null or
     * empty shows 100, "hello" shows 95, and text longer than 100 gives a negative number.
     */
    private void updateInputText(@Nullable String text) {
        inputView.setText(text);
        landscapeInput.setText(text);

        int nums = 100;
        if (text != null && text.length() > 0) {
            nums = 100 - text.length();
        }
        landscapeCharCount.setText(String.valueOf(nums));
    }

    /**
     * Binds views and attaches click handlers. Most buttons do nothing while a question is being
     * answered; sizing matches onConfigurationChanged; the chat fragment is added and the
     * watermark is started at the end.
     */
    public void initViews() {
        videoStateLayout = (LinearLayout) findViewById(R.id.llMainVideoState);
        loadingProgress = (FullScreenLoadingProgress) findViewById(R.id.screenLoading);
        loadingProgress.setVisibility(View.GONE);

        videoStateImage = (SimpleDraweeView) findViewById(R.id.imgMainVideoState);
        videoStateText = (TextView) findViewById(R.id.tvMainVideoState);

        liveWindow = (RelativeLayout) findViewById(R.id.rlLiveWindow);
        rootLayout = (LinearLayout) findViewById(R.id.llRoot);

        chatContainer = (FrameLayout) findViewById(R.id.fl_chat);
        backContainer = (LinearLayout) findViewById(R.id.backContainer);
        frontLayout = (LinearLayout) findViewById(R.id.llFront);
        titleLayout = (LinearLayout) findViewById(R.id.llTitle);
        titleText = (TextView) findViewById(R.id.video_player_title);
        // The waiting placeholder stays until a teacher frame, a video state change or a
        // live-state update hides it.
        showWaitingState();
        gestureContainer = (RelativeLayout) findViewById(R.id.video_player_gesture_container);
        gestureTypeIcon = (ImageView) findViewById(R.id.video_player_gesture_type_icon);
        gestureTipText = (TextView) findViewById(R.id.video_player_gesture_type_tip);

        // Back arrow: in landscape it returns to portrait unless a question is being answered. In
        // portrait it leaves the class, asking first if the microphone is connected, or cancelling
        // a raised hand before closing.
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (questionView == null || !questionView.isAnswering()) {
                        smallScreenButton.setImageResource(R.drawable.full_screen_btn);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    if (microPhoneView != null && microPhoneView.getHasConncetion()) {
                        // Any earlier confirmation dialog is dismissed so that only one is open at
                        // a time.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = CustomDialogs.create(InternationLiveActivity.this,
                                getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                                getResources().getString(R.string.cancel_text),
                                getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                        // Only the right (OK) button leaves the microphone and
                                        // closes; either button dismisses the dialog.
                                        if (button == CustomDialog.DialogButton.RIGHT) {
                                            if (channelManager != null) {
                                                channelManager.leaveMic(myStudentInfo);
                                            }
                                            finish();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                    } else if (microPhoneView != null && microPhoneView.getHasHnadUp()) {
                        if (channelManager != null) {
                            channelManager.cancelRequest(myStudentInfo);
                        }
                        isMicConnected = false;
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        });

        frontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frontLayout.setVisibility(View.GONE);
            }
        });

        // Same 16:9 sizing as in onConfigurationChanged, applied once for the starting
        // orientation.
        Point screenSize = getScreenSize(this);
        double width = screenSize.x;
        double height = screenSize.y;
        double screenRatio = width / height;

        multiLiveContainer = (MultiLiveContainer) findViewById(R.id.rlMainScreenContent);
        leftLayout = (RelativeLayout) findViewById(R.id.llLeft);

        scrollThreshold = DisplayUtils.dpToPx(this, 10);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        brightness = getScreenBrightness();

        if (screenRatio < (16 / 9.0)) {
            liveWindow.getLayoutParams().width = (int) (width);
            liveWindow.getLayoutParams().height = (int) ((width * 9.0 / 16));
            rootLayout.getLayoutParams().width = (int) (width);
            rootLayout.getLayoutParams().height = (int) ((width * 9.0 / 16));
        } else {
            liveWindow.getLayoutParams().width = (int) (height * (16 / 9.0));
            liveWindow.getLayoutParams().height = (int) ((height));
            rootLayout.getLayoutParams().width = (int) (height * (16 / 9.0));
            rootLayout.getLayoutParams().height = (int) ((height));
        }

        smallScreenButton = (ImageView) findViewById(R.id.small_screen);
        // Toggles the requested orientation, and the icon shows what the next tap will do. Leaving
        // landscape is blocked while answering.
        smallScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (questionView == null || !questionView.isAnswering()) {
                        smallScreenButton.setImageResource(R.drawable.full_screen_btn);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    smallScreenButton.setImageResource(R.drawable.small_screen);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        smallScreenButton.bringToFront();

        screenCutButton = (ImageView) findViewById(R.id.imgScreenCut);
        screenCutButton.setVisibility(View.GONE);
        // Screen-cut works only while a teacher stream is shown and no question is being answered.
        // A logged-in user gets a deleteTopic call with the class id; the MateTags event is
        // reported whether or not the user is logged in.
        screenCutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionView == null || !questionView.isAnswering()) {
                    if (remoteUid != 0) {
                        if (Session.initInstance().isLogin()) {
                            errorNotePresenter.deleteTopic("" + liveSession.getClassId());
                        } else {
                            ToastManager.getInstance().showToastCenter(InternationLiveActivity.this, "请先登录",
                                    ToastManager.TOAST_TYPE.ATTENTION);
                        }
                        // 截屏
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("ClassId", liveSession.getClassId());
                            jsonObject.put("ClassName", "" + liveSession.getClassName());
                            jsonObject.put("course_subject", "" + liveSession.getCourseSubject());
                            jsonObject.put("product_id", "" + liveSession.getProductId());
                            jsonObject.put("ClassType", "Interactive_TwoPointScreen_Live");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        StatisticsHelper.trackEvent("MateTags", jsonObject);
                    } else {
                        ToastManager.getInstance().showToastCenter(InternationLiveActivity.this, "只有上课期间才可以截屏哦",
                                ToastManager.TOAST_TYPE.ATTENTION);
                    }
                }
            }
        });
        screenCutButton.bringToFront();

        refreshButton = (ImageView) findViewById(R.id.imgRefresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a loading dialog for 800 ms; nothing is reloaded here.
                final Dialog dialog = LoadingDialogBuilder.with(InternationLiveActivity.this).show(true,
                        getResources().getString(R.string.loading_image_title));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 800);
            }
        });

        danmuShowButton = (ImageView) findViewById(R.id.imgDanmuShow);
        danmuShowButton.setVisibility(View.GONE);

        fastReplyButton = (ImageView) findViewById(R.id.imgfastReply);
        seeTeacherOnlyButton = (ImageView) findViewById(R.id.imgSeeTeacherOnly);
        eyeCareButton = (ImageView) findViewById(R.id.btEyesCare);
        eyeCareView = findViewById(R.id.vEyesCare);
        eyeCareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionView == null || !questionView.isAnswering()) {
                    // With the eye-care preference on, a tap only shows a toast; otherwise it
                    // toggles the overlay and its icon.
                    Boolean status = (Boolean) PreferenceHelper.get(InternationLiveActivity.this, "eye_care_switch", false);
                    if (status) {
                        ToastManager.getInstance().showLongToast("已经开启护眼模式");
                    } else {
                        if (eyeCareView.getVisibility() == View.GONE) {
                            eyeCareView.setVisibility(View.VISIBLE);
                            eyeCareButton.setImageResource(R.drawable.eye_p);
                        } else {
                            eyeCareView.setVisibility(View.GONE);
                            eyeCareButton.setImageResource(R.drawable.eye_n);
                        }
                    }
                }
            }
        });

        // Starts selected because danmaku starts visible; ShowDanMuIconEvent keeps the icon in
        // step afterwards.
        danmuShowButton.setSelected(true);
        danmuShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionView == null || !questionView.isAnswering()) {
                    // Taps rejected by ClickUtils.preventRepeatedClick are ignored, so rapid
                    // double taps don't toggle twice.
                    if (ClickUtils.preventRepeatedClick(v.getId())) {
                        danmakuView.setVisibility(danmakuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

        fastReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.preventRepeatedClick(v.getId())) {
                    showFastReplyPopup();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ClassId", liveSession.getClassId());
                        jsonObject.put("ClassName", "" + liveSession.getClassName());
                        jsonObject.put("course_subject", "" + liveSession.getCourseSubject());
                        jsonObject.put("product_id", "" + liveSession.getProductId());
                        jsonObject.put("ClassType", "Interactive_TwoPointScreen_Live");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsHelper.trackEvent("MateTags", jsonObject);
                }
            }
        });

        // The teacher-only filter is set on the danmaku, the chat and the button together, and the
        // new state is reported as is_true.
        seeTeacherOnlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionView == null || !questionView.isAnswering()) {
                    if (seeTeacherOnlyButton.isSelected()) {
                        danmakuView.setOnlyShowTeacher(false);
                        seeTeacherOnlyButton.setSelected(false);
                        chatFragment.setTeacherOnly(false);
                    } else {
                        danmakuView.setOnlyShowTeacher(true);
                        seeTeacherOnlyButton.setSelected(true);
                        chatFragment.setTeacherOnly(true);
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ClassId", liveSession.getClassId());
                        jsonObject.put("ClassName", "" + liveSession.getClassName());
                        jsonObject.put("course_subject", "" + liveSession.getCourseSubject());
                        jsonObject.put("product_id", "" + liveSession.getProductId());
                        jsonObject.put("ClassType", "Interactive_TwoPointScreen_Live");
                        jsonObject.put("is_true", seeTeacherOnlyButton.isSelected());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsHelper.trackEvent("video_chat_JustTeacher", jsonObject);
                }
            }
        });

        chatFragment = new ChatroomFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_chat, chatFragment)
                .commit();
        chatFragment.setMessageSender(liveEventListener);
        // The chat fragment's teacher-only filter starts on, and the fragment reports changes back
        // through liveEventListener.onEnabledChanged.
        chatFragment.setTeacherOnly(true);
        editContent = (LinearLayout) findViewById(R.id.llEditContent);
        editContent.setVisibility(View.INVISIBLE);
        landscapeInput = (TextView) findViewById(R.id.et_sendmessage_landscape);
        // The landscape field only opens the real input view; it is never typed into directly.
        landscapeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.show();
            }
        });

        landscapeCharCount = (TextView) findViewById(R.id.message_text_num_landscape);
        markGridView = (MarkGridView) findViewById(R.id.mgv_mark);
        studentSignView = (AutoMoveTextView) findViewById(R.id.tv_student_sign);
        initSign();
    }

    /**
     * Sets up the watermark: a 7x4 mark grid at 1% alpha and a sign text at 20% alpha that moves
     * at once and then every minute inside the portrait bounds. showLeId later fills both with the
     * user's id.
     */
    private void initSign() {
        markGridView.setVisibility(View.VISIBLE);
        markGridView.setGridSize(7, 4);
        markGridView.setAlpha(0.01f);
        markGridView.refresh();

        studentSignView.setIsStickyLine(false);
        studentSignView.setVisibility(View.VISIBLE);
        // Measured before any bounds are computed, because both bound methods subtract this size.
        signSize = PopupPositionUtils.measureViewSize(studentSignView);
        studentSignView.setFirstDelay(0);
        studentSignView.setInterval((int) (ONE_MINUTE_MS));
        studentSignView.setAlpha(0.2f);

        updateSignBoundsPortrait();
        studentSignView.start();
    }

    /**
     * Landscape uses the longer screen side as width. On a 2340x1080 screen with a 200x50 sign, x
     * stays within 0..2140 and y within 0..1030.
     */
    private void updateSignBoundsLandscape() {
        Point realScreenSize = DeviceUtils.getRealScreenSize(this);
        int maxX = Math.max(realScreenSize.x, realScreenSize.y) - signSize.x;
        int maxY = Math.min(realScreenSize.x, realScreenSize.y) - signSize.y;
        studentSignView.setBounds(0, 0, maxX, maxY);
    }

    /**
     * Portrait uses the shorter side as width and the video area height (dimension x220) as
     * height, each minus the sign size.
     */
    private void updateSignBoundsPortrait() {
        Point realScreenSize = DeviceUtils.getRealScreenSize(this);
        int maxX = Math.min(realScreenSize.x, realScreenSize.y) - signSize.x;
        int portraitHeight = getResources().getDimensionPixelSize(R.dimen.x220);
        int maxY = portraitHeight - signSize.y;
        studentSignView.setBounds(0, 0, maxX, maxY);
    }

    private void showLeId(int leIdDigitCount) {
        // 用户leid用于标记位
        String lorrorexId = "";
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null) {
            lorrorexId = userInfo.leid;
        }

        // Without a leid, the last leIdDigitCount characters of the device id are used; an id
        // shorter than that is used whole.
        if (TextUtils.isEmpty(lorrorexId)) {
            String deviceId = DeviceUtils.getDeviceId(this);
            int startIndex = deviceId.length() - leIdDigitCount;
            if (startIndex <= 0) {
                startIndex = 0; // 保护
            }
            lorrorexId = deviceId.substring(startIndex, deviceId.length());
        } else {
            // A digits-only leid loses its leading zeros, so "0012345" becomes "12345".
            if (TextUtils.isDigitsOnly(lorrorexId)) {
                // The lookahead leaves at least one digit, so "000" becomes "0" rather than an
                // empty string.
                lorrorexId = lorrorexId.replaceFirst("^0+(?!$)", "");
            }
        }

        // One grid column per character of the id, with four rows.
        markGridView.setGridSize(lorrorexId.length(), 4);
        markGridView.refresh();
        studentSignView.setText(lorrorexId);

        if (!TextUtils.isEmpty(lorrorexId)) {
            // Each character of the id becomes binary cells. A "1" cell gets a mark with text and
            // a red background; any other value gets an empty transparent mark.
            String[][] binaryArray = StringUtils.lorrorexId2BinaryArray(lorrorexId);
            List<MarkGridView.Mark> marks = new LinkedList<>();
            for (String[] row : binaryArray) {
                // Every row is walked to the width of the first row.
                for (int i = 0; i < binaryArray[0].length; i++) {
                    MarkGridView.Mark mark = new MarkGridView.Mark();
                    if ("1".equals(row[i])) {
                        mark.backgroundColor = "#ff0000";
                        mark.text = "乐";
                    } else {
                        mark.backgroundColor = "#00000000";
                        mark.text = "";
                    }
                    marks.add(mark);
                }
            }

            // Backgrounds are then assigned from colors in turn. Since the array has one entry,
            // every mark ends up #000000.
            String[] colors = new String[]{"#000000"};
            for (int i = 0; i < marks.size(); i++) {
                marks.get(i).backgroundColor = colors[i % colors.length];
            }
            markGridView.setMarks(marks);
        } else {
            // An empty id hides the grid entirely.
            markGridView.setVisibility(View.GONE);
        }

        markGridView.refresh();
    }

    /**
     * Builds the popup once and reuses it; a chosen reply goes through liveEventListener exactly
     * like a typed message.
     */
    private void showFastReplyPopup() {
        int width = (int) getResources().getDimension(R.dimen.x244);
        int height = (int) getResources().getDimension(R.dimen.y269);
        if (fastReplyPopup == null) {
            FastReplyView replyView = new FastReplyView(InternationLiveActivity.this);
            fastReplyPopup = new PopupWindow(replyView, width, height);
            fastReplyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fastReplyPopup.setFocusable(true);
            fastReplyPopup.setOutsideTouchable(true);
            replyView.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String msg) {
                    liveEventListener.onFontChanged(msg, null, null, null);
                    fastReplyPopup.dismiss();
                }
            });
        }

        // Centres the popup on the button and lifts it above: showAsDropDown starts below the
        // anchor, so the y offset subtracts popup and button height and adds 7 dp back. With a 60
        // px button and a 244 px popup, the x offset is 30 - 122 = -92.
        fastReplyPopup.showAsDropDown(fastReplyButton, fastReplyButton.getWidth() / 2 - width / 2,
                -height - fastReplyButton.getMeasuredHeight() + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(7.0F));
    }

    @Subscribe
    public void onEvent(ShowDanMuIconEvent event) {
        // Left and top both mark the danmaku button selected and close unselects it; the second
        // block reports these as left, rolling or close.
        if (event != null && "ShowDanMuIconEvent".equals(event.getEventKey())) {
            if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.LEFT)) {
                danmuShowButton.setSelected(true);
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.TOP)) {
                danmuShowButton.setSelected(true);
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.CLOSE)) {
                danmuShowButton.setSelected(false);
            }
        }
        if (event != null && "ShowDanMuIconEvent".equals(event.getEventKey())) {
            if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.LEFT)) {
                reportDanmuType("left");
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.TOP)) {
                reportDanmuType("rolling");
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.CLOSE)) {
                reportDanmuType("close");
            }
        }
    }

    /**
     * Sticky and delivered on the main thread, so a state posted before registration still
     * arrives; only events for the current teacher uid are handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VideoStateChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.uid == remoteUid) {
            // Stopped with reason 5 or 7 leaves the placeholder up; every other change for this
            // uid hides it.
            if ((event.state == 0 && event.reason == 5) ||
                    (event.state == 0 && event.reason == 7)) {
            } else {
                hideVideoState();
            }
            // State 2 registers a decode buffer for this uid with the media plugin, and state 0
            // removes it.
            if (event.state == 2 && mediaDataPlugin != null) {
                mediaDataPlugin.addDecodeBuffer((int) event.uid);
            }
            if (event.state == 0 && mediaDataPlugin != null) {
                mediaDataPlugin.removeDecodeBuffer((int) event.uid);
            }
        }
    }

    /**
     * Turns the overlay on unconditionally, unlike the eye-care button, which toggles it.
     */
    public void showEyeCare() {
        if ((eyeCareView != null) && (eyeCareButton != null)) {
            eyeCareView.setVisibility(View.VISIBLE);
            eyeCareButton.setImageResource(R.drawable.eye_p);
        }
    }

    @Override
    public void onBackPressed() {
        // An open input view is closed first. While a question is being answered, back does
        // nothing; otherwise it follows the portrait rules of the back arrow.
        if (inputView.isShowing()) {
            inputView.hideInput();
            return;
        }

        if (questionView == null || !questionView.isAnswering()) {
            if (microPhoneView != null && microPhoneView.getHasConncetion()) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = CustomDialogs.create(InternationLiveActivity.this,
                        getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    if (channelManager != null) {
                                        channelManager.leaveMic(myStudentInfo);
                                    }
                                    // Calls the superclass directly, because this class's own
                                    // onBackPressed would open the dialog again.
                                    InternationLiveActivity.super.onBackPressed();
                                }
                                dialog.dismiss();
                            }
                        });
            } else if (microPhoneView != null && microPhoneView.getHasHnadUp()) {
                if (channelManager != null) {
                    channelManager.cancelRequest(myStudentInfo);
                }
                isMicConnected = false;
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the bar visibility for the current orientation whenever the window regains
        // focus, so landscape stays immersive after dialogs close.
        if (hasFocus) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideSystemUi();
            } else {
                showSystemUi();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the brightness/volume overlay when the finger lifts or the gesture is cancelled,
        // then hands the event to the detector.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            gestureContainer.setVisibility(View.GONE);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private void adjustVolume(float delta) {
        int canvasHeight = screenHeight;
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // A zero screen height or max volume would break the division below, so the method returns
        // early.
        if (canvasHeight <= 0 || maxVolume <= 0)
            return;

        gestureContainer.setVisibility(View.VISIBLE);
        gestureContainer.bringToFront();

        // Maps the drag onto volume steps over the full screen height. With maxVolume 15 and a
        // 1080 px screen, dragging up 360 px gives deltaV -5, five steps louder, clamped to
        // 0..max.
        int deltaV = (int) (maxVolume * delta / canvasHeight);
        float newVolume = initialVolume - deltaV;

        if (newVolume < 0) {
            newVolume = 0;
        } else if (newVolume > maxVolume) {
            newVolume = maxVolume;
        }
        // Percentage shown in the overlay, e.g. 10 of 15 shows 66 %.
        int progressVolume = (int) (newVolume * 100 / maxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, 0);
        gestureTipText.setText(progressVolume + " %");
        if (newVolume > 0) {
            gestureTypeIcon.setImageResource(R.drawable.video_sound);
        } else {
            gestureTypeIcon.setImageResource(R.drawable.video_sound_off);
        }
    }

    private void adjustBrightness(float delta) {
        int canvasHeight = screenHeight;

        if (canvasHeight <= 0)
            return;

        gestureContainer.setVisibility(View.VISIBLE);
        gestureContainer.bringToFront();

        // Same mapping on a 0–255 scale, but measured from the running brightness, which
        // setScreenBrightness updates after each step; the result is clamped to 0..255.
        int deltaV = (int) (255 * delta / canvasHeight);
        int newBrightness = brightness - deltaV;

        if (newBrightness < 0) {
            newBrightness = 0;
        } else if (newBrightness > 255) {
            newBrightness = 255;
        }
        int progressBrightness = newBrightness * 100 / 255;
        setScreenBrightness(newBrightness);
        gestureTipText.setText(progressBrightness + " %");
        if (newBrightness > 0) {
            gestureTypeIcon.setImageResource(R.drawable.video_light);
        } else {
            gestureTypeIcon.setImageResource(R.drawable.video_light);
        }
    }

    /**
     * Reads the system brightness setting; if the setting is missing, the stack trace is printed
     * and 0 is returned.
     */
    private int getScreenBrightness() {
        int nowBrightnessValue = 0;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * -1 gives brightness control back to the system. Other values apply only to this window, with
     * 0 raised to 1/255 for the window while the stored brightness stays 0.
     */
    public void setScreenBrightness(int paramInt) {
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        if (paramInt == -1) {
            localLayoutParams.screenBrightness = -1.0f;
        } else {
            localLayoutParams.screenBrightness = (paramInt <= 0 ? 1 : paramInt) / 255.0f;
            brightness = paramInt;
        }

        localWindow.setAttributes(localLayoutParams);
    }

    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    private void showSystemUi() {
        DeviceUtils.showSystemUI(getWindow().getDecorView());
    }


    /**
     * On API 17 and later the real size includes the system bar areas; older versions fall back to
     * the usable size.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Point screenSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(screenSize);
        } else {
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize;
    }

    /**
     * Becoming broadcaster opens and unmutes local audio but keeps video off; returning to
     * audience disables and mutes audio.
     */
    private void setMicEnabled(boolean enabled) {
        if (enabled) {
            rtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            setVideoEnabled(false);
            rtcEngine().enableLocalAudio(true);
            rtcEngine().muteLocalAudioStream(false);
        } else {
            rtcEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            rtcEngine().enableLocalAudio(false);
            rtcEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * Preview, stream mute and local capture are switched together for the camera.
     */
    private void setVideoEnabled(boolean enabled) {
        if (enabled) {
            rtcEngine().startPreview();
            rtcEngine().muteLocalVideoStream(false);
            rtcEngine().enableLocalVideo(true);
        } else {
            rtcEngine().stopPreview();
            rtcEngine().muteLocalVideoStream(true);
            rtcEngine().enableLocalVideo(false);
        }
    }

    private void registerRtcHandler(RtcEventHandler handler) {
        application().addRtcListener(handler);
    }

    /**
     * Uses the configured VideoConfig resolution at 15 fps with a fixed portrait orientation;
     * initPresenters reads the same dimensions for local stats.
     */
    private void setupVideoEncoder() {
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoConfig.DIMENSIONS[config().getResolutionIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    /**
     * Joins with the session token and channel name, using the leid parsed as an int for the uid.
     * An empty token only raises a toast and the join still goes ahead; a leid that is not numeric
     * makes parseInt throw.
     */
    private void joinRtcChannel() {
        if (rtcEngine()!=null){
            if (TextUtils.isEmpty(token)){
                showToast("直播token为空", ToastManager.TOAST_TYPE.ATTENTION);
            }
            Log.e("dayin","-------------"+config().getChannelName());
            Log.e("dayin","-------------"+Integer.parseInt(Session.initInstance().getUserInfo().leid));
            rtcEngine().joinChannel(token, config().getChannelName(), "", Integer.parseInt(Session.initInstance().getUserInfo().leid));

        }
    }

    /**
     * Sets the title, records encoder dimensions for the stats callbacks, and creates the
     * error-note and progress presenters and the playback tracker. The first live-status report is
     * posted 5 s later, and reportRunnable repeats every refreshInterval after that.
     */
    private void initPresenters() {
        if (liveSession != null && !TextUtils.isEmpty(liveSession.getClassName())) {
            titleText.setText(liveSession.getClassName());
        }

        videoDimensions = VideoConfig.DIMENSIONS[config().getResolutionIndex()];

        errorNotePresenter = new ErrorNotePresenter(this);
        errorNotePresenter.cancelUpload();


        liveRoomPresenter = new VideoProgressPresenter();
        liveRoomPresenter.onPlaybackFinished();
        handler.postDelayed(reportRunnable, 5 * 1000);
        playbackTracker = new PlaybackTracker();
    }

    private void requestPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.three_screen_microphone_app_permission_remind), PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates a renderer bound to the uid and adds it to the container as a remote view.
     */
    private void addRemoteView(final int uid) {
        SurfaceView target = createVideoView(uid, false);
        multiLiveContainer.addVideoView(uid, target, false);
    }

    /**
     * setZOrderMediaOverlay raises the surface above other surfaces in the window; FIT render mode
     * keeps the whole frame visible.
     */
    private SurfaceView createVideoView(int uid, boolean isLocal) {
        SurfaceView target = RtcEngine.CreateRendererView(getApplicationContext());
        target.setZOrderMediaOverlay(true);
        if (isLocal) {
            rtcEngine().setupLocalVideo(new VideoCanvas(target, VideoCanvas.RENDER_MODE_FIT, 0));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(target, VideoCanvas.RENDER_MODE_FIT, uid));
        }
        return target;
    }

    /**
     * Remote views are detached by binding a null view to the uid.
     */
    private void removeVideoView(int uid, boolean isLocal) {
        if (isLocal) {
            rtcEngine().setupLocalVideo(null);
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    @Override
    public void onFirstRemoteVideoFrame(final int uid, int width, int height, int elapsed) {
        // Engine callbacks run off the UI thread, hence runOnUiThread; only the teacher's first
        // frame hides the placeholder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uid == remoteUid) {
                    hideVideoState();
                }
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // Only the teacher on screen going offline resets remoteUid to 0, removes the view and
        // passes the class id to the live-status presenter.
        if (remoteUid == uid) {
            remoteUid = 0;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeRemoteUser(uid);
                    if (interactionPresenter != null) {
                        interactionPresenter.onLiveStatusStopped("" + liveSession.getClassId());
                    }
                }
            });
        }
    }

    /**
     * Detaches the engine view first, then removes the container view if the uid belongs to any
     * anchor in the session's live info.
     */
    private void removeRemoteUser(int uid) {
        removeVideoView(uid, false);
        for (List<LiveRoomAnchorLiveInfo> infos : liveSession.getLiveInfo().getAnchorLiveInfos()) {
            for (LiveRoomAnchorLiveInfo info : infos) {
                if (info != null && uid == info.getUserId()) {
                    multiLiveContainer.removeVideoView(uid, false);
                }
            }
        }
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        // Only uids listed among the session's anchors are shown. Each match becomes remoteUid, so
        // the last matching anchor to join is the one tracked.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (List<LiveRoomAnchorLiveInfo> infos : liveSession.getLiveInfo().getAnchorLiveInfos()) {
                    for (LiveRoomAnchorLiveInfo info : infos) {
                        if (info != null) {
                            if (uid == info.getUserId()) {
                                remoteUid = uid;
                                addRemoteView(uid);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Spinner only: picture and text are hidden while the state layout is shown.
     */
    public void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.applyController();

        videoStateImage.setVisibility(View.GONE);
        videoStateText.setVisibility(View.GONE);

        videoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * End-of-class picture with no text.
     */
    public void showVideoOver() {
        loadingProgress.setVisibility(View.GONE);

        image.loader.core.ImageLoader.with(this)
                .loadResource(R.drawable.class_over)
                .into(videoStateImage);
        videoStateImage.setVisibility(View.VISIBLE);
        videoStateText.setVisibility(View.GONE);
        videoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Waiting picture sized by the current orientation: 205x155 in landscape, 154x116 in portrait.
     */
    public void showWaitingState() {
        loadingProgress.setVisibility(View.GONE);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            image.loader.core.ImageLoader.with(this).resize(205,155)
                    .loadResource(R.drawable.videowaiting)
                    .into(videoStateImage);
        }else{
            image.loader.core.ImageLoader.with(this)
                    .resize(154,116)
                    .loadResource(R.drawable.videowaiting)
                    .into(videoStateImage);
        }
        videoStateImage.setVisibility(View.VISIBLE);
        videoStateText.setText("精彩内容即将呈现～");
        videoStateText.setVisibility(View.VISIBLE);
        videoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same picture and sizing as the waiting state, with interruption text.
     */
    public void showInterrupted() {
        loadingProgress.setVisibility(View.GONE);

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            image.loader.core.ImageLoader.with(this)
                    .resize(205,155)
                    .loadResource(R.drawable.videowaiting)
                    .into(videoStateImage);
        }else {
            image.loader.core.ImageLoader.with(this)
                    .resize(154,116)
                    .loadResource(R.drawable.videowaiting)
                    .into(videoStateImage);

        }
        videoStateImage.setVisibility(View.VISIBLE);
        videoStateText.setText("画面被外星人吃掉了，稍等片刻，马上回来～");
        videoStateText.setVisibility(View.VISIBLE);
        videoStateLayout.setVisibility(View.VISIBLE);
    }

    public void hideVideoState() {
        videoStateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        // Stats callbacks do nothing unless the stats manager is enabled and has an item; local
        // figures are kept under key 0.
        if (!statsManager().isEnabled()) return;

        LocalStatsItem statsItem = (LocalStatsItem) statsManager().getStatsItem(0);
        if (statsItem == null) return;

        // Uses the configured encoder dimensions, not a size taken from the stats.
        statsItem.setVideoWidth(videoDimensions.width);
        statsItem.setVideoHeight(videoDimensions.height);
        statsItem.setSentFrameRate(stats.sentFrameRate);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsItem statsItem = (LocalStatsItem) statsManager().getStatsItem(0);
        if (statsItem == null) return;

        statsItem.setLastMileDelay(stats.lastmileDelay);
        statsItem.setTxVideoKbps(stats.txVideoKBitRate);
        statsItem.setRxVideoKbps(stats.rxVideoKBitRate);
        statsItem.setTxAudioKbps(stats.txAudioKBitRate);
        statsItem.setRxAudioKbps(stats.rxAudioKBitRate);
        statsItem.setCpuUsage(stats.cpuTotalUsage);
        statsItem.setCpuAppUsage(stats.cpuAppUsage);
        statsItem.setTxPacketLossRate(stats.txPacketLossRate);
        statsItem.setRxPacketLossRate(stats.rxPacketLossRate);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

        // The uplink quality goes to ChannelManager before the stats check, so it is forwarded
        // even when stats are off.
        if (channelManager != null) {
            channelManager.onUserLeft(txQuality);
        }
        if (!statsManager().isEnabled()) return;

        NetworkStatsItem statsItem = statsManager().getStatsItem(uid);
        if (statsItem == null) return;

        // Raw quality codes are turned into display levels by statsManager().toQualityLevel.
        statsItem.setUplinkQuality(statsManager().toQualityLevel(txQuality));
        statsItem.setDownlinkQuality(statsManager().toQualityLevel(rxQuality));
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        // Remote figures are keyed by the sender's uid; uids without an item are skipped.
        RemoteStatsItem statsItem = (RemoteStatsItem) statsManager().getStatsItem(stats.uid);
        if (statsItem == null) return;

        statsItem.setWidth(stats.width);
        statsItem.setHeight(stats.height);
        statsItem.setFrameRate(stats.rendererOutputFrameRate);
        statsItem.setDelay(stats.delay);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsItem statsItem = (RemoteStatsItem) statsManager().getStatsItem(stats.uid);
        if (statsItem == null) return;

        statsItem.setTransportDelay(stats.networkTransportDelay);
        statsItem.setJitterDelay(stats.jitterBufferDelay);
        statsItem.setAudioLossRate(stats.audioLossRate);
        statsItem.setAudioQuality(statsManager().toQualityLevel(stats.quality));
    }

    @Override
    public void onVideoStateChanged(int uid, int state, int reason, int elapsed) {
        // Re-posted through EventBus, tagged "internation", so the sticky subscriber above handles
        // it on the main thread.
        EventBus.getDefault().post(VideoStateChangeEvent.build("internation", uid, state, reason));
    }

    public void onLocalCaptureClicked(View view) {
        if (mediaDataPlugin != null) {
            // The current millis in the file name keep repeated captures apart; the toast shows
            // the path as soon as the save has been requested.
            long now = System.currentTimeMillis();
            String path = FilePathManager.getSoftMainPath() + "capture_" + now + ".jpg";
            mediaDataPlugin.saveCaptureVideoSnapshot(path);
            Toast.makeText(this, "Snapshot saved successfully " + path, Toast.LENGTH_SHORT).show();
        }
    }
    public String captureRemoteSnapshot(View view) {
        // Returns the path the snapshot was requested at, or null when no teacher stream or plugin
        // exists; onLocationUpdated checks the file through getExistingFile before uploading.
        if (remoteUid == 0) {
            return null;
        }
        if (mediaDataPlugin != null) {
            long now = System.currentTimeMillis();
            String path = FilePathManager.getImagePath() + "remote_" + now + ".jpg";
            mediaDataPlugin.saveRenderVideoSnapshot(path, remoteUid);
            return path;
        } else {
            return null;
        }
    }
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        // The selected state means muted, shown with a primary-colour tint; the engine mute
        // follows the new state.
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        // Stops/Resumes sending the local audio stream.
        rtcEngine().muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        rtcEngine().switchCamera();
    }

    public void onEncCallClicked(View view) {
        finish();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onLeaveChannelStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

    }

    @Override
    public void onStringEvent(String message, int uid, int elapsed) {

    }

    @Override
    public void onWarning(int code, String reason) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in rough reverse of setup: RTC listener and channel, media buffers and
        // native pointers, microphone channel, EventBus, chat and room, report loop, presenters,
        // danmaku and network receiver; playback tracking for the class stops last.
        removeRtcEventHandler(this);
        rtcEngine().leaveChannel();
        if (mediaDataPlugin != null) {
            mediaDataPlugin.removeAudioObserver(this);
            mediaDataPlugin.removeVideoObserver(this);

            mediaDataPlugin.removeAllBuffer();
        }
        MediaPreProcessing.releasePoint();

        if (channelManager != null) {
            channelManager.release();
        }
        EventBus.getDefault().unregister(this);
        chatPresenter.disconnect();
        if (liveSession != null && !TextUtils.isEmpty(liveSession.getUnifiedId())) {
            livePullListener.leaveRoom(liveSession.getUnifiedId(), null);
        }
        // Stops reportRunnable from posting itself again after the activity is gone.
        handler.removeCallbacks(reportRunnable);

        chatPresenter.release();
        livePullListener.release();
        if (interactionPresenter != null) {
            interactionPresenter.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        if (liveSession != null) {
            playbackTracker.stop(String.valueOf(liveSession.getClassId()));
        }
    }

    @Override
    public void onConnectionRequest(int uid) {
        // When the teacher opens a microphone round, any open dialog is replaced by a request
        // dialog for this uid that cannot be cancelled, and the panel switches to the start state.
        if (micoRequestDialog != null) {
            if (micoRequestDialog.isShowing()) {
                micoRequestDialog.dismiss();
            }

            if (microPhoneView != null) {
                microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_START);
            }

            reportEvent("video_CallRob_Show_PopupWindow", null);
            micoRequestDialog.show(uid, RtmDialogType.CONNECTION_MICRO_REQUEST, myStudentInfo);
            micoRequestDialog.setCancelable(false);
        }
    }

    @Override
    public void onMicroAccepted(RtmStudentInfo studentInfo) {
        if (studentInfo != null) {
            // If this student is the one accepted, the microphone opens and the grant is confirmed
            // to the channel. For another student, a toast appears only if this student still has
            // a request pending; the panel is updated either way.
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                isMicConnected = true;
                setMicEnabled(true);
                channelManager.grantMic(studentInfo);
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_select_you), ToastManager.TOAST_TYPE.ATTENTION);
            } else {
                if (isMicConnected) {
                    showToast(getResources().getString(R.string.three_screen_microphone_wait), ToastManager.TOAST_TYPE.ATTENTION);
                }
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, studentInfo, isMicConnected);
        }
    }

    @Override
    public void onMicroHangUp(RtmStudentInfo studentInfo) {
        if (studentInfo != null) {
            // If the hang-up is for this student, the microphone closes; the panel is always told,
            // with the updated flag.
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                isMicConnected = false;
                setMicEnabled(false);
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.ATTENTION);
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, studentInfo, isMicConnected);
        }
    }

    @Override
    public void onAllMicroEnded(RtmStudentInfo studentInfo) {
        // With a single link, only the affected student gets a toast; otherwise everyone is told
        // that all links ended. The microphone is closed when the panel exists, and the flag is
        // cleared in every case.
        if (micoRequestDialog != null && micoRequestDialog.isShowing()) {
            micoRequestDialog.dismiss();
        }
        if (microPhoneView != null) {
            if (microPhoneView.getHasSingleConnectionMicro()) {
                if (studentInfo != null) {
                    if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                        showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.ATTENTION);
                    }
                }
            } else {
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_end_all), ToastManager.TOAST_TYPE.ATTENTION);
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, isMicConnected);
            setMicEnabled(false);
        }
        isMicConnected = false;
    }

    @Override
    public void onSingleMicroAgreed(int requestId, RtmStudentInfo studentInfo) {
        // A single-call offer to this student opens a dialog that cannot be cancelled and carries
        // requestId; for another student only the panel is updated.
        if (studentInfo != null) {
            reportEvent("video_CallSeparate_Show_PopupWindow", null);
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                if (micoRequestDialog != null) {
                    if (micoRequestDialog.isShowing()) {
                        micoRequestDialog.dismiss();
                    }
                    micoRequestDialog.show(requestId, RtmDialogType.CONNECTION_MICRO_SINGLE, studentInfo);
                    micoRequestDialog.setCancelable(false);
                    microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                }
            } else {
                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_AGREE, studentInfo, false);
            }
        }
    }

    @Override
    public void onSingleMicroCancelled(RtmStudentInfo studentInfo) {
        if (studentInfo != null) {
            // This student's own single call being cancelled closes the dialog with a toast; the
            // panel is updated for anyone.
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                if (micoRequestDialog != null) {
                    if (micoRequestDialog.isShowing()) {
                        micoRequestDialog.dismiss();
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.ATTENTION);
                }
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
        }
    }

    @Override
    public void onAppMicroAgreed(RtmStudentInfo studentInfo) {
        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, studentInfo, true);
    }

    @Override
    public void onSingleMicroRejected(RtmStudentInfo studentInfo) {
        if (studentInfo != null) {
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
        }
    }

    @Override
    public void onMessage(RtmMessageData messageData) {
        // A question in landscape is shown directly; in portrait a dialog asks to switch first.
        // Either way input is disabled with the question hint until onClearMessages.
        if (messageData != null) {
            currentQuestion = messageData;
            isQuestionShowing = true;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                questionView.setData(currentQuestion, 0);
                reportEvent("video_answer_show", currentQuestion);
            } else {
                if (micoRequestDialog != null) {
                    if (micoRequestDialog.isShowing()) {
                        micoRequestDialog.dismiss();
                    }
                    micoRequestDialog.show(0, RtmDialogType.ANSWER_QUESTION_CHANGE_SCREEN, myStudentInfo);
                    micoRequestDialog.setCancelable(false);
                }
            }
            updateInputState(false, true);
        }
    }

    @Override
    public void onClearMessages() {
        // Closes the question or its pending dialog, then re-enables input only if neither ban is
        // active.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            questionView.dismiss();
        } else {
            if (micoRequestDialog != null && micoRequestDialog.isShowing()) {
                micoRequestDialog.dismiss();
            }
        }
        isQuestionShowing = false;
        if (!liveSession.isBanned() && !liveSession.isBannedMyself()) {
            updateInputState(true, true);
        }
    }

    @Override
    public void onMicroEndedByOther(RtmStudentInfo studentInfo) {
        if (studentInfo != null) {
            // Only clears the flag when the ended link is this student's; unlike onMicroHangUp,
            // the microphone is not closed here.
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                isMicConnected = false;
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, studentInfo, isMicConnected);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume: wake lock, channel resume, watermark refresh from the current
        // user, and audio routing from the current headset state.
        super.onResume();
        acquireWakeLock();
        if (channelManager != null) {
            channelManager.resume();
        }
        showLeId(leIdDigitCount);
        handleAudioRoute(audioRouteManager.getHeadsetState());

        // Danmaku resumes only if it was initialized and paused, for example by a switch to
        // portrait.
        if (danmakuView != null && danmakuView.isInitialized() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    private void handleAudioRoute(int routeState) {
        // States 1 and 2 route to the headset and anything else to the speaker; the switch is
        // skipped when getRoute already returns 1 or 0 respectively.
        switch (routeState) {
            case 1:
            case 2:
                int route1 = audioRouteManager.getRoute();
                if (route1 != 1) {
                    audioRouteManager.routeToHeadset();
                }
                break;
            default:
                int route2 = audioRouteManager.getRoute();
                if (route2 != 0) {
                    audioRouteManager.routeToSpeaker();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        if (event != null) {
            // A true event state takes the headset branch (1); false takes the speaker branch (0).
            if (event.isEventState()) {
                handleAudioRoute(1);
            } else {
                handleAudioRoute(0);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void onPlaybackAudioFrame(byte[] data, int frameType, int samples, int bytesPerSample, int channels, int samplesPerSec, long identify, int index) {

    }

    @Override
    public void onPlaybackAudioFrameBeforeMixing(int uid, byte[] data, int type, int samples, int bytesPerSample, int channels, int samplesPerSec, long identify, int index) {

    }

    @Override
    public void onRecordAudioFrame(byte[] data, int frameType, int samples, int bytesPerSample, int channels, int samplesPerSec, long identify, int index) {

    }

    @Override
    public void onCaptureVideoFrame(byte[] data, int width, int height, int buffType, int rotation, int fps, int rotation2, int type, int frameType, long identify) {

    }


    @Override
    public void onRenderVideoFrame(int uid, byte[] data, int width, int height, int buffType, int rotation, int fps, int rotation2, int type, int frameType, long identify) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onMixedAudioFrame(byte[] data, int frameType, int samples, int bytesPerSample, int channels, int samplesPerSec, long identify, int index) {

    }

    @Override
    public void onDanmakuSent(NewDanmakuBean bean) {
        // Own message accepted: type 100 is ignored; others appear in both views, the input is
        // cleared and closed, and type 1 also clears the landscape draft.
        if (bean != null && 100 != bean.getType()) {
            danmakuView.addDanmaku(bean);
            inputView.clearInput();
            inputView.hideInput();
            chatFragment.addDanmaku(bean);
            chatFragment.clearChatInput();
            if (bean.getType() == 1) {
                updateInputText(null);
            }
        }
    }

    @Override
    public void onDanmakuPreview(NewDanmakuBean bean) {
    }

    @Override
    public void onDanmakuRejected(NewDanmakuBean bean, int code, String errMsg) {
        // Only codes 23408 and 23409 react, with the banned toast, unless the message was type
        // 100; every other rejection is silent.
        if (code == 23408 || code == 23409) {
            if (100 == bean.getType()) {
                return;
            }
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            inputView.hideInput();
            chatFragment.clearChatInput();
        }
    }

    @Override
    public void onDanmakuReceived(NewDanmakuBean bean) {
        if (bean == null) {
            return;
        }
        // Types 101, 100, 105 and 106 are not shown in the lists, but the praise and ban checks
        // below still run for them.
        if (bean.getType() != 101
                && bean.getType() != 100
                && bean.getType() != 105
                && bean.getType() != 106) {
            danmakuView.addDanmaku(bean);
            chatFragment.addDanmaku(bean);
        }
        if (bean.isPraiseMine()) {
            // 横屏时也显示点赞效果
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                showPraise();
            }
        }
        // Room-wide and personal bans are tracked separately; lifting one re-enables input only if
        // the other is off and no question is open.
        if (bean.isBannedAll()) {
            liveSession.setBanned(true);
            updateInputState(false, false);
        } else if (bean.isReliveAll()) {
            liveSession.setBanned(false);
            if (!liveSession.isBannedMyself() && !isQuestionShowing) {
                updateInputState(true, false);
            }
        } else if (bean.isBannedMyself()) {
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            liveSession.setBannedMyself(true);
            updateInputState(false, false);
        } else if (bean.isReliveMyself()) {
            showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
            liveSession.setBannedMyself(false);
            if (!liveSession.isBanned() && !isQuestionShowing) {
                updateInputState(true, false);
            }
        }
    }

    /**
     * Applies one allowed state to chat, the landscape field, danmaku and fast reply. A question
     * lock gets its own hint in chat and the landscape field.
     */
    private void updateInputState(boolean isAllowed, boolean isQuestion) {
        String hint;
        if (isAllowed) {
            hint = AppRes.getString(R.string.interaction);
        } else {
            if (isQuestion) {
                hint = AppRes.getString(R.string.tx_live_room_chat_disable_input_question);
            } else {
                hint = AppRes.getString(R.string.tx_live_room_chat_disable_input);
            }
        }
        chatFragment.updateChatRoom(isAllowed, hint);
        landscapeInput.setHint(hint);
        landscapeInput.setEnabled(isAllowed);

        // The danmaku hint has no question variant.
        String danmuHint = isAllowed
                ? AppRes.getString(R.string.interaction)
                : AppRes.getString(R.string.tx_live_room_chat_disable_input);
        danmakuView.setEnableInput(isAllowed, danmuHint);
        fastReplyButton.setEnabled(isAllowed);
    }

    private void showPraise() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The praise view is added once, centred in the video window, and reused for later
        // praises.
        if (praiseView == null) {
            praiseView = new PraiseView(InternationLiveActivity.this);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            liveWindow.addView(praiseView, params);
            praiseView.showSinglePraise();
        } else {
            praiseView.showSinglePraise();
        }
    }

    /**
     * Handles the three dialog kinds. Confirm performs the action and dismisses the dialog;
     * timeout and reject undo a pending single call or hand-raise.
     */
    private void initMicoDialog() {
        micoRequestDialog = new MicoRequestDialog(InternationLiveActivity.this, new MicoRequestDialog.MicoDialogListener() {
            @Override
            public void onDialogConfirm(RtmDialogType dialogType, RtmStudentInfo studentInfo) {
                switch (dialogType) {
                    case CONNECTION_MICRO_REQUEST:
                        // Without RECORD_AUDIO nothing is sent; permissions are requested again,
                        // and the return skips the dismiss, so the dialog stays open.
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            isMicConnected = true;
                            reportEvent("video_CallRob_Show_PopupWindow_agree", null);
                            channelManager.requestMic(studentInfo);
                            // An existing link keeps the panel in the agreed state; otherwise it
                            // shows the raised-hand start state.
                            if (microPhoneView.getCurrentConnection()) {
                                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, null, isMicConnected);
                            } else {
                                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
                            }
                            showToast(getResources().getString(R.string.three_screen_microphone_wait_teacher_select), ToastManager.TOAST_TYPE.ATTENTION);
                            // A portrait screen is switched to landscape, and the hint toast is
                            // delayed 1 s so it appears after the rotation.
                            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                CourserApplication.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(getResources().getString(R.string.three_screen_microphone_switch_landscape), ToastManager.TOAST_TYPE.ATTENTION);
                                    }
                                }, 1000);
                            }
                        } else {
                            requestPermissions();
                            return;
                        }
                        break;
                    case CONNECTION_MICRO_SINGLE:
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            reportEvent("video_CallSeparate_Show_PopupWindow_agree", null);
                            // Accepting a single call opens the microphone at once, without
                            // waiting for a grant callback.
                            channelManager.acceptSeparate(studentInfo);
                            setMicEnabled(true);
                            microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, studentInfo, true);
                            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                showToast(getResources().getString(R.string.three_screen_microphone_switch_landscape), ToastManager.TOAST_TYPE.ATTENTION);
                            }
                        } else {
                            requestPermissions();
                            return;
                        }
                        break;
                    case ANSWER_QUESTION_CHANGE_SCREEN:
                        // Confirming the question prompt always rotates to landscape and shows the
                        // saved question.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        questionView.setData(currentQuestion, 0);
                        reportEvent("video_answer_show", currentQuestion);
                        break;
                    default:
                        break;
                }
                if (micoRequestDialog.isShowing()) {
                    micoRequestDialog.dismiss();
                }
            }

            @Override
            public void onDialogTimeout() {
                // A timed-out single call is rejected to the channel with a toast. A timed-out
                // request only clears the local flag, and the panel is left alone if a link
                // already exists.
                if (microPhoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    reportEvent("video_CallSeparate_timeout", null);
                    if (channelManager != null) {
                        channelManager.rejectMic(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_time_out), ToastManager.TOAST_TYPE.ATTENTION);
                    microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, null, false);
                } else {
                    reportEvent("video_CallRob_timeout", null);
                    isMicConnected = false;
                    if (microPhoneView != null) {
                        if (microPhoneView.getCurrentConnection()) {
                            return;
                        }
                    }
                    microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
                }
            }

            @Override
            public void onDialogReject() {
                // Same split as timeout, without the analytics event or the panel change in the
                // single-call case.
                if (microPhoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    if (channelManager != null) {
                        channelManager.rejectMic(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_connection), ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    isMicConnected = false;
                    if (microPhoneView != null) {
                        if (microPhoneView.getCurrentConnection()) {
                            return;
                        }
                    }
                    microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
                }
            }
        });
    }

    private void initMicroListener() {
        // Panel buttons each open a confirmation: cancelling a raised hand, or hanging up a single
        // or group link.
        microPhoneView.setConnectionMicroPhoneViewClickListener(new ConnectionMicroPhoneView.ConnectionListener() {
            @Override
            public void onHandUp() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = CustomDialogs.create(InternationLiveActivity.this,
                        getResources().getString(R.string.three_screen_microphone_app_confirm_cancel),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    reportEvent("video_CallRob_CancelAgree", null);
                                    if (channelManager != null) {
                                        channelManager.cancelRequest(myStudentInfo);
                                    }
                                    isMicConnected = false;
                                    // Hands the panel back its current status with the flag now
                                    // false.
                                    microPhoneView.setConnectionMicroConnection(microPhoneView.getCurrentMicroStatus(), null, isMicConnected);
                                }
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onHangUp(final boolean singleHangUp) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = CustomDialogs.create(InternationLiveActivity.this,
                        getResources().getString(R.string.three_screen_microphone_app_confirm_hang_up),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    // The microphone closes before the channel is told in both
                                    // branches; a single link is drawn as cancelled, a group link
                                    // as ended.
                                    setMicEnabled(false);
                                    if (singleHangUp) {
                                        reportEvent("video_CallSeparate_HangUp", null);
                                        if (channelManager != null) {
                                            channelManager.leaveMic(myStudentInfo);
                                        }
                                        showToast(getResources().getString(R.string.three_screen_microphone_hang_up), ToastManager.TOAST_TYPE.ATTENTION);
                                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, myStudentInfo, false);
                                    } else {
                                        reportEvent("video_CallRob_HangUp", null);
                                        if (channelManager != null) {
                                            channelManager.leaveMic(myStudentInfo);
                                        }
                                        isMicConnected = false;
                                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, myStudentInfo, isMicConnected);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void onTagsLoaded(WrongTopicTagsBean tagsBean) {
        // Tags are kept only when the type list exists; onLocationUpdated needs them before it
        // opens the sign dialog.
        if (tagsBean == null || tagsBean.rpbd == null || tagsBean.rpbd.types == null) {
            return;
        }
        this.topicTags = tagsBean;
    }

    @Override
    public void onTagsUpdated(WrongTopicTagsBean result) {

    }

    @Override
    public void onUploadSuccess(List<WrongTopicTagsBean.Types> types, ErrorNoteUploadedFile errorNoteUploadedFile) {
        // Shows the screen-cut button again, since it was hidden while uploading. With at least
        // one uploaded file, the first file becomes screenshot 1 of a wrong-topic submission
        // carrying wrongTopicId and the chosen types.
        screenCutButton.setVisibility(View.VISIBLE);
        if (errorNoteUploadedFile == null || errorNoteUploadedFile.getRpbd() == null || errorNoteUploadedFile.getRpbd().size() <= 0) {
            return;
        }
        ToastManager.getInstance().showToast("标记成功");
        ErrorNoteCreateRequestBean.ScreenshotsBean screenshotsBean = new ErrorNoteCreateRequestBean.ScreenshotsBean();
        screenshotsBean.setImageUrl(errorNoteUploadedFile.getRpbd().get(0).getUrl());
        screenshotsBean.setShotIndex(1);
        screenshotsBean.setThumbnailUrl(errorNoteUploadedFile.getRpbd().get(0).getThumbnailUrl());
        // 生成错题
        errorNotePresenter.submitWrongTopic(false, liveSession.getUserId(), "1", liveSession.getLiveType(), "" + liveSession.getClassId(), "LIVE", "", wrongTopicId, "0", types, "", "1", "" + liveSession.getProductId(), screenshotsBean);
    }

    @Override
    public void onFileUploaded(List<WrongTopicTagsBean.Types> types, ErrorNoteUploadedFile errorNoteUploadedFile) {
        screenCutButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationUpdated(WrongTopicLocationBean location) {
        // Accepted only with rpco 200 and a positive intRes, which becomes wrongTopicId; without
        // loaded tags nothing more happens. Otherwise the teacher frame is captured at once and
        // the sign dialog opens.
        if (location != null && location.rpbd != null && location.rpbd.intRes > 0 && location.rpco == 200) {
            wrongTopicId = location.rpbd.intRes;
            if (topicTags == null || topicTags.rpbd == null || topicTags.rpbd.types == null) {
                return;
            }
            final List<WrongTopicTagsBean.Types> tags = new ArrayList<>();
            final List<File> imageList = new ArrayList<>();
            final String imagePath = captureRemoteSnapshot(null);
            CustomDialogs.showSignDialog(topicTags, this, new DialogSignView.SignListener() {
                @Override
                public void onSignSelected(int index, String path) {
                    // The snapshot file is looked up when the user chooses; if it is missing, the
                    // upload goes ahead with an empty image list.
                    File file = getExistingFile(imagePath);
                    // An index outside the tag list adds no tag.
                    if (topicTags != null && topicTags.rpbd != null && topicTags.rpbd.types != null && topicTags.rpbd.types.size() > index) {
                        tags.add(topicTags.rpbd.types.get(index));
                    }

                    if (file != null) {
                        imageList.add(file);
                    }
                    errorNotePresenter.uploadScreenshots(tags, imageList);
                    // Hidden until onUploadSuccess or onFileUploaded shows it again, so no second
                    // cut can start meanwhile.
                    screenCutButton.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    // Cancelling still uploads the screenshot, just without a tag.
                    File file = getExistingFile(imagePath);
                    if (file != null) {
                        imageList.add(file);
                    }
                    errorNotePresenter.uploadScreenshots(tags, imageList);
                    screenCutButton.setVisibility(View.GONE);
                }
            }).show();
        } else {
            ToastManager.getInstance().showToastCenter(this, "只有上课期间才可以截屏哦", ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    @Override
    public void onLocationLoaded(WrongTopicLocationBean location) {
    }

    @Override
    public void onDetailLoaded(ErrorNoteDetailResponseData detailResult) {

    }

    @Override
    public void onDetailUpdated(ErrorNoteDetailResponseData result) {
    }

    @Override
    public void onChatConnected() {

    }

    @Override
    public void onRoomClosed() {
        finish();
    }

    @Override
    public void onError(int errorCode, String message) {

    }

    /**
     * Returns null for a null path or for a file that does not exist, otherwise the File.
     */
    File getExistingFile(String path) {
        File file = null;
        if (path != null) {
            file = new File(path);
        }
        if (file != null && file.exists()) {
            return file;
        }

        return null;
    }

    /**
     * 上报直播状态
     */
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports class, product, chat room and current time. It re-posts itself even without
            // a session, until onDestroy removes it.
            if (liveSession != null) {
                liveRoomPresenter.onVideoStarted(liveSession.getClassId(),
                                              liveSession.getProductId(),
                                              liveSession.getChatRoom().getChatRoomId(),
                                              System.currentTimeMillis(),
                                              0);
            }
            // 每半分钟上报一次直播状态
            handler.postDelayed(this, refreshInterval);
        }
    };

    @Subscribe
    public void onEvent(NetworkConnectionEvent event) {

        // Any non-null event shows the no-internet toast; the event's contents are not read.
        if (event != null) {
            showToast(getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ATTENTION);
        }
    }
    @Override
    public void showLiveState(int event) {
        // Value 2 shows the class-over picture; 1 and any other value hide the placeholder.
        switch (event) {
            case 1:
                hideVideoState();
                break;
            case 2:
                showVideoOver();
                break;
            default:
                hideVideoState();
                break;
        }
    }

    /** The class state could not be read; the classroom shows it as a toast. */
    @Override
    public void showLiveError(String errorMsg) {
        showToast(errorMsg, ToastManager.TOAST_TYPE.ATTENTION);
    }

    /**
     * Registered in onCreate for connectivity changes and unregistered in onDestroy.
     */
    private NetworkConnectionReceiver networkReceiver;
    /**
     * Created in initPresenters and stopped with the class id in onDestroy when there is a
     * session.
     */
    PlaybackTrackerContract.Tracker playbackTracker;

    /**
     * Builds the common class payload. TeacherName joins names with commas, so teachers A and B
     * give "A,B". TriggerTimePoint is the time since class start formatted by getHHMMSS with "s"
     * appended, and is left out when that time is not positive.
     */
    private void reportEvent(String event, RtmMessageData data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClassId", liveSession.getClassId());
            jsonObject.put("ClassName", liveSession.getClassName());
            jsonObject.put("course_subject", liveSession.getCourseSubject());
            jsonObject.put("product_id", liveSession.getProductId());
            jsonObject.put("product_name", liveSession.getProductName());
            jsonObject.put("is_success", 0);
            jsonObject.put("fail_reason", "");
            jsonObject.put("ClassStartTIme", "");
            jsonObject.put("ClassType", "Interactive_TwoPointScreen_Live");
            if (data != null) {
                jsonObject.put("QuestionId", data.problemId);
            }
            StringBuffer sb = new StringBuffer();
            if (liveSession.getTeachers() != null && liveSession.getTeachers().size() > 0) {
                for (int i = 0; i < liveSession.getTeachers().size(); i++) {
                    if (i == 0) {
                        sb.append(liveSession.getTeachers().get(i).getTnme());
                    } else {
                        sb.append("," + liveSession.getTeachers().get(i).getTnme());
                    }
                }
            }
            jsonObject.put("TeacherName", sb.toString());

            long timingMillis = System.currentTimeMillis() - liveSession.getStartTime();
            if (timingMillis > 0) {
                jsonObject.put("TriggerTimePoint", DateTimeUtils.getHHMMSS(timingMillis) + "s");
            }
            StatisticsHelper.trackEvent(event, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(QuestionSubmitEvent event) {
        if (event == null) {
            return;
        }
        // The answer events use the question last saved by onMessage, so its problemId goes out as
        // QuestionId.
        reportEvent("video_answer_submit", currentQuestion);
    }

    @Subscribe
    public void onEvent(QuestionTimeOutEvent event) {
        if (event == null) {
            return;
        }
        reportEvent("video_answer_timeout", currentQuestion);
    }

    /**
     * Unlike reportEvent, every teacher name is followed by a comma ("A,B,"). ClassStartTIme is
     * the formatted start, or null when the start is 0 or less, and TriggerTimePoint is raw
     * millis. Any error is only printed.
     */
    private void reportDanmuType(String danmuType){
        try {
            if(liveSession == null)return;
            JSONObject jsonObject = new JSONObject();
            StringBuilder sb = new StringBuilder();
            if (liveSession.getTeachers() != null) {
                for (Teacher s : liveSession.getTeachers()) {
                    sb.append(s.getTnme());
                    sb.append(",");
                }
            }
            String triggerTimePoint = null;
            if ( liveSession.getStartTime()> 0) {
                triggerTimePoint = DateTimeUtils.getCurrentTimeStr(liveSession.getStartTime());
            }
            jsonObject.put("ClassId",liveSession.getClassId());
            jsonObject.put("ClassName",liveSession.getClassName());
            jsonObject.put("course_subject",liveSession.getCourseSubject());
            jsonObject.put("product_id",liveSession.getProductId());
            jsonObject.put("product_name",liveSession.getProductName());
            jsonObject.put("is_success",true);
            jsonObject.put("fail_reason","");
            jsonObject.put("ClassStartTIme",triggerTimePoint);
            jsonObject.put("ClassType","Interactive_TwoPointScreen_Live");
            jsonObject.put("TeacherName",sb.toString());
            jsonObject.put("TriggerTimePoint",System.currentTimeMillis());
            jsonObject.put("type",danmuType);
            StatisticsHelper.trackEvent("video_ChatRegionType", jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
