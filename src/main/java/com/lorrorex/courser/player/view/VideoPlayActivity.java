/*
 * Plays one course video full-screen, either from a plain URL in the intent or from a signed URL
 * the presenter obtains, and adds danmaku (bullet comments), speed control, chapter markers,
 * screenshot error notes, an eye-care overlay and a per-user mark. After onCreate wires the views,
 * loadPlayUrl either plays directly or waits for onVideoAuthLoaded; startPlayback then seeks,
 * starts the danmaku download chain and a one-second timer. Each tick runs progressHandler, which
 * refreshes the position fields shared with the seek bar, events and lifecycle methods, reports
 * watched ranges via lastSavedSecond and fires danmaku by second. Presenter results arrive through
 * the ViewCallback methods.
 */
package com.lorrorex.courser.player.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.IndexBean;
import com.lorrorex.courser.bean.danmaku.IndexData;
import com.lorrorex.courser.bean.danmaku.LorrorexDanmakuBean;
import com.lorrorex.courser.bean.danmaku.version1.MetaBean;
import com.lorrorex.courser.bean.danmaku.version1.MetaData;
import com.lorrorex.courser.bean.danmaku.version1.MetaIndex;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicCourseAnchorsBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.CourseChapter;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.config.FeatureFlags;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.coffee.util.RoleUtils;
import com.lorrorex.courser.coffee.util.PopupPositionUtils;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.common.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.LoadingDialogBuilder;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.courser.errorbook.view.DialogSignView;
import com.lorrorex.courser.errorbook.view.SignView;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarScrollEvent;
import com.lorrorex.courser.live.widget.EyeCareNoteView;
import com.lorrorex.courser.player.contract.VideoPlayContract;
import com.lorrorex.courser.player.presenter.VideoPlayPresenter;
import com.lorrorex.courser.player.util.TimeFormatter;
import com.lorrorex.courser.player.util.parser.DanmakuFileParser;
import com.lorrorex.courser.studycenter.helper.PlaybackTracker;
import app.obveren.res.core.PlayerFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Serves as the click listener for the buttons routed into onClick, as the presenter's
 * ViewCallback, and as the chapter-marker listener registered on hotPointParent in initViews.
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, VideoPlayContract.ViewCallback,
        HotPointParent.OnChapterListener {
    /**
     * Intent extra keys read in onCreate; csid must parse as a long whenever simpleVideoUrl is
     * empty, since onCreate passes Long.parseLong(csId) to loadCourseData.
     */
    public final static String EXTRA_CSID = "csid";
    public final static String EXTRA_SUBJECT_ID = "subjectId";
    private static final long TIMER_ONE_MINITE = 60 * 1000;
    private static final String TIME_STANDARD = "00:00";
    /**
     * Placeholder texts shown by updateProgress while durationMs is not positive; PROG_FORMAT
     * fills the same "position / duration" shape with real times.
     */
    private static final String PROG_STANDARD = TIME_STANDARD + " / " + TIME_STANDARD;
    private static final String PROG_FORMAT = "%s / %s";
    /**
     * 每行弹幕最多显示的汉字数量
     */
    private static final int DANMAKU_COUNT_PER_LINE = 20;

    /**
     * prid and trid default to 0 when absent; topicIdPosition is in milliseconds, because
     * startPlayback and playVideoPath copy it straight into playPositionMs; fromLive switches the
     * screen into relocation mode.
     */
    public static final String EXTRA_RSTURD = "rsturd";
    public static final String EXTRA_PRID = "prid";
    public static final String EXTRA_TRID = "trid";
    public static final String EXTRA_NEED_CERTIFICATE = "needCertificate";
    public static final String EXTRA_DAMA_INDEX_URL = "damaIndexUrl";
    public static final String EXTRA_SIMPLE_VIDEO_URL = "simpleVideoUrl";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TOPIC_ID = "topicId";
    public static final String EXTRA_FROM_LIVE = "fromLive";
    public static final String EXTRA_TOPIC_ID_POSITION = "topicIdPosition";
    ImageView eyeCareButton;//护眼模式开关

    View eyeCareView;//护眼模式蒙层
    RelativeLayout eyeCareTip;//护眼模式引导

    VideoPlayView videoPlayView;
    LinearLayout tabBar;
    LinearLayout titleBar;
    LinearLayout backBtnContainer;
    ImageButton backButton;
    TextView titleText;
    ImageView replayImage;
    TrySeeOverView trySeeOverView;
    ImageView danmakuSwitchImage;
    LinearLayout danmakuSendContainer;
    MyEditView messageEdit;
    TextView wordCountText;
    Button sendButton;
    VideoPlaySpeedChangeView speedChangeView;
    ImageView cutImage;
    ImageView cutTipImage;
    DanmakuSurfaceView danmakuView;
    /**
     * startProgressTimer creates the timer, whose every tick sends message 0 to progressHandler;
     * the handler's handleMessage does the per-second work.
     */
    private CountDownTimer progressTimer;
    private Handler progressHandler;

    /**
     * 当前播放位置
     */
    private int playPositionMs;
    /**
     * 视频总播放时长
     */
    private int durationMs;

    /**
     * 已播放的最大位置
     */
    private int maxPositionMs;

    private PlayerSeekBar progressSeekBar;
    private HotPointParent hotPointParent;
    private TextView durationText;
    private TextView progressText;

    /**
     * Built lazily by loadPlayUrl or on buffering start and then reused; dismissed on buffering
     * end, on auth success in startPlayback and on auth failure.
     */
    private Dialog loadingDialog = null;

    LinearLayout resetContainer;
    Button resetButton;
    Button cancelButton;
    Button submitButton;

    RelativeLayout gestureContainer;
    ImageView gestureIcon;
    private TextView gestureTipText;
    private FrameLayout landscapeExpressionContainer;
    private View expressionButton;
    private View keyboardButton;
    private PowerManager.WakeLock wakeLock;

    /**
     * True means the next toggleControls call shows the bars; each call flips it, so the call in
     * onCreate starts with the bars shown.
     */
    boolean barVisible = true;
    private int screenWidth;
    private int screenHeight;
    private String topicId;
    private boolean fromLive;
    private long topicIdPosition;

    private MarkGridView markGrid;
    private AutoMoveTextView studentSignText;

    private Point signSize;

    String videoTitle;

    /**
     * Allows a single automatic restart from 0 when playback completes and the start point was
     * within one second of the end.
     */
    boolean firstLoopPending = true;
    /**
     * Sent with every auth request and refresh; this class never changes either value from 1.
     */
    int videoType = 1;
    int definition = 1;

    /**
     * Makes downloadDanmakuIndex fetch the index at most once per activity, even if startPlayback
     * runs again; a failed download leaves it set, so there is no retry.
     */
    private boolean danmakuFileRequested = false;
    /**
     * initDanmaku starts this as an empty list so the prepared callback's size check has something
     * to read; setDanmakuList replaces it with each parsed meta file.
     */
    private List<LorrorexDanmakuBean> danmakuList;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    /**
     * True while chapter markers still have to be built; the timer handler clears it on the first
     * tick with a known duration, and completion sets it again.
     */
    private boolean chapterPending = true;
    /**
     * Limits the toast about a start point outside the video's duration to one showing.
     */
    private boolean trimToastPending = true;
    /**
     * While true, updateProgress and showFinishedProgress leave the seek bar progress alone so the
     * thumb follows the finger.
     */
    public boolean userDraggingSeek = false;
    /**
     * User toggle for danmaku; when false, updateProgress fires none and the send box is kept
     * hidden.
     */
    private boolean danmakuEnabled = true;
    /**
     * Danmaku grouped by whole second as a decimal string key; setDanmakuList fills it and
     * updateProgress looks it up with playPositionMs / 1000.
     */
    Map<String, List<LorrorexDanmakuBean>> danmakuByTime = new HashMap<>();
    public ExpressionView expressionView;


    boolean needCertificate;
    public String damaIndexUrl;
    public String simpleVideoUrl;
    AuthUserData authUserData;
    String csId;

    /**
     * 科目id
     */
    String subjectId;
    /**
     * Native device id from the player library, passed with each auth request and refresh.
     */
    String deviceDid;
    String rsturd;
    String authToken;
    long prid;
    long trid;

    VideoPlayContract.Presenter playPresenter;
    /**
     * Cached only when the response carries a type list; the screenshot button shows the tag
     * dialog only when this is set.
     */
    WrongTopicTagsBean wrongTopicTags;

    /**
     * Created once by the timer handler on the first eye-care pause and reused afterwards;
     * dismissed in onDestroy if showing.
     */
    Dialog eyeCareDialog = null;

    /**
     * Counts timer ticks; every 30th tick reports the played range and a heartbeat, then resets to
     * 0.
     */
    public int tickCount;
    /**
     * Counts ticks only while video plays; at 2400 ticks, about 40 minutes of one-second ticks,
     * playback pauses for the eye-care prompt.
     */
    public int eyeCareTickCount;//护眼模式

    /**
     * Start second of the watched span not yet reported. A report sends (lastSavedSecond, current
     * second) only when the current second is later, then moves it forward; for example 100 with
     * playPositionMs 130500 reports 100 to 130. Drag seeks, scroll events and startup reset it to
     * the new position.
     */
    public int lastSavedSecond;

    /**
     * Strips four permitted symbol characters before the emoji test so they pass; if anything left
     * counts as emoji, the whole inserted chunk is dropped by returning an empty string, while
     * null keeps the input as typed.
     */
    private InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source != null) {
                String checkedText = source.toString().replace("✄", "").replace("♡", "").replace("✧", "").
                        replace("☞", "");
                if (StringUtils.isContainsEmoji(checkedText)) {
                    return "";
                }
            }
            return null;
        }
    };
    /**
     * Number of trailing device-id characters refreshUserMark uses when no user id is available.
     */
    private int markBitCount = 10;
    /**
     * On touch-down in the message box, closes the expression panel and shows the expression
     * button again; returning false leaves the touch to the EditText so it still takes focus and
     * raises the keyboard.
     */
    private View.OnTouchListener messageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CourserApplication.getAnalytics().onEvent("Video_InputWord");
                if (v == messageEdit) {
                    hideExpressionPanel();
                    expressionButton.setVisibility(View.VISIBLE);
                    keyboardButton.setVisibility(View.GONE);
                    return false;
                }
            }
            return false;
        }
    };
    private Runnable showExpressionRunnable = new Runnable() {

        @Override
        public void run() {
            expressionView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN; otherwise
     * focuses the message box and hides the keyboard for its window token. Any exception is
     * swallowed.
     */
    private Runnable hideKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getWindow().getAttributes().softInputMode == WindowManager
                        .LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                } else {
                    EditText localEditText = messageEdit;
                    localEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localEditText.getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Selected expressions are inserted at the cursor; onDismiss sends a delete key press to
     * messageEdit, removing one character the way the keyboard's delete key would.
     */
    private ExpressionView.ExpressionListener expressionListener = new ExpressionView.ExpressionListener() {

        @Override
        public void onExpressionSelected(String expressionStr) {
            insertExpression(expressionStr);
        }

        @Override
        public void onDismiss() {
            AppUtils.sendKeyPress(messageEdit, KeyEvent.KEYCODE_DEL);
        }
    };

    private master.flame.danmaku.controller.DrawHandler.Callback danmakuCallback = new
            master.flame.danmaku.controller.DrawHandler.Callback() {
                @Override
                public void danmakuShown(BaseDanmaku paramAnonymousBaseDanmaku) {

                }

                // When the danmaku view finishes preparing while danmaku are loaded and the video
                // plays, moves the danmaku clock to the video position so comments line up with
                // it.
                @Override
                public void prepared() {
                    if (videoPlayView != null && danmakuView != null && danmakuList.size() > 0) {
                        if (videoPlayView.isPlaying()) {
                            danmakuView.seekTo(Long.valueOf(videoPlayView.getCurrentPosition()));

                        }
                    }
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void updateTimer(DanmakuTimer paramAnonymousf) {
                }
            };

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Holds the drag target in milliseconds, despite its name, for onStopTrackingTouch to
        // commit.
        int secondTotalTime = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoPlayView == null || !fromUser) {
                return;
            }
            try {
                // Maps bar progress to milliseconds with long arithmetic so the product cannot
                // overflow int; progress 250 of max 1000 on a 120000 ms video gives 30000.
                secondTotalTime = (int) (((long) progress * videoPlayView.getDuration
                            ()) / (seekBar.getMax()));
                updateProgressTime(secondTotalTime);
            } catch (Exception ex) {
                if(MyLogger.isDebug){
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            CourserApplication.getAnalytics().onEvent("Video_DragBar");
            Log.e("dayin", "----=onStartTrackingTouch------" + lastSavedSecond + "-----" +
                    (playPositionMs / 1000));

            // Reports the span watched before the drag, since onStopTrackingTouch moves
            // lastSavedSecond to the drag target afterwards.
            if (lastSavedSecond < playPositionMs / 1000){
                playPresenter.reportPlayedRange(lastSavedSecond, playPositionMs / 1000);
            }

            userDraggingSeek = true;
            if (danmakuView != null && danmakuView.isPrepared()) {
                // Danmaku pause while the thumb moves and are resynced to the target when the drag
                // ends.
                danmakuView.pause();
            }

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            userDraggingSeek = false;
            // Commits the drag target and moves lastSavedSecond to it, so the skipped span is not
            // later reported as watched.
            playPositionMs = secondTotalTime;
            videoPlayView.seekTo(playPositionMs);
            lastSavedSecond = playPositionMs / 1000;
            updateProgressTime(playPositionMs);
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.seekTo(Long.valueOf(playPositionMs));
                danmakuView.resume();
            }
SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };
    private PlaybackTracker studyRecorder;

    /**
     * Reads the intent extras, then initViews binds the views that loadPlayUrl, toggleControls and
     * the remaining steps use, so it must run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String manufacturer = DeviceUtils.getManufacturer();
        String model = DeviceUtils.getModel();
        String phoneName = manufacturer + model;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.activity_player_videoplayer);
        playPresenter = new VideoPlayPresenter(this);
        csId = getIntent().getStringExtra(EXTRA_CSID);
        subjectId = getIntent().getStringExtra(EXTRA_SUBJECT_ID);
        rsturd = getIntent().getStringExtra(EXTRA_RSTURD);
        prid = getIntent().getLongExtra(EXTRA_PRID, 0);
        trid = getIntent().getLongExtra(EXTRA_TRID, 0);
        topicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
        fromLive = getIntent().getBooleanExtra(EXTRA_FROM_LIVE, false);
        topicIdPosition = getIntent().getLongExtra(EXTRA_TOPIC_ID_POSITION, 0);

        needCertificate = getIntent().getBooleanExtra(EXTRA_NEED_CERTIFICATE, false);
        damaIndexUrl = getIntent().getStringExtra(EXTRA_DAMA_INDEX_URL);
        simpleVideoUrl = getIntent().getStringExtra(EXTRA_SIMPLE_VIDEO_URL);

        // Course data is only requested for the authorized flow; a plain URL skips that lookup.
        if (TextUtils.isEmpty(simpleVideoUrl)) {
            playPresenter.loadCourseData(Long.parseLong(csId), prid, trid);
        }

        videoTitle = getIntent().getStringExtra(EXTRA_TITLE);
        initViews();
        loadPlayUrl();
        initProgressHandler();
        toggleControls();

        // In relocation mode the reset buttons replace the danmaku send box.
        if (fromLive) {
            resetContainer.setVisibility(View.VISIBLE);
            danmakuSendContainer.setVisibility(View.GONE);
        } else {
            resetContainer.setVisibility(View.GONE);
            danmakuSendContainer.setVisibility(View.VISIBLE);
        }

        // The screenshot tip is shown at most once: the preference is written as soon as it
        // appears, and it hides itself after five seconds.
        boolean hideWrongTopicTip = (boolean) PreferenceHelper.get(this, "hideWrongTopicTip", false);

        if (!hideWrongTopicTip) {
            if (TextUtils.isEmpty(simpleVideoUrl)) {
                cutTipImage.setVisibility(View.VISIBLE);
                PreferenceHelper.put(this, "hideWrongTopicTip", true);
                //5秒消失
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cutTipImage.setVisibility(View.GONE);
                        PreferenceHelper.put(VideoPlayActivity.this, "hideWrongTopicTip", true);
                    }
                }, 5 * 1000);
            }
        } else {
            cutTipImage.setVisibility(View.GONE);
        }
        // Registration for the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        studyRecorder = new PlaybackTracker();

    }

    /**
     * Finds and wires all views; it ends by bounding the moving student sign, which needs signSize
     * measured just before layoutSignText.
     */
    public void initViews() {

        /**
         * 护眼模式开关按钮
         */
        eyeCareButton = (ImageView) findViewById(R.id.btEyesCare);
        eyeCareView = findViewById(R.id.vEyesCare);
        eyeCareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With the eye_care_switch preference on, the overlay is left alone and a toast
                // says the mode is already on; otherwise each tap flips the overlay and the icon
                // together.
                if ((Boolean) PreferenceHelper.get(VideoPlayActivity.this, "eye_care_switch", false)) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        /**
         * 护眼模式引导
         */
        eyeCareTip = (RelativeLayout) findViewById(R.id.eyeCareTip);
        eyeCareTip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                eyeCareTip.setVisibility(View.GONE);
                PreferenceHelper.put(VideoPlayActivity.this, "eyeCare", true);
SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The eye-care guide shows until it is tapped or five seconds pass; either way the
        // "eyeCare" preference is set, so it does not show again.
        if (PreferenceHelper.get(this, "eyeCare", false).equals(false)) {
            eyeCareTip.setVisibility(View.VISIBLE);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    eyeCareTip.setVisibility(View.GONE);
                    PreferenceHelper.put(VideoPlayActivity.this, "eyeCare", true);
                }
            }, 5 * 1000);
        } else {
            eyeCareTip.setVisibility(View.GONE);
        }

        videoPlayView = (VideoPlayView) findViewById(R.id.course_main_videoplayview);
        // PlayerFactory builds the media player; for an IjkMediaPlayer, Android P and later or a
        // fixed list of device models get the "soundtouch" option enabled, and the "framedrop"
        // option is set on every player returned.
        videoPlayView.setPlayerAgent(new VideoPlayView.PlayerAgent() {
            @Override
            protected IMediaPlayer createPlayer() {
                PlayerFactory.init(new PlayerFactory.PlayerOption());
                IMediaPlayer player = PlayerFactory.createPlayer(false);
                if (player instanceof IjkMediaPlayer) {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P || DeviceUtils
                            .isPhone("Xiaomi", "MI 8") ||

                            DeviceUtils.isPhone("Xiaomi", "MIX 2") ||

                            DeviceUtils.isPhone("Xiaomi", "MIX 3") ||

                            DeviceUtils.isPhone("vivo", "V1831A") ||

                            DeviceUtils.isPhone("vivo", "vivo X21i A") ||

                            DeviceUtils.isPhone("vivo", "V1818CT") ||

                            DeviceUtils.isPhone("vivo", "V1818CA") ||

                            DeviceUtils.isPhone("HUAWEI","ARE-AL10")||

                            DeviceUtils.isPhone("HUAWEI","HUAWEI ARE-AL10")||

                            DeviceUtils.isPhone("vivo","V1831T")){
                        ((IjkMediaPlayer) player).setOption(4, "soundtouch", 1);
                    }
                }
                ((IjkMediaPlayer) player).setOption(4, "framedrop", 4);
                return player;
            }
        });
        videoPlayView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Loops back to 0 once when the start point lay within a second of the end, e.g.
                // topicIdPosition 59500 on a 60000 ms video; otherwise shows the end-of-play
                // chrome, fills the bar and parks the danmaku at 0.
                if (firstLoopPending && topicIdPosition + 1000 >= durationMs) {
                    videoPlayView.seekTo(0);
                    videoPlayView.start();
                    if (danmakuView != null && danmakuView.isPrepared()) {
                        danmakuView.seekTo(Long.valueOf(0));
                    }
                    firstLoopPending = false;
                } else {
                    setPlayerChromeVisible(true);
                    showFinishedProgress();
                    updatePlayButton(false);
                    durationMs = 0;
                    if (danmakuView != null && danmakuView.isPrepared()) {
                        danmakuView.seekTo(Long.valueOf(0));
                        danmakuView.pause();
                    }
                    hotPointParent.dismissPopup();
                    // Markers are rebuilt on the next tick with a known duration, e.g. after
                    // replay.
                    chapterPending = true;
                }
            }
        });
        videoPlayView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.pause();
                }
                // Error extra codes 501 and 502 show a prompt whose left button asks the presenter
                // to refresh auth with the same parameters as the first request; other codes only
                // pause the danmaku.
                switch (extra) {
                    case 501:
                        CustomDialogs.showDialog(VideoPlayActivity.this, "签名文件已失败是否更新", "确定", "取消",
                                new CustomDialog.DialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                        switch (dialogButton) {
                                            case LEFT:
                                                playPresenter.refreshVideoAuth(csId, deviceDid, rsturd,
                                                        videoType, authToken, definition, prid);
                                                break;
                                        }
                                    }
                                });

                        break;
                    case 502:
                        CustomDialogs.showDialog(VideoPlayActivity.this, "签名文件已过期是否更新", "确定", "取消",
                                new CustomDialog.DialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                        switch (dialogButton) {
                                            case LEFT:
                                                playPresenter.refreshVideoAuth(csId, deviceDid, rsturd,
                                                        videoType, authToken, definition, prid);
                                                break;
                                        }
                                    }
                                });
                        break;

                }
                return false;
            }
        });

        videoPlayView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Here 501 and 502 arrive as the what code, while the error listener
                // receives them in extra.
                switch (what) {
                    // The loading dialog blocks touches while buffering, and danmaku pause so they
                    // do not run ahead of the stalled video.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (loadingDialog == null) {
                            loadingDialog = LoadingDialogBuilder.from(VideoPlayActivity.this)
                                    .build(true, "加载中");
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.setCancelable(false);
                        } else if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        if (danmakuView != null && danmakuView.isPrepared()) {
                            danmakuView.pause();
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // After buffering, danmaku follow the player's actual state rather than
                        // always resuming.
                        if (danmakuView != null && danmakuView.isPrepared()) {
                            if (!videoPlayView.isPlaying()) {
                                danmakuView.pause();
                            } else {
                                danmakuView.resume();
                            }
                        }
                        break;
                    case 501:
                        CustomDialogs.showDialog(VideoPlayActivity.this, "签名文件已失败是否更新", "确定", "取消",
                                new CustomDialog.DialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                        switch (dialogButton) {
                                            case LEFT:
                                                playPresenter.refreshVideoAuth(csId, deviceDid, rsturd, videoType,
                                                        authToken, definition, prid);
                                                break;
                                        }
                                    }
                                });
                        break;
                    case 502:
                        CustomDialogs.showDialog(VideoPlayActivity.this, "签名文件已过期是否更新", "确定", "取消",
                                new CustomDialog.DialogClickListener() {
                                    @Override
                                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                        switch (dialogButton) {
                                            case LEFT:
                                                playPresenter.refreshVideoAuth(csId, deviceDid, rsturd,
                                                        videoType, authToken, definition, prid);
                                                break;
                                        }
                                    }
                                });
                        break;
                }

                return false;
            }
        });

        videoPlayView.setOnPreparedListener (new IMediaPlayer.OnPreparedListener(){
            @Override
            public void onPrepared(IMediaPlayer mp) {
            }
        });

        // Relocation flow: reset reveals submit and cancel, cancel restores reset, and submit
        // sends topicId with the current position in milliseconds.
        resetContainer = (LinearLayout) findViewById(R.id.llReset);
        resetButton = (Button) findViewById(R.id.btReset);
        cancelButton = (Button) findViewById(R.id.btCancel);
        submitButton = (Button) findViewById(R.id.btSubmit);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                resetButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                resetButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                playPresenter.relocateTopic(topicId, videoPlayView.getCurrentPosition());
SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tabBar = (LinearLayout) findViewById(R.id.video_player_tabbar);
        hotPointParent = (HotPointParent) findViewById(R.id.hot_point_parent);
        progressSeekBar = (PlayerSeekBar) findViewById(R.id.video_player_controll_seekbar);
        durationText = (TextView) findViewById(R.id.video_player_controll_play_duration);
        progressText = (TextView) findViewById(R.id.video_player_controll_playing_progress);
        progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Matching the seek bar's horizontal padding makes chapter markers span the same width as
        // the thumb's travel.
        int seekbarPaddingLeft = progressSeekBar.getPaddingLeft();
        int seekbarPaddingRight = progressSeekBar.getPaddingRight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hotPointParent.getLayoutParams();
        lp.leftMargin = seekbarPaddingLeft;
        lp.rightMargin = seekbarPaddingRight;
        hotPointParent.setLayoutParams(lp);
        hotPointParent.requestLayout();
        hotPointParent.setListener(this);

        titleBar = (LinearLayout) findViewById(R.id.video_player_title_bar);
        backBtnContainer = (LinearLayout) findViewById(R.id.video_player_back_btn_container);
        backButton = (ImageButton) findViewById(R.id.video_player_back_btn);
        titleText = (TextView) findViewById(R.id.video_player_title);

        replayImage = (ImageView) findViewById(R.id.imgReplay);
        replayImage.setOnClickListener(this);

        trySeeOverView = (TrySeeOverView) findViewById(R.id.viewTrySee);
        // The try-see end panel's button only logs the event and closes the player.
        trySeeOverView.setOnBtnClickListener(new TrySeeOverView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int trySee) {
                CourserApplication.getAnalytics().onEvent("VideoPage_End_Buy");
                finish();
            }
        });

        if (!TextUtils.isEmpty(videoTitle)) {
            titleText.setText(videoTitle);
        }

        backBtnContainer.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cutImage = (ImageView) findViewById(R.id.imgCut);
        cutTipImage = (ImageView) findViewById(R.id.imgCutTip);
        cutTipImage.setOnClickListener(this);
        cutImage.setOnClickListener(this);

        speedChangeView = (VideoPlaySpeedChangeView) findViewById(R.id.scv_video_play_speed);
        // The selector runs from 0.5x to 2.5x in 0.1 steps; each change is applied straight to the
        // player.
        speedChangeView.setInterval(0.1);
        speedChangeView.setSpeedRange(0.5, 2.5);
        speedChangeView.setOnSpeedChangeListener(new VideoPlaySpeedChangeView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double value, boolean fromUser) {
                // A performance warning toast appears when a user-made change lands on 2.1.
                if (value == 2.1 && fromUser) {
                    ToastManager.getInstance().showLongToast(
                            "倍速过快，请注意您的手机性能哦^_^");
                }
                if (videoPlayView != null) {
                    videoPlayView.getPlayer().setSpeed(Float.parseFloat(String.valueOf(value)));
                }
            }

            @Override
            public void onSpeedSelected(int startY, String startX) {
            }
        });

        // Real screen size, used for the danmaku displayer in initDanmaku.
        Point size = DeviceUtils.getRealScreenSize(this);
        screenWidth = size.x;
        screenHeight = size.y;
        gestureContainer = (RelativeLayout) findViewById(R.id.video_player_gesture_container);
        gestureIcon = (ImageView) findViewById(R.id.video_player_gesture_type_icon);
        gestureTipText = (TextView) findViewById(R.id.video_player_gesture_type_tip);
        danmakuSendContainer = (LinearLayout) findViewById(R.id.danma_send_content);
        messageEdit = (MyEditView) findViewById(R.id.et_sendmessage_landscape);
        wordCountText = (TextView) findViewById(R.id.tv_num_landscape);
        sendButton = (Button) findViewById(R.id.btn_send_landscape);
        danmakuSwitchImage = (ImageView) findViewById(R.id.iv_show_danmaku_switch);
        danmakuView = (DanmakuSurfaceView) findViewById(R.id.view_danmaku);
        initDanmaku();
        videoPlayView.setGestureViews(gestureContainer, gestureIcon, gestureTipText);
        sendButton.setOnClickListener(this);
        messageEdit.setOnTouchListener(messageTouchListener);
        // 屏蔽输入Emoji表情,限制100字以内
        messageEdit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)});
        messageEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters left out of 100, e.g. "70" after 30 characters; sending is
                // enabled only for 1 to 100 characters.
                wordCountText.setText("" + (100 - s.length()));
                if (s.length() > 0 && s.length() <= 100) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        landscapeExpressionContainer = (FrameLayout) findViewById(R.id
                .expression_container_landscape);
        expressionButton = findViewById(R.id.img_expression_landscape);
        // Hides the keyboard first, then shows the expression panel after 300 ms via
        // showExpressionPanelDelayed.
        expressionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CourserApplication.getAnalytics().onEvent("Video_OpenEmoticon");
                expressionButton.setVisibility(View.GONE);
                keyboardButton.setVisibility(View.VISIBLE);
                hideKeyboard();
                landscapeExpressionContainer.removeAllViews();
                landscapeExpressionContainer.addView(expressionView);
                expressionView.setLandscape(true);
                showExpressionPanelDelayed();
SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A single ExpressionView is reused and moved into the landscape container on each open.
        if (expressionView == null) {
            expressionView = new ExpressionView(this);
        }
        expressionView.setExpressionListener(expressionListener);
        keyboardButton = findViewById(R.id.img_keyboard_landscape);
        // Swaps back from the expression panel to the soft keyboard on the message box.
        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CourserApplication.getAnalytics().onEvent("Video_InputEmoticon");
                keyboardButton.setVisibility(View.GONE);
                expressionButton.setVisibility(View.VISIBLE);
                hideExpressionPanel();
                showKeyboard(messageEdit);
SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        playButton = (ImageButton) findViewById(R.id.video_player_controll_play_btn);
        playButton.setOnClickListener(this);

        //水印
        markGrid = (MarkGridView) findViewById(R.id.mgv_mark);
        // Starts as a 7 by 4 grid at alpha 0.01; refreshUserMark resizes and refills it on each
        // resume.
        markGrid.setVisibility(View.VISIBLE);
        markGrid.setGridSize(7, 4);
        markGrid.setAlpha(0.01f);
        markGrid.refresh();

        //学生签名
        studentSignText = (AutoMoveTextView) findViewById(R.id.tv_student_sign);
        // The sign text moves every 60 seconds at 20% opacity within the bounds layoutSignText
        // sets.
        studentSignText.setIsStickyLine(false);
        studentSignText.setVisibility(View.VISIBLE);
        signSize = PopupPositionUtils.measureViewSize(studentSignText);
        studentSignText.setFirstDelay(0);
        studentSignText.setInterval(60000);
        studentSignText.setAlpha(0.2f);
        layoutSignText();
        studentSignText.startMoving();
    }

    /**
     * 隐藏表情面板
     */
    private void hideExpressionPanel() {
        // Also closes any chapter popup, which would otherwise overlap the input area.
        if (hotPointParent != null) {
            hotPointParent.dismissPopup();
        }
        expressionView.setVisibility(View.GONE);
    }

    /**
     * 显示表情面板
     */
    private void showExpressionPanelDelayed() {
        if (hotPointParent != null) {
            hotPointParent.dismissPopup();
        }
        // Removing pending posts first keeps one scheduled show even after repeated taps.
        CourserApplication.getMainHandler().removeCallbacks(showExpressionRunnable);
        CourserApplication.getMainHandler().postDelayed(showExpressionRunnable, 300);
    }

    /**
     * Posted to the main handler rather than run inline, replacing any pending hide.
     */
    public void hideKeyboard() {
        CourserApplication.getMainHandler().removeCallbacks(hideKeyboardRunnable);
        CourserApplication.getMainHandler().post(hideKeyboardRunnable);
    }

    private void showKeyboard(EditText editText) {
        if (hotPointParent != null) {
            hotPointParent.dismissPopup();
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Inserts key at the cursor and moves the cursor past it; "ab" with the cursor at 1 and key
     * "[x]" becomes "a[x]b" with the cursor at 4. Inserts that would exceed 100 characters are
     * dropped.
     */
    private void insertExpression(String key) {
        EditText editText = messageEdit;
        String currentText = editText.getText().toString();
        if (currentText.length() + key.length() > 100) {
            return;
        }
        if (key != null) {
            int start = editText.getSelectionEnd();
            editText.setText(currentText.substring(0, start) + key + currentText.substring(start, currentText.length()));
            editText.setSelection(start + key.length());
        }
    }

    /**
     * The wake lock is created once and acquired in each onResume; SCREEN_BRIGHT_WAKE_LOCK keeps
     * the screen on while the player is in front.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * Releases only when held, so an onPause without a prior acquire does nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Uses the shorter side as height and the longer as width, as in landscape; a 1080 by 2340
     * screen with a 200 by 50 sign gives a right bound of 2140 and a bottom bound of 1030.
     */
    private void layoutSignText() {
        Point realPoint = DeviceUtils.getRealScreenSize(this);
        int signBottomMargin = Math.min(realPoint.x, realPoint.y) - signSize.y;
        int signRightMargin = Math.max(realPoint.x, realPoint.y) - signSize.x;
        studentSignText.setMoveBounds(0, 0, signRightMargin, signBottomMargin);

    }

    /**
     * Builds the mark text from the logged-in user's leid, or failing that from the tail of the
     * device id, then sets the sign text and rebuilds the grid from its binary form.
     */
    private void refreshUserMark(int start) {
        String userMakr = "";
        UserInfoDetail info = Session.initInstance().getUserInfo();
        if (info != null // 已经登录&登录成功
                ) {
            userMakr = info.leid;
        }
        if (!TextUtils.isEmpty(userMakr)) {
            // 纯数字学号去掉前导零
            if (TextUtils.isDigitsOnly(userMakr)) {
                // Strips leading zeros from an all-digit id but keeps a lone zero: "000123"
                // becomes "123", "000" becomes "0".
                userMakr = userMakr.replaceFirst("^0+(?!$)", "");
            }
        } else {
            // Takes the last start characters of the device id; with start 10, a 16-character id
            // keeps characters 6 to 15, and an 8-character id, giving a negative offset clamped to
            // 0, is kept whole.
            String androidId = DeviceUtils.getDeviceId(this);
            start = androidId.length() - start;
            start = start <= 0 ? 0 : start;
            userMakr = androidId.substring(start, androidId.length());
        }
        // One grid column per mark character, four rows.
        markGrid.setGridSize(userMakr.length(), 4);
        markGrid.refresh();

        // 设置学生签名
        studentSignText.setText(userMakr);

        // 设置学生大方格水印-格式化学号
        List<MarkGridView.Mark> marks = new LinkedList<MarkGridView.Mark>();

        if (!TextUtils.isEmpty(userMakr)) {
            // Each "1" cell gets a red background and a character, any other cell is transparent
            // and empty; marks are added row by row.
            String[][] temp = StringUtils.lorrorexId2BinaryArray(userMakr);
            for (String[] oneLine : temp) {
                for (int i = 0; i < temp[0].length; i++) {
                    MarkGridView.Mark markInfo = new
                            MarkGridView.Mark();

                    String markChar = oneLine[i];
                    if ("1".equals(markChar)) {
                        // 显示
                        markInfo.backgroundColor = "#ff0000";
                        markInfo.text = "乐";
                    } else {
                        // 不显示
                        markInfo.backgroundColor = "#00000000";
                        markInfo.text = "";
                    }
                    marks.add(markInfo);
                }
            }

            // With a single color entry, the modulo gives every mark the same text color.
            String[] color_list = new String[]{
                    "#000000",
            };
            // 交替设置字体颜色
            for (int i = 0; i < marks.size(); i++) {
                marks.get(i).textColor = color_list[i % color_list.length];
            }

            markGrid.setMarks(marks);
        } else {
            // With no id at all the grid is hidden instead of drawn.
            markGrid.setVisibility(View.GONE);
        }
        markGrid.refresh(); // 重绘
    }

    /**
     * The authorized flow shows the loading dialog and asks the presenter for a signed URL, which
     * returns via onVideoAuthLoaded or onVideoAuthFailed; a plain URL plays at once.
     */
    public void loadPlayUrl() {
        deviceDid = IjkMediaPlayer.getNativeDid(getFilesDir().getPath());
        if (TextUtils.isEmpty(simpleVideoUrl)) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogBuilder.from(this).build(true,
                        "加载中");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            playPresenter.requestVideoAuth(csId, deviceDid, rsturd, videoType, authToken, definition, prid);
        } else {
            playVideoPath(simpleVideoUrl);
        }
    }

    /**
     * Each call flips between showing and hiding the bars, keyed off barVisible; the screenshot
     * button is only shown for the authorized flow.
     */
    public void toggleControls() {
        if (barVisible) {
            tabBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            speedChangeView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(simpleVideoUrl)) {
                cutImage.setVisibility(View.VISIBLE);
            }
            if (fromLive) {
                resetContainer.setVisibility(View.VISIBLE);
                danmakuSendContainer.setVisibility(View.GONE);
                if (hotPointParent != null) {
                    List<CourseChapter> list = new ArrayList<CourseChapter>();
                    CourseChapter chapter = new CourseChapter();
                    // In relocation mode a single marker is placed at the start point in seconds,
                    // or at second 1 when that point is not strictly between 0 and durationMs;
                    // 90000 ms on a 120000 ms video gives 90.
                    if (topicIdPosition < durationMs && topicIdPosition > 0) {
                        chapter.anchor_time = topicIdPosition / 1000;
                    } else {
                        chapter.anchor_time = 1;
                    }

                    chapter.anchor_title = "标题";
                    chapter.duration = durationMs;
                    list.add(chapter);
                    chapterPending = true;
                    hotPointParent.relocateMode = true;
                    setChapters(list, true);
                }
            } else {
                resetContainer.setVisibility(View.GONE);
                if (danmakuEnabled) {
                    danmakuSendContainer.setVisibility(View.VISIBLE);
                } else {
                    danmakuSendContainer.setVisibility(View.GONE);
                }

            }
            barVisible = false;
        } else {
            tabBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            speedChangeView.setVisibility(View.GONE);
            cutImage.setVisibility(View.GONE);
            danmakuSendContainer.setVisibility(View.GONE);
            resetContainer.setVisibility(View.GONE);
            danmakuSendContainer.setVisibility(View.GONE);
            if (hotPointParent != null) {
                hotPointParent.dismissPopup();
            }
            barVisible = true;
        }
    }

    /**
     * Used before the screenshot dialog: flips the bars and closes both the keyboard and the
     * expression panel.
     */
    private void resetControlsView() {
        toggleControls();
        keyboardButton.setVisibility(View.GONE);
        hideKeyboard();
        hideExpressionPanel();
    }

    @Subscribe
    public void onEvent(ShowBarEvent event) {
        // Taps on the player view toggle the bars unless the try-see end panel is up.
        if (event != null && "VideoPlayView".equals(event.getEventKey())) {
            if (trySeeOverView.getVisibility() == View.VISIBLE) {
                return;
            }
            toggleControls();
            keyboardButton.setVisibility(View.GONE);
            expressionButton.setVisibility(View.VISIBLE);
            hideKeyboard();
            hideExpressionPanel();
        }
    }

    @Subscribe
    public void onEvent(ShowPlayBarEvent showPlayBarEvent) {
        // Play or pause reported by the player view: the end-of-play chrome is cleared and danmaku
        // and the play icon follow the new state.
        if (showPlayBarEvent != null && "videoplay".equals(showPlayBarEvent.getEventKey())) {
            setPlayerChromeVisible(false);
            if (showPlayBarEvent.show) {
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.seekTo(Long.valueOf(videoPlayView.getCurrentPosition()));
                    danmakuView.resume();
                }
                updatePlayButton(true);
            } else {
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.pause();
                }
                updatePlayButton(false);
            }

        }
    }

    @Subscribe
    public void onEvent(ShowPlayBarScrollEvent showPlayBarEvent) {
        if (showPlayBarEvent != null && "videoplay".equals(showPlayBarEvent.getEventKey())) {
            setPlayerChromeVisible(false);
            if (showPlayBarEvent.show) {
                // On resume after a scroll seek, lastSavedSecond moves to the new position so the
                // jumped span is not reported.
                playPositionMs = videoPlayView.getCurrentPosition();
                lastSavedSecond = playPositionMs / 1000;
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.seekTo(Long.valueOf(videoPlayView.getCurrentPosition()));
                    danmakuView.resume();
                }
                updatePlayButton(true);
            } else {
                Log.e("dayin", "----=stop------" + lastSavedSecond + "-----" + (playPositionMs /
                        1000));

                // On pause, the span watched up to now is reported before the scroll seek changes
                // position.
                if (lastSavedSecond < playPositionMs / 1000){
                    playPresenter.reportPlayedRange(lastSavedSecond, playPositionMs / 1000);
                }
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.pause();
                }
                updatePlayButton(false);
            }

        }
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent headsetReceverEvent) {
        // Pauses when the headset event reports a false state.
        if (headsetReceverEvent != null && !headsetReceverEvent.isEventState()) {
            videoPlayView.pause();
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
            updatePlayButton(false);
        }
    }

    @Subscribe
    public void onEvent(PhoneReceiverEvent phoneReceiverEvent) {
        // Pauses when the phone event reports a true state.
        if (phoneReceiverEvent != null && phoneReceiverEvent.isEventState()) {
            videoPlayView.pause();
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
            updatePlayButton(false);
        }
    }

    /**
     * With base "B" and csId "7" the URL becomes "B/7/7.index?version=0", saved as 7.index under
     * the danmaku folder's 7/ directory; success continues in loadMetaFiles.
     */
    private void downloadDanmakuIndex(String menberId) {
        if (!TextUtils.isEmpty(menberId)) {

            menberId = menberId + "/" + csId + "/" + csId + ".index?version=0";
        }
        if (TextUtils.isEmpty(menberId) || danmakuFileRequested) {
            return;
        }
        danmakuFileRequested = true;
        final String filePath = FilePathManager.getVideoDanmakuPath() + csId + "/";
        File dir = new File(filePath + csId + ".index");
        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }
        new FormRequest(menberId, filePath, csId + ".index").setTag(this).execute(new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {
            }

            @Override
            public void onSuccess(Object data) {
                loadMetaFiles();
            }

        });
    }

    private void loadMetaFiles() {
        // Parsing runs on a pool thread; each index entry triggers its own meta download, named by
        // vid and offset under the header timestamp, and the header's version is passed on for
        // parsing.
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                IndexBean bean = DanmakuFileParser.parseIndexFile(FilePathManager.getVideoDanmakuPath() +
                        csId + "/" + csId + ".index");
                if (bean != null && bean.getIndexData() != null) {
                    for (IndexData data : bean.getIndexData()) {
                        downloadMetaFile(damaIndexUrl + "/" + bean.getHeader().getVid
                                        () + "/" +
                                        bean.getHeader().getTimestamp() + "/" + bean.getHeader()
                                        .getVid() + "_" + data.getOffset() + ".meta?ver=" + bean
                                        .getHeader().getTimestamp(),
                                data.getOffset() + "", bean.getHeader().getVer());
                    }
                }
            }
        });
    }


    private void loadMetaDanmaku(final String filePath, final int version) {
        // Also runs on a pool thread; setDanmakuList is posted to the main thread. Index
        // entries whose meta_id has no data are skipped, and a file with no usable entries changes
        // nothing.
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {

                MetaBean meta = DanmakuFileParser.parseMetaFile(filePath, version);
                if (meta == null) return;
                final List<LorrorexDanmakuBean> list = new ArrayList<LorrorexDanmakuBean>();
                List<MetaIndex> indexs = meta.getIndexList();
                for (MetaIndex index : indexs) {
                    LorrorexDanmakuBean danmaku = new LorrorexDanmakuBean();
                    MetaData data = meta.getDataMap().get(index.getMeta_id() + "");
                    if (data != null) {
                        //设置弹幕时间
                        danmaku.chat_time = (int) index.getTimestamp();
                        danmaku.content = data.getMeta_body();
                        danmaku.setUserId(index.getUser_id() + "");
                        danmaku.setRole((int) index.getUser_role() + "");
                        list.add(danmaku);
                    }
                }
                // Only non-empty results reach setDanmakuList, which runs on the main thread where
                // the views live.
                if (list.size() > 0) {
                    CourserApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            setDanmakuList(list);
                        }
                    });
                }
            }
        });
    }


    /**
     * Downloads one meta file next to the index as csId_offset.meta; failures are ignored, success
     * hands the path and version to loadMetaDanmaku.
     */
    private void downloadMetaFile(String menberId, final String offset, final int version) {
        final String filePath = FilePathManager.getVideoDanmakuPath() + csId + "/";
        final File meta = new File(filePath + csId + "_" + offset + ".meta");
        if (!meta.getParentFile().exists()) {
            meta.getParentFile().mkdirs();
        }
        new FormRequest(menberId, filePath, csId + "_" + offset + ".meta")
                .setTag(this).execute(new BaseDataCallback() {
            @Override
            public void onFailure(Object data) {
            }

            @Override
            public void onSuccess(Object data) {
                loadMetaDanmaku(filePath + csId + "_" + offset + ".meta", version);
            }

        });
    }

    private void initDanmaku() {
        danmakuSwitchImage.setOnClickListener(this);
        // Applied once at startup with the default true, so the switch icon and views start in the
        // enabled state.
        setBarrageVisible(danmakuEnabled);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Type 1 is right-to-left scrolling in the library's numbering, capped at eight rows;
        // types 1 and 5 get overlap prevention.
        maxLinesPair.put(1, 8); // 滚动弹幕最大显示8行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy listener = new master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            }


            @Override
            public void releaseResource(BaseDanmaku danmaku) {
            }
        };

        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        // Style 1 with a 2 dp parameter, duplicate merging off, threefold scroll speed factor,
        // 1.2x text scale and spanned-text caching.
        danmakuContext.setDanmakuStyle(1, new float[]{DisplayUtils.dpToPx
                (this, 1) * 2})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(3f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), listener)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        danmakuContext.getDisplayer().setSize(screenWidth, screenHeight);


        // The FPS overlay follows the debug flag.
        boolean show = FeatureFlags.DANMAKU_DEBUG;
        danmakuView.showFPS(show);
        danmakuView.enableDanmakuDrawingCache(true);
        // Draws the danmaku surface above the video surface.
        danmakuView.setZOrderOnTop(true);
        danmakuView.setCallback(danmakuCallback);
        danmakuList = new LinkedList<>();
        setupDanmakuParser();
    }

    private void setBarrageVisible(boolean show) {
        if (show) {
            CourserApplication.getAnalytics().onEvent("Video_OpenBarrage");
            danmakuSwitchImage.setImageResource(R.drawable
                    .videolive_barrage_seletor);
            danmakuView.setVisibility(View.VISIBLE);
            danmakuSendContainer.setVisibility(View.VISIBLE);
        } else {
            CourserApplication.getAnalytics().onEvent("Video_CloseBarrage");
            danmakuSwitchImage.setImageResource(R.drawable
                    .videolive_barrageclosed_seletor);
            danmakuView.setVisibility(View.GONE);
            danmakuSendContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Prepares with a parser that yields no items; all danmaku are added live later through
     * addDanmaku.
     */
    private void setupDanmakuParser() {
        danmakuView.prepare(new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return createEmptyDanmakus();
            }

            protected master.flame.danmaku.danmaku.model.android.Danmakus createEmptyDanmakus() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        }, danmakuContext);
    }


    /**
     * 设置弹幕列表
     *
     * @param list
     */
    public void setDanmakuList(List<LorrorexDanmakuBean> list) {
        this.danmakuList = list;
        // Groups runs of equal chat_time by second; times 5, 5, 6 give "5" holding two items and
        // "6" holding one. Each run holds at most 31 items, and a later run with the same time
        // replaces an earlier one in the map.
        if (list != null && list.size() > 0 && danmakuByTime != null) {
            int userTime = list.get(0).chat_time;
            List<LorrorexDanmakuBean> moduleList = new ArrayList<LorrorexDanmakuBean>();
            for (LorrorexDanmakuBean bean : list) {
                if (bean.chat_time == userTime) {
                    if (moduleList.size() <= 30) {
                        moduleList.add(bean);
                    }
                } else {
                    danmakuByTime.put(userTime + "", moduleList);
                    moduleList = new ArrayList<LorrorexDanmakuBean>();
                    userTime = bean.chat_time;
                    moduleList.add(bean);
                }
            }
            // Stores the final run, whose time equals the last entry's.
            danmakuByTime.put(list.get(list.size() - 1).chat_time + "", moduleList);
        }

        // Resyncs the danmaku clock to the video when new comments arrive during playback.
        if (list != null && list.size() > 0) {
            if (danmakuView != null && danmakuView.isPrepared()) {
                if (danmakuView != null && videoPlayView.isPlaying()) {
                    danmakuView.seekTo(Long.valueOf(videoPlayView.getCurrentPosition()));
                }
            }
        }
    }

    /**
     * Role "1" is drawn as a teacher in red, and comments whose sender matches the logged-in leid
     * get a border; each is scheduled 1000 to 1500 ms after the current danmaku time.
     */
    private void showDanmaku(LorrorexDanmakuBean danmakuShow) {
        if (danmakuView == null) {
            return;
        }

        if (danmakuShow != null) {
            boolean isTeacher = false;
            String sendId = "";
            if (danmakuShow.getRole() != null) {
                isTeacher = danmakuShow.getRole().equals("1");
            }
            if (danmakuShow.getUserId() != null) {
                sendId = danmakuShow.getUserId();
            }

            double random = Math.random() * 500 + 1000;

            String id = "";
            UserInfoDetail info = Session.initInstance().getUserInfo();
            if (info != null) {
                id = info.leid;
            }

            if (TextUtils.isEmpty(sendId)) {
                addDanmakuItem(danmakuShow.content + "", isTeacher, danmakuView
                        .getCurrentTime() + (int) random, false);

            } else {
                if (sendId.equals(id)) {
                    addDanmakuItem(danmakuShow.content + "", isTeacher, danmakuView
                            .getCurrentTime() + (int) random, true);

                } else {
                    addDanmakuItem(danmakuShow.content + "", isTeacher, danmakuView
                            .getCurrentTime() + (int) random, false);

                }
            }


        }
    }

    /**
     * Creates a type 1 (scrolling) danmaku; returns without adding when the context or view is
     * gone, content is empty, or the factory yields nothing.
     */
    public void addDanmakuItem(String content, boolean isTeacher, long msTime, boolean isMe) {
        if (danmakuContext == null || danmakuView == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }

        if (content.length() > DANMAKU_COUNT_PER_LINE) {// 每行显示20个字
            // Splits long content into 20-character lines: 45 characters give 3 lines of 20, 20
            // and 5; exactly 40 give 2.
            int page = (content.length() % DANMAKU_COUNT_PER_LINE) == 0 ? (content.length() /
                    DANMAKU_COUNT_PER_LINE) : (content.length() / DANMAKU_COUNT_PER_LINE + 1);

            String[] arr = new String[page];
            for (int j = 0; j < arr.length; j++) {
                if (j == arr.length - 1) {
                    arr[j] = content.substring(j * DANMAKU_COUNT_PER_LINE);
                } else {
                    arr[j] = content.substring(j * DANMAKU_COUNT_PER_LINE, (j + 1) *
                            DANMAKU_COUNT_PER_LINE);
                }
            }
            danmaku.lines = arr;
        } else {
            danmaku.text = content;
        }
        danmaku.padding = 10;
        danmaku.priority = 0;
        danmaku.isLive = true;
        if (isMe) {
            danmaku.borderColor = getResources().getColor(R.color.cl_0099ff);
        }
        // An msTime of -1 means half a second after the current danmaku time.
        if (msTime == -1) {
            danmaku.setTime(danmakuView.getCurrentTime() + 500);
        } else {
            danmaku.setTime(msTime);
        }
        danmaku.textSize = DisplayUtils.dpToPx(this, 16);
        danmaku.textColor = isTeacher ? Color.RED : Color.WHITE;
        danmaku.textShadowColor = 0xcc000000;
        if (danmakuView != null) {
            danmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * Restarts playback and danmaku whenever the activity becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (videoPlayView != null) {
            videoPlayView.start();
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.resume();
            }
            updatePlayButton(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayView != null) {
            videoPlayView.pause();
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
            updatePlayButton(false);
        }


    }

    /**
     * Restores the player, re-applies any speed other than 1x, refreshes the user mark, and if the
     * video is not playing seeks to playPositionMs and starts it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        acquireWakeLock();

        if (videoPlayView != null) {
            videoPlayView.restorePlayer();
            videoPlayView.refreshGestureState();

            if (speedChangeView != null) {
                double value = speedChangeView.getCurrentSpeed();
                if (videoPlayView.getPlayer() != null) {
                    if (value != 1) {
                        videoPlayView.getPlayer().setSpeed(Float.parseFloat(String.valueOf(value)));
                    }
                }
            }

            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.resume();
            }
        }

        refreshUserMark(markBitCount);

        if (!videoPlayView.isPlaying()) {
            videoPlayView.seekTo(playPositionMs);
            videoPlayView.start();
            danmakuView.resume();
            updatePlayButton(true);
            CourserApplication.getAnalytics().onEvent("Video_StartPlay");
        }

    }

    /**
     * Pausing here pairs with the restart in onResume; the wake lock is released so the screen may
     * sleep.
     */
    @Override
    protected void onPause() {
        super.onPause();

        releaseWakeLock();

        if (videoPlayView != null) {
            videoPlayView.pause();
            updatePlayButton(false);
        }
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Announces PlayFinishEvent, unregisters from EventBus, sends the last played range and
     * heartbeat, saves the position in seconds, stops the timer and releases the danmaku view;
     * nulling danmakuView makes later null checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (eyeCareDialog != null && eyeCareDialog.isShowing()) {
            eyeCareDialog.dismiss();
        }


        CourserApplication.getAnalytics().onEvent("Video_Quit");
        EventBus.getDefault().post(PlayFinishEvent.build(VideoPlayActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        Log.e("dayin", "----=des------" + lastSavedSecond + "-----" + (playPositionMs / 1000));

        if (lastSavedSecond < playPositionMs / 1000){
            playPresenter.reportPlayedRange(lastSavedSecond, playPositionMs / 1000);
            lastSavedSecond = playPositionMs / 1000;
        }

        if (authUserData != null && authUserData.rpbd != null) {
            playPresenter.sendHeartbeat(Long.parseLong(csId), prid, authUserData.rpbd.sn, trid);
        }

        if (playPresenter != null) {
            playPresenter.savePlayPosition(csId, playPositionMs / 1000);
        }

        if (videoPlayView != null) {
            videoPlayView.pause();
            stopProgressTimer();
        }
        if (danmakuView != null) {
            danmakuView.removeAllDanmakus(true);
            danmakuView.release();
            danmakuView = null;
        }
        studyRecorder.recordPlay(csId);
    }

    /**
     * Wraps the auth result with tsrp set to the current time before starting playback.
     */
    @Override
    public void onVideoAuthLoaded(TapedVideoAuth info, int startPosition, String
            url) {
        AuthUserData userData = new AuthUserData();
        userData.tsrp = System.currentTimeMillis();
        userData.rpbd = info;

        startPlayback(userData, startPosition, url);
    }

    public void startPlayback(final AuthUserData userData, final int startPosition, final String
            url) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // && binds tighter than ||, so playback starts at once for a non-null URL not starting
        // with "http", on Wi-Fi, or when mobile playback was allowed before; otherwise a dialog
        // asks.
        if (url != null && !url.startsWith("http") || NetworkUtils.isWifiConnected(this) ||
                SessionState.getInstance().isWifiSwitchOn(this)) {
            authUserData = userData;
            // Seconds from tsrp to now; onVideoAuthLoaded sets tsrp just before, so this is about
            // zero there.
            int time = (int) ((authUserData.tsrp - System.currentTimeMillis()) / 1000);

            String leid = "";
            UserInfoDetail info = Session.initInstance().getUserInfo();
            if (info != null)
                leid = info.leid;
            else leid = AppUtils.getDeviceId(CourserApplication.getAppContext());
            videoPlayView.setAuthParams(authUserData.rpbd.authKey, leid, rsturd,
                    authUserData.rpbd.generateTime + "", authUserData.rpbd.expireTime + "", time);
            videoPlayView.setVideoPath(url);
            // The start point is topicIdPosition in milliseconds if positive, else the presenter's
            // startPosition in seconds; startPosition 75 gives 75000.
            if (topicIdPosition > 0) {
                playPositionMs = (int) topicIdPosition;
            } else {
                playPositionMs = startPosition * 1000;
            }
            lastSavedSecond = playPositionMs / 1000;
            videoPlayView.seekTo(playPositionMs);
            if (danmakuView != null) {
                danmakuView.seekTo(Long.valueOf(playPositionMs));
            }
            downloadDanmakuIndex(damaIndexUrl);

            startProgressTimer();
        } else {
            CustomDialogs.showDialog(this, getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                    "任性观看", "先不观看", new CustomDialog.DialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case RIGHT:
                                    finish();
                                    break;
                                case LEFT:

                                    // Accepting mobile playback stores the choice, then repeats
                                    // the Wi-Fi branch's steps.
                                    SessionState.getInstance().setWifiSwitchOn(true);
                                    authUserData = userData;
                                    int time = (int) ((authUserData.tsrp - System.currentTimeMillis()) / 1000);
                                    String leid = "";
                                    UserInfoDetail info = Session.initInstance().getUserInfo();
                                    if (info != null)
                                        leid = info.leid;
                                    else leid = AppUtils.getDeviceId(CourserApplication.getAppContext());
                                    videoPlayView.setAuthParams(authUserData.rpbd.authKey, leid,
                                            rsturd, authUserData.rpbd.generateTime + "", authUserData
                                                    .rpbd.expireTime + "", time);
                                    videoPlayView.setVideoPath(url);
                                    if (topicIdPosition > 0) {
                                        playPositionMs = (int) topicIdPosition;
                                    } else {
                                        playPositionMs = startPosition * 1000;
                                    }
                                    lastSavedSecond = playPositionMs / 1000;
                                    videoPlayView.seekTo(playPositionMs);
                                    if (danmakuView != null) {
                                        danmakuView.seekTo(Long.valueOf(playPositionMs));
                                    }
                                    downloadDanmakuIndex(damaIndexUrl);

                                    startProgressTimer();
                                    break;
                                default:
                                    finish();

                                    break;
                            }
                        }
                    });
        }

        // Runs straight away, even while the mobile-data dialog is still waiting for an answer.
        playPresenter.onVideoAuthHandled();
    }

    /**
     * Plays a plain URL from topicIdPosition or 0 and hides the screenshot controls, which need
     * the authorized flow's course data.
     */
    public void playVideoPath(final String url) {
        videoPlayView.setVideoPath(url);
        if (topicIdPosition > 0) {
            playPositionMs = (int) topicIdPosition;
        } else {
            playPositionMs = 0;
        }
        lastSavedSecond = playPositionMs / 1000;
        videoPlayView.seekTo(playPositionMs);
        cutImage.setVisibility(View.GONE);
        cutTipImage.setVisibility(View.GONE);
        startProgressTimer();
    }

    @Override
    public void onVideoAuthFailed(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // An empty message means the request itself failed, so a generic network toast is shown;
        // the player closes either way.
        if (TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(this, "网络连接失败，请检查您的网络设置",
                    ToastManager.TOAST_TYPE.ERROR);

        } else {
            ToastManager.getInstance().showToastCenter(this, msg, ToastManager.TOAST_TYPE.ERROR);
        }
        finish();
    }

    /**
     * Clears the input and shows the sent text at once with the sender's own id, so it gets the
     * own-comment border; marking it added has no effect on the map built from files.
     */
    @Override
    public void onDanmakuSent(String msg) {
        messageEdit.setText("");
        LorrorexDanmakuBean danmakuShow = new LorrorexDanmakuBean();
        danmakuShow.content = msg + "";
        danmakuShow.chat_time = (int) (System.currentTimeMillis() / 1000);
        String userId = "";
        int userRole = 0;
        UserInfoDetail info = Session.initInstance().getUserInfo();
        if (info != null) {
            userId = info.leid;
            userRole = info.utp;
        }
        danmakuShow.setRole(userRole + "");
        danmakuShow.setUserId(userId);
        showDanmaku(danmakuShow);
        danmakuShow.setAdded(true);
    }

    @Override
    public void onNetworkError() {
        ToastManager.getInstance().showToastCenter(this, "网络错误", ToastManager.TOAST_TYPE
                .ERROR);
    }

    @Override
    public void onErrorNoteCreated(ErrorNoteDetailResponseData res) {
        if (res != null && res.getRpbd() != null && res.rpco == 200) {
            // The screenshot button comes back with the same visibility as the speed selector,
            // which tracks whether the bars are shown.
            cutImage.setVisibility(speedChangeView.getVisibility());
        }
    }

    @Override
    public void onErrorNoteCreateFailed(ErrorNoteDetailResponseData error) {
        if (error == null || TextUtils.isEmpty(error.msg)) {
            ToastManager.getInstance().showToastCenter(this, "网络不给力", ToastManager.TOAST_TYPE
                    .ERROR);
        }
        cutImage.setVisibility(speedChangeView.getVisibility());
    }

    @Override
    public void onWrongTopicTagsLoaded(WrongTopicTagsBean error) {
        if (error != null && error.rpbd != null && error.rpbd.types != null) {
            this.wrongTopicTags = error;
        }
    }

    @Override
    public void onWrongTopicTagsFailed(WrongTopicTagsBean error) {
    }

    @Override
    public void onScreenshotUploaded(List<WrongTopicTagsBean.Types> selectedTags, ErrorNoteUploadedFile uploadError) {
        // Only the first uploaded file becomes the note's screenshot, tied to the current position
        // in milliseconds.
        if (uploadError != null && uploadError.getRpbd() != null && uploadError.getRpbd().size() >
                0) {
            cutImage.setVisibility(speedChangeView.getVisibility());
            ToastManager.getInstance().showToast("标记成功");
            ErrorNoteCreateRequestBean.ScreenshotsBean screenshotsBean = new
                    ErrorNoteCreateRequestBean.ScreenshotsBean();
            screenshotsBean.setImageUrl(uploadError.getRpbd().get(0).getUrl());
            screenshotsBean.setShotIndex(1);
            screenshotsBean.setThumbnailUrl(uploadError.getRpbd().get(0).getThumbnailUrl());
            playPresenter.createErrorNote(false, rsturd, "1", subjectId, csId, "VIDEO", "",
                    videoPlayView.getCurrentPosition(), trid + "", selectedTags, authToken, "1",
                    prid + "", screenshotsBean);
        }
    }

    @Override
    public void onScreenshotUploadFailed(List<WrongTopicTagsBean.Types> selectedTags, ErrorNoteUploadedFile uploadError) {
        cutImage.setVisibility(speedChangeView.getVisibility());
    }

    /**
     * A successful relocation leaves relocation mode and reloads the anchors for normal chapter
     * markers.
     */
    @Override
    public void onRelocateSuccess(WrongTopicRelocationBean resetData) {
        resetContainer.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        danmakuSendContainer.setVisibility(View.VISIBLE);
        ToastManager.getInstance().showToast("重新定位成功");
        fromLive = false;
        hotPointParent.dismissPopup();
        playPresenter.loadCourseAnchors(csId);
    }

    @Override
    public void onRelocateFailed(WrongTopicRelocationBean relocationBean) {
        if (relocationBean != null && !TextUtils.isEmpty(relocationBean.msg)) {
            ToastManager.getInstance().showToastCenter(this, relocationBean.msg, ToastManager
                    .TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(this, R.string.no_internet_available,
                    ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onCourseAnchorsLoaded(WrongTopicCourseAnchorsBean actionData) {
        if (actionData != null && actionData.rpco == 200
                && actionData.rpbd != null
                ) {
            List<CourseChapter> list = new ArrayList<CourseChapter>();
            for (int i = 0; i < actionData.rpbd.size(); i++) {
                CourseChapter chapter = new CourseChapter();
                // Anchor shot times are milliseconds; 95000 becomes marker second 95, and each
                // marker gets the current duration.
                chapter.anchor_time = actionData.rpbd.get(i).shotTime / 1000;
                chapter.anchor_title = "标题" + i;
                chapter.duration = videoPlayView.getDuration();
                list.add(chapter);
            }
            setChapters(list, false);
        }
    }

    @Override
    public void onCourseAnchorsFailed(WrongTopicCourseAnchorsBean actionData) {
    }


    /**
     * Cancels any earlier timer, then ticks every second for Integer.MAX_VALUE ms, about 24.8
     * days, so it effectively runs until stopProgressTimer.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new CountDownTimer(Integer.MAX_VALUE, 1000l) {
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

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void initProgressHandler() {
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Returning inside the try also skips the maxPositionMs and progress updates
                    // after it.
                    if (!videoPlayView.isInPlaybackState()) {
                        return;
                    }
                    playPositionMs = videoPlayView.getCurrentPosition();
                    durationMs = videoPlayView.getDuration();
                    // Builds markers once the duration is known: in relocation mode one marker at
                    // the start point, else anchors are requested when a topicId is present.
                    if (durationMs > 0 && chapterPending) {
                        if (fromLive) {
                            List<CourseChapter> list = new ArrayList<CourseChapter>();
                            CourseChapter chapter = new CourseChapter();
                            if (topicIdPosition < durationMs && topicIdPosition > 0) {
                                chapter.anchor_time = topicIdPosition / 1000;
                            } else {
                                chapter.anchor_time = 1;
                                // A start point outside (0, durationMs) puts the marker at second
                                // 1 and shows the clipped-video toast once.
                                if (trimToastPending) {
                                    ToastManager.getInstance().showLongToast("视频已剪辑，请重新定位时间");
                                    trimToastPending = false;
                                }
                            }
                            chapter.anchor_title = "标题";
                            chapter.duration = durationMs;
                            list.add(chapter);
                            setChapters(list, true);
                        } else if (!TextUtils.isEmpty(topicId) && !fromLive) {
                            playPresenter.loadCourseAnchors(csId);
                        }
                        hotPointParent.setTotalDuration(durationMs);
                        chapterPending = false;
                    }

                    // Every 30th tick reports the unreported span and a heartbeat when auth data
                    // exists.
                    if (++tickCount % 30 == 0) {
                        Log.e("dayin", "----=handler------" + lastSavedSecond + "-----" +
                                (playPositionMs / 1000));

                        if (lastSavedSecond < playPositionMs / 1000){
                            playPresenter.reportPlayedRange(lastSavedSecond, playPositionMs / 1000);
                            lastSavedSecond = playPositionMs / 1000;
                        }
                        if (authUserData != null && authUserData.rpbd != null) {
                            playPresenter.sendHeartbeat(Long.parseLong(csId), prid, authUserData.rpbd.sn,
                                    trid);
                        }
                        tickCount = 0;
                    }
                    if (videoPlayView != null && videoPlayView.isPlaying()) {
                        // Pauses at 2400 playing ticks; the dialog's exit closes the player and
                        // cancel resumes it.
                        if (++eyeCareTickCount % 2400 == 0) {
                            videoPlayView.pause();
                            if (eyeCareDialog == null) {
                                eyeCareDialog =
                                        CustomDialogs.showEyeCareNoteDialog(VideoPlayActivity.this, new EyeCareNoteView.OnEyeCareListener() {
                                            @Override
                                            public void onExit() {
                                                finish();
                                            }

                                            @Override
                                            public void onCancel() {
                                                videoPlayView.start();
                                            }
                                        });
                            }
                            // The dialog is shown only when eye_care_switch is set.
                            if ((Boolean) PreferenceHelper.get(VideoPlayActivity.this, "eye_care_switch", false)) {
                                eyeCareDialog.show();
                            }

                            eyeCareTickCount = 0;
                        }
                    }
                } catch (Exception e) {
                    if(MyLogger.isDebug){
                        e.printStackTrace();
                    }
                }

                maxPositionMs = maxPositionMs < playPositionMs ? playPositionMs : maxPositionMs;
                // During a gesture seek the player view drives the position texts, so the tick
                // leaves them alone.
                if (!videoPlayView.isGestureSeeking()) {
                    updateProgress();
                }
            }
        };
    }

    /**
     * Sets the bar from long arithmetic, e.g. max 1000, position 30000 and duration 120000 give
     * 250, updates both time texts, and fires each not-yet-added danmaku for the current second
     * once while the danmaku view runs.
     */
    public void updateProgress() {
        if (durationMs > 0) {
            long totalProgress = (long) progressSeekBar.getMax();
            long startProgress = playPositionMs;
            long totalDuration = durationMs;
            long progress = (totalProgress * startProgress / totalDuration);

            durationText.setText(TimeFormatter.format(playPositionMs));
            progressText.setText(String.format(PROG_FORMAT, TimeFormatter.format(playPositionMs),
                    TimeFormatter.format(durationMs)));
            if(progressSeekBar != null && !userDraggingSeek){
                progressSeekBar.setProgress((int) progress);
            }

            if (danmakuByTime != null && danmakuEnabled && !(danmakuView.isPaused())) {
                List<LorrorexDanmakuBean> list = danmakuByTime.get(playPositionMs / 1000 + "");
                if (list != null) {
                    for (LorrorexDanmakuBean bean : list) {
                        if (!bean.isAdded()) {
                            showDanmaku(bean);
                            bean.setAdded(true);
                        }
                    }
                }
            }
        } else {
            durationText.setText(TIME_STANDARD);
            progressText.setText(PROG_STANDARD);
            if (progressSeekBar != null) {
                progressSeekBar.setProgress(0);
            }
        }
    }

    /**
     * Fills the bar to max and shows duration over duration; needs durationMs above 0, since it
     * divides by it.
     */
    public void showFinishedProgress() {
        long totalProgress = (long) progressSeekBar.getMax();
        long startProgress = durationMs;
        long totalDuration = durationMs;
        long progress = (totalProgress * startProgress / totalDuration);
        durationText.setText(TimeFormatter.format(durationMs));
        progressText.setText(String.format(PROG_FORMAT, TimeFormatter.format
                (durationMs), TimeFormatter.format(durationMs)));
        if(progressSeekBar!=null && !userDraggingSeek){
            progressSeekBar.setProgress((int) progress);
        }
    }

    /**
     * Shows a drag target in milliseconds without moving the player.
     */
    public void updateProgressTime(int progress) {
        durationText.setText(TimeFormatter.format(progress));
        progressText.setText(String.format(PROG_FORMAT, TimeFormatter.format
                (progress), TimeFormatter.format(durationMs)));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_landscape:
                CourserApplication.getAnalytics().onEvent("Video_SendBarrage");
                hideKeyboard();
                hideExpressionPanel();
                expressionButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
                // Sending needs a login; the presenter gets the text, position in milliseconds and
                // course id, and answers through onDanmakuSent.
                if (Session.initInstance().isLogin()) {
                    String msg = messageEdit.getText().toString();
                    playPresenter.sendDanmaku(msg, playPositionMs, csId);
                } else {
                    CustomDialogs.showDialog(this, "登录以后才可以操作哦！", "取消", "登录",
                            new CustomDialog.DialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                    switch (dialogButton) {
                                        case RIGHT: {
                                            ViewUtility.skipToUserLoginActivity(VideoPlayActivity.this);
                                        }
                                        break;
                                    }
                                }
                            });
                }
                break;
            // Takes a screenshot for an error note after login; when tags are loaded the user
            // picks one first, and cancelling uploads with no tag.
            case R.id.imgCut: {
                resetControlsView();
                if (Session.initInstance().isLogin()) {
                    if (wrongTopicTags != null && wrongTopicTags.rpbd != null && wrongTopicTags
                            .rpbd.types != null) {
                        CustomDialogs.showSignDialog(wrongTopicTags, this, new DialogSignView.SignListener() {

                            @Override
                            public void onSignSelected(int position, String name) {
                                List<WrongTopicTagsBean.Types> selectedTags = new
                                        ArrayList<WrongTopicTagsBean.Types>();
                                selectedTags.add(wrongTopicTags.rpbd.types.get(position));
                                List<File> files = new ArrayList<File>();
                                // A null screenshot skips the upload; otherwise the saved file, if
                                // any, is uploaded with the chosen tags and the reply arrives in
                                // onScreenshotUploaded or onScreenshotUploadFailed.
                                Bitmap bitmap = videoPlayView.getScreenshot();
                                if (bitmap != null) {
                                    File file = saveBitmapToFile(bitmap, FilePathManager
                                            .getImagePath() + System.currentTimeMillis()
                                            + ".jpg");
                                    if (file != null) {
                                        files.add(file);
                                    }
                                    playPresenter.uploadScreenshots(selectedTags, files);
                                } else {
                                    cutImage.setVisibility(speedChangeView.getVisibility());
                                }
                                cutImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {
                                List<WrongTopicTagsBean.Types> selectedTags = new
                                        ArrayList<WrongTopicTagsBean.Types>();
                                List<File> files = new ArrayList<File>();
                                Bitmap bitmap = videoPlayView.getScreenshot();
                                if (bitmap != null) {
                                    File file = saveBitmapToFile(bitmap, FilePathManager
                                            .getImagePath() + System.currentTimeMillis()
                                            + ".jpg");
                                    if (file != null) {
                                        files.add(file);
                                    }
                                    playPresenter.uploadScreenshots(selectedTags, files);
                                } else {
                                    cutImage.setVisibility(speedChangeView.getVisibility());
                                }
                                cutImage.setVisibility(View.GONE);
                            }
                        }).show();
                    } else {
                        List<WrongTopicTagsBean.Types> selectedTags = new ArrayList<WrongTopicTagsBean.Types>();
                        List<File> files = new ArrayList<File>();
                        Bitmap bitmap = videoPlayView.getScreenshot();
                        if (bitmap != null) {
                            File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                            if (file != null) {
                                files.add(file);
                            }
                            playPresenter.uploadScreenshots(selectedTags, files);
                        } else {
                            cutImage.setVisibility(speedChangeView.getVisibility());
                        }
                        cutImage.setVisibility(View.GONE);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(this, "请先登录", ToastManager
                            .TOAST_TYPE.ATTENTION);
                }

            }
            break;
            case R.id.imgCutTip: {
                cutTipImage.setVisibility(View.GONE);
                PreferenceHelper.put(this, "hideWrongTopicTip", true);
            }
            break;
            case R.id.imgReplay:
                CourserApplication.getAnalytics().onEvent("Video_Replay");
                setPlayerChromeVisible(false);
                // Replay restarts the reported range from second 0.
                lastSavedSecond = 0;
                videoPlayView.start();
                danmakuView.resume();
                updatePlayButton(true);
                break;
            case R.id.iv_show_danmaku_switch:
                // Toggles danmaku display and sending, and tells the marker bar.
                danmakuEnabled = !danmakuEnabled;
                setBarrageVisible(danmakuEnabled);
                if (hotPointParent != null) {
                    hotPointParent.setDanmaku(danmakuEnabled);
                    hotPointParent.dismissPopup();
                }
                break;

            case R.id.video_player_back_btn_container:
            case R.id.video_player_back_btn:
                if (videoPlayView != null) {
                    videoPlayView.pause();
                }
                finish();
                break;
            // Toggles playback; danmaku and the icon follow.
            case R.id.video_player_controll_play_btn:
                setPlayerChromeVisible(false);

                if (videoPlayView.isPlaying()) {
                    videoPlayView.pause();
                    danmakuView.pause();
                    updatePlayButton(false);
                    CourserApplication.getAnalytics().onEvent("Video_Pause");
                } else {
                    videoPlayView.start();
                    danmakuView.resume();
                    updatePlayButton(true);
                    CourserApplication.getAnalytics().onEvent("Video_StartPlay");
                }
                break;
        }
SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passes the bitmap through RoleUtils.processBitmap and writes it as JPEG at quality 100;
     * returns null when processing yields null, the file cannot be opened, or writing throws, and
     * otherwise returns the File.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String fileName) {
        bitmap = RoleUtils.processBitmap(bitmap);
        if (bitmap == null) {
            return null;
        }
        File file = new File(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True means the end-of-play view: replay for the authorized flow, the try-see panel for a
     * plain URL, with the speed, screenshot and bottom bars hidden; false restores the normal
     * controls.
     */
    public void setPlayerChromeVisible(boolean isPlaying) {
        if (isPlaying) {
            if (TextUtils.isEmpty(simpleVideoUrl)) {
                trySeeOverView.setVisibility(View.GONE);
                replayImage.setVisibility(View.VISIBLE);
            } else {
                trySeeOverView.setVisibility(View.VISIBLE);
                replayImage.setVisibility(View.GONE);
            }
            speedChangeView.setVisibility(View.GONE);
            cutImage.setVisibility(View.GONE);
            tabBar.setVisibility(View.GONE);

        } else {
            trySeeOverView.setVisibility(View.GONE);
            replayImage.setVisibility(View.GONE);
            speedChangeView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(simpleVideoUrl)) {
                cutImage.setVisibility(View.VISIBLE);
            }
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
        finish();
    }

    ImageButton playButton;

    void updatePlayButton(boolean isPlay) {
        if (isPlay) {
            playButton.setImageResource(R.drawable.sliderbar_pause_btn_selector);
        } else {
            playButton.setImageResource(R.drawable.sliderbar_play_btn_selector);
        }
    }

    /**
     * Null or empty lists are ignored so existing markers stay.
     */
    public void setChapters(List<CourseChapter> chapterList, boolean needClean) {
        if (chapterList != null && chapterList.size() > 0) {
            hotPointParent.setChapters(chapterList, needClean);
        }
    }

    /**
     * Seeks video and danmaku to the marker's second times 1000; in relocation mode the popup
     * stays open.
     */
    @Override
    public void onChapterClick(CourseChapter chapter) {
        if (videoPlayView != null) {
            videoPlayView.seekTo((int) chapter.anchor_time * 1000);
            if (!fromLive) {
                hotPointParent.dismissPopup();
            }
            if (danmakuView != null) {
                danmakuView.seekTo(Long.valueOf(chapter.anchor_time * 1000));
            }
        }
    }

    @Override
    public void onChapterShow(CourseChapter chapter) {
    }
}
