/*
 * Hosts a video player on a SurfaceView and wraps it with a control bar, a seek bar with chapter
 * anchors, gesture seeking and volume, fullscreen switching, an ending guide, a recommend overlay,
 * try-see tips, a moving watermark and a comment (danmaku) layer with a landscape send bar.
 * setVideo or playVideo bind a source, and openPlayer prepares it asynchronously. preparedListener
 * then seeks to currentPosition, and seekCompleteListener starts playback. While playing, a
 * one-second CountDownTimer copies the player position into currentPosition and redraws the
 * progress and the ending guide. The flags isPrepared, isPlayRequested and isCompleted are shared
 * by every path, and visible UI changes go through updateState and applyUiVisibility.
 * releasePlayer detaches listeners and frees the old player on a pool thread, and EventBus events
 * received while attached drive seeks and pauses from outside.
 */
package com.lorrorex.courser.view.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.api.RequestHelper;
import com.lorrorex.courser.bean.DownloadInfo;
import com.lorrorex.courser.bean.LoadDanmakuFileEvent;
import com.lorrorex.courser.bean.MainActionEvent;
import com.lorrorex.courser.bean.UpdateMainCourseSendMsgUIEvent;
import com.lorrorex.courser.bean.VideoPlayChangeProgressEvent;
import com.lorrorex.courser.bean.VideoPlayProgressEvent;
import com.lorrorex.courser.bean.VisibleHideEvent;
import com.lorrorex.courser.config.FeatureFlags;
import com.lorrorex.courser.download.DownloadRepository;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.bean.player.CourseChapter;
import com.lorrorex.courser.model.contact.LorrorexDanmakuBean;
import com.lorrorex.courser.model.contact.LorrorexDanmuContentBean;
import com.lorrorex.courser.model.contact.PlayerConfig;
import com.lorrorex.courser.model.contact.TrySeePreviewOption;
import com.lorrorex.courser.model.contact.UserProfile;
import com.lorrorex.courser.util.DateTimeUtils;
import com.lorrorex.courser.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.util.ImageRender;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.util.OnlineConfig;
import com.lorrorex.courser.util.ParamsUtil;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.util.ViewUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.player.view.AutoMoveTextView;
import com.lorrorex.courser.view.videolive.HudOverlay;
import com.lorrorex.courser.view.videolive.MarkGridView;
import com.lorrorex.courser.view.videolive.TrySeeOverView;
import com.lorrorex.courser.view.videolive.VideoHaltFeedbackView;
import com.lorrorex.courser.view.videolive.VideoPlaySpeedChangeView;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.player.view.MyEditView;
import app.obveren.res.core.PlayerFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放窗体.
 */
public class VideoPlayView extends RelativeLayout implements View.OnClickListener, HotPointParent.OnChapterListener {
    /**
     * 视频封面视图
     */
    ImageView coverView;
    /**
     * 视频所属课程
     */
    Course selectedCourse;
    /**
     * umeng分享封面
     */
    UMImage umediaImage;
    /**
     * 最后一次离开时是否播放
     */
    boolean resumeOnAttach;
    /**
     * 是否为试看视频
     */
    boolean isTrySee;
    /**
     * 控制栏（进度条，播放暂停等按钮容器）
     */
    View controlBar;
    /**
     * 播放按钮所在容器
     */
    private View playBtnContainer;
    /**
     * 播放按钮（屏幕底部）
     */
    private ImageButton playBtn;
    /**
     * 播放进度条
     */
    PlayerSeekBar seekBar;
    /**
     * 当前时间文本
     */
    TextView currentTimeText;
    /**
     * 标题栏（全屏状态可见）
     */
    View titleBar;
    /**
     * 全屏时标题栏中返回按钮容器
     */
    private View backBtnContainer;
    /**
     * 全屏时标题栏中返回按钮
     */
    private ImageButton backBtn;
    /**
     * 全屏时标题栏中分享按钮容器
     */
    private View shareBtnContainer;
    /**
     * 全屏时标题栏中分享按钮
     */
    private ImageButton shareBtn;
    /**
     * 全屏时标题栏中标题文字
     */
    private TextView titleText;
    /**
     * 控制栏中全屏按钮
     */
    ImageButton fullScreenBtn;
    /**
     * 控制栏中总时间文本
     */
    TextView fullDurationText;
    /**
     * 控制栏中进度描述文本（当前时间+总时间，全屏状态不可见）
     */
    TextView progressText;
    /**
     * 控制栏全屏图标容器
     */
    private View fullScreenContainer;
    /**
     * 屏幕中央播放按钮
     */
    ImageButton centerPlayBtn;
    /**
     * 缓冲进度条
     */
    private View bufferProgress;
    /**
     * 播放热键容器
     */
    HotPointParent hotPointParent;
    /**
     * 手势调节播放进度/音量时要显示的内容容器
     */
    private View gestureContainer;
    /**
     * 手势调节播放进度/音量时要显示的内容图标
     */
    private ImageView gestureIcon;
    /**
     * 手势调节播放进度/音量时要显示的内容文字
     */
    private TextView gestureText;
    /**
     * The active player. It is null until openPlayer creates one and null again after
     * releasePlayer. Calls on it are wrapped in try/catch, and failures are printed only in debug
     * builds.
     */
    IMediaPlayer mediaPlayer;
    /**
     * Keeps the player handed to the background release task until its reset and release finish,
     * and that task sets it back to null. mediaPlayer itself is cleared at once, so a new player
     * can be opened meanwhile.
     */
    IMediaPlayer releasingPlayer;
    /**
     * 无网络提示视图
     */
    private View noNetView;
    /**
     * 播放封面
     */
    private String coverUrl;
    /**
     * 播放开始时间
     */
    private long watchStartMs;
    /**
     * initHandler replaces this each time a player is opened; a Handler built with the no-argument
     * constructor binds to the looper of the calling thread.
     */
    Handler handler;
    /**
     * 播放进度计时器
     */
    private CountDownTimer hideTimer;

    /**
     * toggleFullScreen tells this listener the requested fullscreen value before the local flag
     * flips.
     */
    private OnScreenChangedListener screenChangedListener;

    /**
     * Read by measuring, layout, gesture and visibility code. setFullScreen applies the layout for
     * a value, while toggleFullScreen only flips the flag and notifies the listener.
     */
    boolean isFullScreen;
    /**
     * resumePlayer calls its onPlayStarted on every resume, not just the first start of a video.
     */
    PlayCompletedListener playCompletedListener;
    /**
     * 电源锁
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * 播放时长 单位毫秒
     */
    private int playTotalTime;


    /**
     * Receives the visibility the bar is about to take when a single tap toggles the controls.
     */
    private OnBarVisibleChangedListener barVisibleListener;

    /**
     * 遮罩视图
     */
    private View maskView;
    /**
     * 视频尾部引导视图
     */
    private View endingGuideView;
    /**
     * 视频引导文字
     */
    private TextView guideTextView;
    /**
     * 关闭引导视图
     */
    private View guideCloseView;
    /**
     * 推荐视频视图
     */
    private RecomendVideoView recommendView;
    /**
     * 为true时不再显示推荐视图
     */
    private boolean recommendEnabled;
    /**
     * 引导文字
     */
    private String guideTitle;
    /**
     * 引导跳转链接
     */
    String guideUrl;

    /**
     * 水印视图
     */
    private MarkGridView markGrid;
    /**
     * 水印学号
     */
    AutoMoveTextView watermarkText;
    /**
     * 水印规格
     */
    private Point watermarkSize;
    /**
     * In the non-fullscreen layout the height is this fraction of the width; for example, 1080 px
     * wide gives (int)(1080 * 0.5625) = 607 px.
     */
    private static final double DEFAULT_HEIGHT_RATIO = 9.0 / 16;

    /**
     * Read by onMeasure, computeLayoutParams and onVolumeGesture. A value of zero or less makes
     * them use the parent's measure spec or the coursemain_videoplay_height dimension instead.
     */
    private double heightRatio = DEFAULT_HEIGHT_RATIO;
    /**
     * 试看结束页面
     */
    TrySeeOverView trySeeOverView;
    /**
     * 试看提示文字
     */
    View trySeeTipsView;
    /**
     * 试看提示中的立即购买按钮
     */
    View buyNowBtn;
    /**
     * 试看次数文本
     */
    TextView trySeeTimesText;
    /**
     * Watermark move interval used when the config gives a refresh value of zero or less.
     */
    private static final long ONE_MINUTE_MS = 60 * 1000;
    /**
     * The ending guide may show once the time remaining is between 0 and this many milliseconds.
     */
    private static final int ENDING_WINDOW_MS = 10000;
    /**
     * 卡顿反馈是否已显示过
     */
    private boolean blockWarnShown;
    /**
     * Set when the ending guide appears inside the ending window. It is cleared when playback
     * leaves the window or the player is released, so the guide isn't forced back each tick while
     * the user keeps the control bar up.
     */
    private boolean endingShown = false;
    /**
     * 尾部引导是否被关闭
     */
    boolean endingDismissed;

    static final String TAG = VideoPlayView.class.getSimpleName();
    /**
     * 表情视图
     */
    public ExpressionView expressionView;
    private OnForwardListener forwardListener;

    /**
     * 播放卡顿反馈视图
     */
    VideoHaltFeedbackView haltFeedbackView;
    /**
     * 倍速调节视图
     */
    private VideoPlaySpeedChangeView speedChangeView;
    private HudOverlay hudOverlay;

    /**
     * Set when preparing or playing fails. onPlayerError shows the Error state only while it is
     * set, and setRealVideoId reopens the player for a new source while it is set and play is
     * requested.
     */
    boolean errorOnPrepare = false;

    /**
     * True while the user wants playback running. Listeners check it after preparation and after
     * seeks to choose between resuming and showing Pause, and applyUiVisibility picks the pause or
     * play icon from it.
     */
    boolean isPlayRequested = false;

    /**
     * Ten dp in pixels, written by bindViews on every inflate. It is static, so all instances
     * share the value from the most recent inflate.
     */
    static int marginPx;

    /**
     * Comment text longer than this many characters is split into lines of this length by
     * addDanmaku.
     */
    private static final int DANMAKU_LINE_LENGTH = 20;
    /**
     * 弹幕控件
     */
    DanmakuSurfaceView danmakuView;
    /**
     * 弹幕开关
     */
    private ImageView danmakuSwitchIcon;
    /**
     * 控制器
     */
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    /**
     * 所有的弹幕数据列表
     */
    List<LorrorexDanmakuBean> danmakuData;

    /**
     * Holds the expression panel of the landscape send bar. The expression button shows it, and
     * the keyboard button or refreshRunnable hides it.
     */
    FrameLayout expressionContainerLandscape;
    /**
     * 表情开关
     */
    View expressionBtnLandscape;
    /**
     * 键盘开关
     */
    View keyboardBtnLandscape;

    /**
     * 评论输入框
     */
    MyEditView sendMessageEdit;

    /**
     * Shows how many characters may still be typed, counted down from sendMaxLength.
     */
    TextView lengthHintText;

    private final int MAX_SEND_LENGTH = 100;
    /**
     * Used for both the input LengthFilter and the length check in setExpression, so inserted
     * codes obey the same limit as typing.
     */
    int sendMaxLength = MAX_SEND_LENGTH;
    /**
     * 发送按钮
     */
    Button sendButton;
    /**
     * Set when showKeyboard forces the soft keyboard open. While it is set, hideControls leaves
     * the send bar visible so the user can keep typing.
     */
    public boolean keyboardShown = false;

    List<LorrorexDanmakuBean> danmakuItems;
    InputMethodManager inputMethodManager;

    /**
     * setRealVideoId makes this visible each time it takes a new source.
     */
    View extBtsView;
    /**
     * 横屏时的弹幕发送栏
     */
    LinearLayout expressionBar;

    /**
     * Checks every character of the inserted chunk. If any is a surrogate (half of a character
     * outside the Basic Multilingual Plane) or of type OTHER_SYMBOL, the whole chunk is replaced
     * with nothing, so pasting "ab" followed by such a symbol inserts none of it.
     */
    private InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    if (getContext() != null) {
                        // The toast appears once per rejected chunk, because the loop returns at
                        // the first match.
                        ToastManager.getInstance().showToastCenter(getContext(), "暂不支持此表情显示",
                                ToastManager.TOAST_TYPE.ATTENTION);
                    }
                    return "";
                }
            }
            // Returning null tells the framework to keep the source text as typed.
            return null;
        }
    };

    /**
     * 播放状态枚举
     */
    public static enum PlayState {
        /**
         * 初始状态
         */
        Init,
        /**
         * 加载视频状态
         */
        Loading,
        /**
         * 播放中
         */
        Playing,
        /**
         * 暂停状态
         */
        Pause,
        /**
         * 播放完毕
         */
        Finished,
        /**
         * 错误状态
         */
        Error
    }

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Real screen size captured once in bindViews, in whatever orientation the device had then.
     * Layout code takes the max and min of the two values where orientation matters.
     */
    private int screenWidth;
    private int screenHeight;
    Dialog dialog;

    /**
     * Compared with event keys as a string in the EventBus handlers. setVideo sets it to 0, and
     * reportPlayStat skips negative values.
     */
    int videoId;

    private String playUrl;

    /**
     * Saved position in milliseconds. The timer copies the live position into it each second, and
     * seeks, events and gestures write their targets here before calling seekTo.
     */
    int currentPosition;

    /**
     * Total length in milliseconds; zero means unknown, and progress math then shows zeros instead
     * of dividing.
     */
    int durationMs;

    /**
     * Furthest position seen by the progress timer, reported by reportPlayStat through
     * getMaxProgress.
     */
    int maxProgress;

    AudioManager audioManager;
    /**
     * Music-stream volume read at touch-down; onVolumeGesture offsets from this base.
     */
    int initialVolume;
    /**
     * 播放器视图，负责显示图像
     */
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;

    /**
     * Number of trailing device-id characters the watermark shows for a signed-out user;
     * applyConfig can change it.
     */
    private int osdMaxLength = 10;

    /**
     * The user's comment-layer toggle. It also decides whether the fullscreen send bar may appear.
     */
    private boolean danmakuVisible = true;

    /**
     * 是否显示水印
     */
    boolean osdEnabled = true;

    /**
     * Only the comment switch icon is routed here; the player buttons use clickListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_show_danmaku_switch:
            // The analytics event is reported only when comments are being turned off.
            danmakuVisible = !danmakuVisible;
            if (!danmakuVisible) {
                CourserApplication.getInstance().onEvent("close_bar_btn");
            }
            setDanmakuVisibility(danmakuVisible);
            break;
        default:
            break;
        }
    }

    /**
     * When comments are visible, the send bar appears only in fullscreen before the video
     * finishes. Hiding comments also hides the send bar.
     */
    private void setDanmakuVisibility(boolean isVisible) {
        if (isVisible) {
            danmakuSwitchIcon.setImageResource(R.drawable.videolive_barrage_seletor);
            danmakuView.setVisibility(VISIBLE);
            if (isFullScreen && !isCompleted) {
                expressionBar.setVisibility(VISIBLE);
            } else {
                expressionBar.setVisibility(GONE);
            }
        } else {
            danmakuSwitchIcon.setImageResource(R.drawable.videolive_barrageclosed_seletor);
            danmakuView.setVisibility(GONE);
            expressionBar.setVisibility(GONE);
        }
    }

    /**
     * Texts shown while no duration is known. TIME_FORMAT joins the current time and the total
     * time.
     */
    private static final String ZERO_TIME = "00:00";
    private static final String ZERO_TIME_TOTAL = ZERO_TIME + " / " + ZERO_TIME;
    private static final String TIME_FORMAT = "%s / %s";

    /**
     * 显示错误状态
     */
    public void showError() {
        updateState(PlayState.Error);
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        updateState(PlayState.Loading);
    }

    /**
     * 开始播放（当已经设置url和位置，为外部提供直接播放接口）
     */
    public void startPlayback() {
        // Resumes without a seek. A prepared player starts at once; otherwise playFromPosition
        // opens a player, or posts a Play action when there is no source.
        resumePlayback();
    }

    /**
     * 设置播放前准备动作（当view要加载到界面时，调用此方法）
     *
     * @param url       视频地址
     * @param requested 是否请求播放
     * @param coverUrl  封面地址
     * @param title     标题
     */
    public void setVideo(String url, boolean requested, String coverUrl, String title) {
        // Clears all per-video state before binding the new source. playUrl is set to null so that
        // setRealVideoId below treats url as new, and videoId stays 0 until setVideoId is called.
        isPlayRequested = requested;
        playUrl = null;
        isPrepared = false;
        isCompleted = false;
        videoId = 0;
        this.coverUrl = null;
        currentPosition = 0;
        durationMs = 0;
        isHiddenFlag = false;
        // release current played surface view
        if (surfaceView != null && surfaceView.getParent() != null) {
            ((ViewGroup)surfaceView.getParent()).removeView(surfaceView);
            surfaceView = null;
        }
        // A fresh SurfaceView is built on every call and inserted at index 0, so it sits under the
        // cover, controls and overlays. Its holder gets the same callback and touch listener as
        // the inflated one.
        surfaceView = new SurfaceView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(surfaceView, 0, lp);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(mSurfaceCallback);
        if (Build.VERSION.SDK_INT < 16) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        surfaceView.setOnTouchListener(mOnTouchListener);
        surfaceView.setClickable(true);

        // Shows zeros, since durationMs was just cleared.
        updateProgressDisplay();
        setCoverAndTitle(coverUrl, title);
        setRealVideoId(url);
    }

    /**
     * 根据播放地址&起始播放时间播放
     *
     * @param videoId
     * @param url
     */
    public void playVideo(int videoId, String url, String videoCoverUrl, String title, int startInMillis) {
        isPlayRequested = true;
        isCompleted = false;
        // The same id restarts the current video from 0 with a seek. A new id stores the url and
        // start position, resets the progress texts and goes through startPlaybackFlow.
        if (this.videoId == videoId) {
            currentPosition = 0;
            playFromPosition(true);
        } else {
            this.videoId = videoId;
            this.playUrl = url;
            currentPosition = startInMillis;
            seekBar.setProgress(0);
            currentTimeText.setText(ZERO_TIME);
            progressText.setText(ZERO_TIME_TOTAL);
            setCoverAndTitle(videoCoverUrl, title);
            startPlaybackFlow();
        }
    }

    /**
     * With no player yet, playback starts through playFromPosition. An existing player with no URL
     * and no downloaded file is paused and reset, the UI returns to Init and a Play action is
     * posted. Otherwise the existing player is reopened on the new source.
     */
    private void startPlaybackFlow() {
        isPlayRequested = true;
        if (mediaPlayer == null) {
            startPlayback();
        } else {
            boolean hasLocal = hasLocalFile();
            if (TextUtils.isEmpty(playUrl) && !hasLocal) {
                try {
                    if (isPrepared && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    mediaPlayer.reset();
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
                isPrepared = false;
                updateState(PlayState.Init);
                postPlayEvent();
            } else {
                openPlayer();
                initHandler();
                updateState(PlayState.Loading);
            }
        }
    }

    public void setHeightRatio(double heightRatio) {
        // Requests a layout only when the ratio changes, so that onMeasure recomputes the portrait
        // height.
        if (heightRatio != this.heightRatio) {
            this.heightRatio = heightRatio;
            requestLayout();
        }
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    public void setCoverAndTitle(String coverUrl, String title) {
        this.coverUrl = coverUrl;
        // An empty URL hides the cover and returns to Init. Otherwise the cover is shown with the
        // Init state unless a prepared player is already playing, in which case the cover is only
        // hidden.
        if (TextUtils.isEmpty(this.coverUrl)) {
            coverView.setVisibility(GONE);
            updateState(PlayState.Init);
        } else {
            try {
                if (mediaPlayer == null || !isPrepared || !mediaPlayer.isPlaying()) {
                    coverView.setVisibility(VISIBLE);
                    updateState(PlayState.Init);
                } else {
                    coverView.setVisibility(GONE);
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        // The image request runs whatever the branch, with the URL just stored.
        ImageRender.getInstance().setImage(coverView, this.coverUrl, 0);
        titleText.setText(title);
    }

    /**
     * 为播放器设置引导文字以及跳转目标地址.
     *
     * @param title  引导标题
     * @param target 引导地址
     */
    public void setGuide(String title, String target) {
        this.guideTitle = title;
        this.guideUrl = target;
        guideTextView.setText(this.guideTitle);
    }

    /**
     * 设置推荐视频列表数据
     *
     * @param videoId         已经选中的视频ID
     * @param recommendApiUrl 翻页接口的api地址
     */
    public void setRecommendData(int videoId, String recommendApiUrl, String category) {
        recommendView.setRecommendData(videoId, recommendApiUrl, category);
    }

    /**
     * 设置单个推荐视频; a negative id means none.
     */
    public void setRecommendVideo(int videoId, String title, String coverUrl) {
        recommendView.setRecommendVideo(videoId, title, coverUrl);
    }

    /**
     * 允许显示推荐视图
     */
    public void enableRecommend() {
        // Clears recommendEnabled; showRecommendIfReady shows the recommend view only while this
        // flag is false.
        recommendEnabled = false;
    }

    /**
     * 不再显示推荐视图，已显示时将其隐藏
     */
    public void disableRecommend() {
        // Sets the flag. If the recommend view is up, it is hidden and the Finished state is shown
        // in its place.
        recommendEnabled = true;
        if (recommendView.getVisibility() == VISIBLE) {
            hideRecommend();
            updateState(PlayState.Finished);
        }
    }

    /**
     * Set by hideFullScreenControls and cleared by showFullScreenControls and setVideo. While it
     * is set, double taps and play clicks don't enter fullscreen.
     */
    private boolean isHiddenFlag;

    /**
     * 隐藏全屏按钮容器
     */
    public void hideFullScreenControls() {
        isHiddenFlag = true;
        fullScreenContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示全屏按钮容器（默认）
     */
    public void showFullScreenControls() {
        isHiddenFlag = false;
        fullScreenContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏按钮容器是否被隐藏
     *
     * @return
     */
    public boolean isControlsHidden() {
        return isHiddenFlag;
    }

    /**
     * 重置播放器界面为初始状态
     */
    public void resetPlayer() {
        // Only clears the play request and shows Init; the player itself is left as it is.
        isPlayRequested = false;
        updateState(PlayState.Init);
    }

    /**
     * 隐藏全屏按钮
     */
    public void hideFullScreenButton() {
        if (fullScreenBtn != null) {
            fullScreenBtn.setVisibility(GONE);
        }
    }

    /**
     * 添加屏幕改变的监听
     *
     * @param listener
     */
    public void setOnScreenChangedListener(OnScreenChangedListener listener) {
        screenChangedListener = listener;
    }
    /**
     * 播放相关回调
     */
    public interface PlayCompletedListener {
        boolean canPlayNext();

        boolean isFree(int videoId);

        boolean isLocked(int videoId);

        /**
         * 开始播放时触发
         *
         * @param videoId 视频ID
         */
        void onPlayStarted(int videoId);
    }
    /**
     * 添加播放回调
     *
     * @param listener
     */
    public void setOnPlayCompletedListener(PlayCompletedListener listener) {
        playCompletedListener = listener;
    }
    /**
     * 添加控制栏可见性监听.
     *
     * @param listener
     */
    public void setOnBarVisibleChangedListener(OnBarVisibleChangedListener listener) {
        barVisibleListener = listener;
    }

    public void setOnForwardListener(OnForwardListener listener) {
        forwardListener = listener;
    }
    /**
     * 控制栏可见性变化监听.
     */
    public interface OnBarVisibleChangedListener {
        /**
         * 当可见性变化时触发
         *
         * @param visibility 可见性，{@link android.view.View#GONE GONE}/
         *                   {@link android.view.View#VISIBLE VISIBLE}
         */
        void onBarVisibleChanged(int visibility);
    }
    /**
     * 跳转监听
     */
    public interface OnForwardListener {
        void onForward(String target);
    }
    /**
     * 播放窗体关联推荐点播列表
     */
    private RecomendVideoView.RecommendListener recommendListener = new RecomendVideoView.RecommendListener() {
        @Override
        public void onPlayTrigged(int videoId) {
            // Posts a progress-change event with position 0 for the chosen video; onEvent below
            // acts on it only in a view whose videoId string equals the event key. The overlay is
            // then closed.
            EventBus.getDefault().post(VideoPlayChangeProgressEvent.build(videoId, 0));
            hideRecommend();
        }

        @Override
        public void onCloseClicked() {
            hideRecommend();
        }
    };
    /**
     * 播放器按钮点击监听
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.video_player_back_btn_container:
            case R.id.video_player_back_btn:
                exitFullScreenIfNeeded();
                break;
            case R.id.video_player_controll_full_screen_container:
            case R.id.video_player_controll_full_screen:
                toggleFullScreen();
                break;
            case R.id.video_player_controll_play_container:
            case R.id.video_player_controll_play_btn:
            case R.id.video_player_play_btn:
                // When playback is requested and the player is prepared, the button pauses. In any
                // other case it goes through onPlayClicked, which also retries after an error and
                // reopens a player that is still loading.
                if (isPlayRequested && isPrepared) {
                    pauseFromVisibility();
                } else {
                    onPlayClicked();
                }
                break;
            case R.id.video_player_guide_text:
                // Both guide actions hide the guide and mark it dismissed, so updateEndingGuide
                // keeps it hidden until releasePlayer clears the flag.
                setEndingDismissed(true);
                if (forwardListener != null && !TextUtils.isEmpty(guideUrl)) {
                    forwardListener.onForward(guideUrl);
                }
                break;
            case R.id.video_player_guide_close_container:
                setEndingDismissed(true);
                break;
            default:
                break;
            }
        }

    };

    /**
     * 屏幕切换回调
     */
    public interface OnScreenChangedListener {
        /**
         * Callback when the fullscreen state switch.
         */
        void onScreenChanged(boolean isFullScreen);
    }

    /**
     * True while the user drags the seek bar. Timer ticks and hot-point updates skip their work
     * while it is set, and the ending guide isn't shown.
     */
    boolean progressLocked;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentPosition = currentDuration;
    }

    /**
     * 设置视频路径
     *
     * @param playUrl
     */
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    boolean isCompleted;

    /**
     * 设置真实视频Id
     *
     * @param playId 视频来源标识，可以是视频ID，可以是视频地址
     */
    public void setRealVideoId(String playId) {
        // Only a changed source does anything, so passing the same string twice is ignored. A new
        // source retries opening the player at once when the last preparation failed and play is
        // still requested.
        if (playUrl == null || !playUrl.equals(playId)) {
            playUrl = playId;
            if (errorOnPrepare && isPlayRequested) {
                openPlayer();
                initHandler();
            }
            extBtsView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound here because child views exist only after inflation.
        bindViews();
    }

    public int getCurrentPosition() {
        // Reports 0 for a finished video or one stopped exactly at its end, so the saved position
        // restarts from the beginning; for example, 600000 of 600000 yields 0.
        return isCompleted || currentPosition > 0 && currentPosition == durationMs ? 0 : currentPosition;
    }

    public int getDuration() {
        return durationMs;
    }

    public int getMaxProgress() {
        // Returns the furthest point reached. The live position is used when it has passed the
        // recorded maximum, because only the timer updates maxProgress.
        return maxProgress < currentPosition ? currentPosition : maxProgress;
    }

    /**
     * 总播放时长毫秒
     *
     * @return
     */
    public int getPlayTotalTime() {
        return playTotalTime;
    }

    final void resetPlayTotalTime() {
        playTotalTime = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps a repeated attach from registering this view twice with
        // EventBus.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    public void onEvent(VideoPlayChangeProgressEvent event) {
        if (event != null && String.valueOf(videoId).equals(event.getEventKey())) {
            // The event position is in seconds; one second is added and the result is converted to
            // milliseconds, so 42 becomes 43000. Playback then seeks there.
            currentPosition = (event.currentPosition + 1) * 1000;
            if (MyLogger.isDebug) {
                MyLogger.d("Progress", String.format("id = %d progress = %d", videoId,
                        currentPosition));
            }
            isPlayRequested = true;
            isCompleted = false;
            playFromPosition(true);
        }
    }

    public void onEvent(VisibleHideEvent event) {
        try {
            // Pauses only a prepared player that is playing. A failure while checking is swallowed
            // and leaves playback untouched.
            if (event == null || mediaPlayer == null || !isPrepared) {
                return;
            }
            if (!mediaPlayer.isPlaying()) {
                return;
            }
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
            return;
        }
        pauseFromVisibility();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops event delivery, releases the player and the wake lock, hides the
        // buffering spinner and drops the HUD overlay.
        EventBus.getDefault().unregister(this);
        releasePlayer();
        releaseWakeLock();
        setBufferProgressVisisibility(GONE);
        if (hudOverlay != null) {
            hudOverlay.setMediaPlayer(null);
            hudOverlay = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 记录历史播放位置
     */
    public void pauseAndSave() {
        // The live position and duration are saved before pausing, but only when a prepared player
        // is playing; otherwise the last saved values stay.
        isPlayRequested = false;
        setLeftPlayBtnEnable(true);
        if (mediaPlayer != null) {
            if (isPrepared) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        currentPosition = getPlayerCurrentPosition();
                        durationMs = getPlayerDuration();
                        hotPointParent.setTotalDuration(durationMs);
                    }
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
            // State and pause apply only when a player exists; the cleanup below runs either way.
            updateState(PlayState.Pause);
            pausePlayer();
        }
        // The player is released when resumeOnAttach is set or preparation never finished, so the
        // next play reopens it from currentPosition.
        if (resumeOnAttach || !isPrepared) {
            releasePlayer();
        }
        cancelHideTimer();
        releaseWakeLock();
        // Passing the current value back hides the ending guide without changing its flag.
        setEndingDismissed(endingDismissed);
        // pause danmaku
        if (danmakuView != null && danmakuView.isPrepared()) {
            // Comments pause with the video so that their timeline stays in step.
            danmakuView.pause();
        }
    }

    /**
     * 全屏状态更新
     *
     * @param isFullScreen
     */
    public void setFullScreen(boolean isFullScreen) {
        // Hides the ending guide before the layout changes, keeping its dismissed flag.
        setEndingDismissed(endingDismissed);
        this.isFullScreen = isFullScreen;
        // The surface is sized to fit the video inside the new display area (see
        // computeLayoutParams) and centred; layout mode 1 is passed through unused by that method.
        RelativeLayout.LayoutParams lp = computeLayoutParams(1, this.isFullScreen);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(lp);

        if (!this.isFullScreen) {
            // Portrait: the bar follows the centre play button and the recommend view, the comment
            // panels close, the fullscreen-only texts and title bar hide, and a dialog left from
            // fullscreen is dismissed.
            controlBar.setBackgroundResource(R.drawable.video_verticalscreen_bg);

            updateControlBarVisibility();
            fullScreenBtn.setImageResource(R.drawable.sliderbar_fullscreen_selector);
            // Hide top expression when not fullscreen.
            expressionBar.setVisibility(GONE);
            expressionBtnLandscape.setVisibility(VISIBLE);
            keyboardBtnLandscape.setVisibility(GONE);
            hideExpression();
            postDanmakuRefresh();
            titleBar.setVisibility(GONE);
            progressText.setVisibility(VISIBLE);
            currentTimeText.setVisibility(GONE);
            fullDurationText.setVisibility(GONE);
            CourserApplication.getInstance().onEvent("VideoSmall");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            // Fullscreen: the bar is shown, the centre play button is hidden and an auto-hide is
            // scheduled five seconds out.
            controlBar.setBackgroundResource(R.drawable.video_tabbar_hscreen_top_bg);

            controlBar.setVisibility(VISIBLE);
            if (this.isFullScreen && danmakuVisible && !isCompleted) {
                expressionBar.setVisibility(VISIBLE);
            } else {
                expressionBar.setVisibility(GONE);
            }
            centerPlayBtn.setVisibility(GONE);
            if (controlBar.getVisibility() == VISIBLE) {
                scheduleHideControls();
            }
            fullScreenBtn.setImageResource(R.drawable.sliderbar_restorescreen_selector);
            titleBar.setVisibility(VISIBLE);
            progressText.setVisibility(GONE);
            currentTimeText.setVisibility(VISIBLE);
            fullDurationText.setVisibility(VISIBLE);
        }
        if (osdEnabled) {
            // The watermark is measured again and its move range recomputed for the new
            // orientation before it relocates.
            watermarkSize = ViewUtils.measureSize(watermarkText);
            if (this.isFullScreen) {
                layoutLandscape();
            } else {
                layoutPortrait();
            }
            watermarkText.relocate();
        }
        // Chapter anchors are shown only in fullscreen, and an open chapter popup is closed first.
        hotPointParent.dismissPopup();
        // 启用/禁用热键
        hotPointParent.setVisibility(this.isFullScreen ? VISIBLE : GONE);
        recommendView.setFullScreen(isFullScreen);
        if (osdEnabled) {
            markGrid.setFullScreen(isFullScreen);
        }
        // In fullscreen the speed control follows the control bar; in portrait it is hidden.
        if (isFullScreen) {
            if (controlBar.getVisibility() == VISIBLE) {
                speedChangeView.setVisibility(VISIBLE);
            } else {
                speedChangeView.setVisibility(GONE);
            }
        } else {
            speedChangeView.setVisibility(GONE);
        }
        // A layout switch drops the keyboard flag, so hideControls may hide the send bar again.
        keyboardShown = false;
    }

    private void layoutPortrait() {
        Point screenSize = DeviceUtils.getRealScreenSize(getContext());
        // Width is the shorter screen side and height the coursemain_videoplay_height dimension,
        // each minus the watermark's own size so the whole mark stays inside. A 1080x1920 screen
        // and a 200 px wide mark give a maximum x of 880.
        int maxWidth = Math.min(screenSize.x, screenSize.y) - watermarkSize.x;
        int maxHeight = getResources().getDimensionPixelSize(R.dimen.coursemain_videoplay_height)
            - watermarkSize.y;
        watermarkText.setMoveRange(0, 0, maxWidth, maxHeight);
    }

    private void layoutLandscape() {
        Point screenSize = DeviceUtils.getRealScreenSize(getContext());
        // The long side sets the width and the short side the height; with a 1920x1080 screen and
        // a 200x40 mark, the range is 1720 by 1040.
        int maxWidth = Math.max(screenSize.x, screenSize.y) - watermarkSize.x;
        int maxHeight = Math.min(screenSize.x, screenSize.y) - watermarkSize.y;
        watermarkText.setMoveRange(0, 0, maxWidth, maxHeight);
    }

    /**
     * release player and views
     */
    public void release() {
        // Watch time is added first because releasePlayer doesn't add it. After this, danmakuView
        // is null, so addDanmaku and setDanmakuList do nothing.
        accumulateWatchTime();
        releasePlayer();
        if (surfaceView != null && surfaceView.getParent() != null) {
            ((ViewGroup)surfaceView.getParent()).removeView(surfaceView);
            surfaceView = null;
        }
        hideBlockWarn();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    public void stopPlayer() {
        releasePlayer();
    }

    /**
     * @return true 如果播放地址可用
     */
    public boolean hasPlayableUrl() {
        return isPlayRequested && !TextUtils.isEmpty(playUrl);
    }

    /**
     * 更新进度条及时间文本
     */
    final void updateProgressDisplay() {
        if (durationMs > 0) {
            // The product is computed as a long so that it can't overflow an int. A bar maximum of
            // 1000, a position of 30000 and a duration of 120000 give 250.
            long progress = (long) seekBar.getMax() * currentPosition / durationMs;
            currentTimeText.setText(ParamsUtil.millsecondsToStr(currentPosition));
            progressText.setText(String.format(TIME_FORMAT, ParamsUtil.millsecondsToStr(currentPosition),
                    ParamsUtil.millsecondsToStr(durationMs)));
            setProgress((int) progress);
        } else {
            currentTimeText.setText(ZERO_TIME);
            progressText.setText(ZERO_TIME_TOTAL);
            setProgress(0);
        }
    }

    /**
     * 根据播放位置显示或隐藏视频尾部引导
     *
     * @param reset 是否重置关闭状态并隐藏引导
     */
    private void updateEndingGuide(boolean reset) {
        // Only guide URLs that start with the checked scheme prefix get an ending guide; empty or
        // other URLs leave it untouched.
        if (!TextUtils.isEmpty(guideUrl) && guideUrl.startsWith("lexuegaokao://")) {
            if (reset) {
                endingDismissed = false;
                if (endingGuideView.getVisibility() == VISIBLE) {
                    endingGuideView.setVisibility(GONE);
                }
            } else if (endingDismissed) {
                // A dismissed guide is hidden again on every call.
                setEndingDismissed(endingDismissed);
            } else if (currentPosition > 0 && durationMs - currentPosition >= 0
                    && durationMs - currentPosition <= ENDING_WINDOW_MS) {
                if (endingGuideView.getVisibility() != VISIBLE && !endingDismissed && !progressLocked) {
                    CourserApplication.getInstance().onEvent("EndingGuide");
                    // If the bar is hidden, the guide is shown. If the bar is visible, the guide
                    // appears and the bar hides only the first time in the window; after that, a
                    // bar the user brings back keeps the guide away until the bar hides again.
                    if (!endingShown || controlBar.getVisibility() != VISIBLE) {
                        endingShown = true;
                        endingGuideView.setVisibility(VISIBLE);
                        if (controlBar.getVisibility() == VISIBLE) {
                            hideControls();
                        }
                    }
                }
            } else {
                // Leaving the window hides the guide and re-arms it for the next entry.
                if (endingGuideView.getVisibility() == VISIBLE) {
                    endingGuideView.setVisibility(GONE);
                }
                endingShown = false;
            }
        }
    }

    private void resetEndingDismissed() {
        setEndingDismissed(false);
    }

    private void setEndingDismissed(boolean dismissed) {
        // Hides the guide whatever the flag, then records the flag; callers pass the current value
        // just to hide the guide.
        if (endingGuideView.getVisibility() != GONE) {
            endingGuideView.setVisibility(GONE);
        }
        this.endingDismissed = dismissed;
    }

    private void initHandler() {
        handler = new Handler();
    }

    /**
     * @see tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener
     */
    IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int what, int extra) {
            if (MyLogger.isDebug) {
                MyLogger.d(TAG, "play error:" + what + ";" + extra);
            }
            // errorOnPrepare is set before onPlayerError so that the Error state is shown and the
            // player is released. Returning true reports the error as handled to the player.
            errorOnPrepare = true;
            showNonWifiTip();
            onPlayerError();
            return true;
        }
    };

    /**
     * @see tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener
     */
    IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            // The percentage maps onto the bar's scale; 40% with a maximum of 1000 gives a
            // secondary progress of 400.
            seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
        }
    };
    /**
     * @see tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener
     */
    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Marked prepared first, because the calls below check isPrepared.
            isPrepared = true;
            if (mp != null) {
                // A local file's duration is taken as reported, but a remote source keeps the
                // previous duration when the player reports zero or less.
                if (hasLocalFile()) {
                    durationMs = (int)mp.getDuration();
                } else {
                    int tempDuration = (int)mp.getDuration();
                    if (tempDuration > 0) {
                        durationMs = tempDuration;
                    }
                }
            }

            // Try-see videos start at once when play was requested. Otherwise they stay paused
            // with the try-see tips shown, and the return skips the non-Wi-Fi tip.
            if (isTrySee) {
                if (isPlayRequested) {
                    startPlayback();
                    hideTrySeeTips();
                } else {
                    try {
                        mediaPlayer.pause();
                    } catch (Exception e) {
                        if (MyLogger.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    updateState(PlayState.Pause);
                    showTrySeeTips();
                    return;
                }
            } else {
                if (isPlayRequested) {
                    try {
                        // Normal videos seek to the saved position with the seek bar locked;
                        // seekCompleteListener then starts playback. A local file is also resumed
                        // right away, without waiting for the seek.
                        mediaPlayer.seekTo(currentPosition);
                        seekBar.setCanTouch(false);
                    } catch (Exception e) {
                        if (MyLogger.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    if (hasLocalFile()) {
                        resumePlayback();
                    }
                } else {
                    // Nobody asked to play, so the prepared player waits in the Pause state.
                    updateState(PlayState.Pause);
                }
            }
            showNonWifiTip();
        }
    };

    /**
     * 拖动进度条调节播放进度
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only drags by the user update the time texts, scaled from bar units to milliseconds;
            // 500 of 1000 on a 600000 ms video shows 300000 ms. The seek itself waits for
            // onStopTrackingTouch.
            if (fromUser && durationMs > 0 && bar.getMax() > 0) {
                setPlayTime((int) ((long) progress * durationMs / bar.getMax()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            progressLocked = true;
            // The controls stay up while the user drags.
            removeCallbacks(hideControlsRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            progressLocked = false;
            if (mediaPlayer != null && isPrepared && durationMs > 0 && bar.getMax() > 0) {
                // On release, the bar position becomes the saved position and a seek starts. The
                // bar stays locked until seekCompleteListener unlocks it, and Loading shows only
                // if play is requested.
                currentPosition = (int) ((long) bar.getProgress() * durationMs / bar.getMax());
                try {
                    mediaPlayer.seekTo(currentPosition);
                    seekBar.setCanTouch(false);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
                if (isPlayRequested) {
                    updateState(PlayState.Loading);
                }
            }
            // Auto-hide restarts after every drag, including drags that couldn't seek.
            scheduleHideControls();
        }
    };

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer player) {
            // A finished seek unlocks the bar, then starts playback or shows Pause depending on
            // the play request. For a remote source, this is where playback starts after
            // preparation.
            seekBar.setCanTouch(true);
            if (isPlayRequested) {
                resumePlayer();
                isCompleted = false;
                updateState(PlayState.Playing);
            } else {
                updateState(PlayState.Pause);
            }
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer player, int what, int extra) {
            // Shows the spinner while the player buffers. Returning false leaves the info
            // unhandled for any other handler.
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setBufferProgressVisisibility(VISIBLE);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setBufferProgressVisisibility(GONE);
            }
            return false;
        }
    };

    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer player) {
            // Completion pauses the player, reports statistics, clears the request and offers
            // recommendations before the Finished state. reportPlayStat comes after pausePlayer,
            // so the last watch stretch is already in playTotalTime.
            isCompleted = true;
            pausePlayer();
            reportPlayStat();
            isPlayRequested = false;
            showRecommendIfReady();
            updateState(PlayState.Finished);
        }
    };

    /**
     * 提示手机网络流量
     */
    private void showNonWifiTip() {
        // Shown only while GlobalData's shown flag is unset, and only on a connected network that
        // isn't Wi-Fi; the flag is then set.
        if (!GlobalData.getInstance().isShowedNonWifiTip() && !NetworkUtils.isWifiConnected(getContext())
                && NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(getContext(),
                    getContext().getResources().getString(R.string.non_wifi_tip), ToastManager.TOAST_TYPE.ATTENTION);
            GlobalData.getInstance().setShowedNonWifiTip(true);
        }
    }

    public String resolveLocalPath(String url) {
        String localPath = null;
        if (!TextUtils.isEmpty(url)) {
            // The name after the last slash is looked up in the download folder and then in its
            // sub-folder. "/v/abc.mp4" checks for abc.mp4; a URL ending in a slash gives an empty
            // name and returns null.
            String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
            if (!TextUtils.isEmpty(fileName)) {
                File file = new File(FilePathManager.getDownloadPath(false) + fileName);
                if (file.exists()) {
                    localPath = FilePathManager.getDownloadPath(false) + fileName;
                } else {
                    File subFolderFile = new File(FilePathManager.getDownloadPath(true) + fileName);
                    if (subFolderFile.exists()) {
                        localPath = FilePathManager.getDownloadPath(true) + fileName;
                    }
                }
            }
        }
        return localPath;
    }

    /**
     * 播放视图的触摸事件，手势结束时应用拖动的进度
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // The gesture end is handled before the detector sees the event, so a horizontal drag
            // seeks as soon as the finger lifts or the touch is cancelled.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                endGesture();
            }
            return gestureDetector.onTouchEvent(motionEvent);
        }
    };
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Consumed as a tap only after the detector rules out a double tap.
            toggleControls();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap only enters fullscreen, and only while the controls aren't hidden; it
            // never leaves fullscreen.
            toggleFullScreenIfAllowed();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls are ignored until the video is prepared and after it has finished.
            if (isCompleted || !isPrepared || e1 == null || e2 == null) {
                return true;
            }
            float deltaX = e2.getX() - e1.getX();
            float deltaY = e2.getY() - e1.getY();
            // The total movement since touch-down, not the per-event step, chooses the gesture.
            // Mostly horizontal seeks, and mostly vertical on the right half changes volume;
            // vertical on the left half does nothing.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                onSeekGesture(deltaX);
            } else if (audioManager != null && e1.getX() > getWidth() / 2) {
                onVolumeGesture(deltaY);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (audioManager != null) {
                // The volume at touch-down is the base for the whole drag, so the change follows
                // the total distance.
                initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            return true;
        }
    });

    private void onSeekGesture(float dx) {
        if (!isCompleted) {
            // The drag is divided by 9 and mapped to time over the screen dimension. In fullscreen
            // with a width of 1920, a 900 px drag on a 600000 ms video at 60000 gives
            // 600000*100/1920 = 31250, so the target is 91250.
            float distance = dx / 9;

            int screenDim = isFullScreen ? screenWidth : screenHeight;

            if (durationMs > 0 && screenDim > 0) {
                gestureContainer.setVisibility(VISIBLE);
                int startPosition = currentPosition;
                // Only seekTarget changes here; endGesture seeks to it when the finger lifts, and
                // currentPosition stays as the base for the drag.
                seekTarget = (int)(durationMs * distance / screenDim) + startPosition;
                if (seekTarget < 0) {
                    seekTarget = 0;
                } else if (seekTarget > durationMs) {
                    seekTarget = durationMs;
                }
                int maxProgress = seekBar.getMax();
                // 不允许拖动到最后一帧
                long progress = (long) seekBar.getMax() * seekTarget / durationMs;
                // The bar display is capped at 98% of its maximum, so 1000 shows at most 980 even
                // when the target is the very end.
                long limitedProgress = progress > maxProgress * 0.98 ? (int)(maxProgress * 0.98) : progress;
                String timeStr = String.format(TIME_FORMAT, ParamsUtil.millsecondsToStr(seekTarget),
                    ParamsUtil.millsecondsToStr(durationMs));
                currentTimeText.setText(ParamsUtil.millsecondsToStr(seekTarget));
                progressText.setText(timeStr);
                setProgress((int)limitedProgress);
                gestureText.setText(timeStr);
                if (distance > 0) {
                    gestureIcon.setImageResource(R.drawable.play_gesture_forward);
                } else {
                    gestureIcon.setImageResource(R.drawable.play_gesture_backoff);
                }
            }
            // Comments pause during a seek drag so that they don't run ahead of the frame being
            // chosen.
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
        }
    }

    private void onVolumeGesture(float dy) {
        // In fullscreen the screen width is the scale; in portrait it is the player height. A drag
        // of that full distance moves the volume by the stream maximum.
        int screenDim = isFullScreen ? screenWidth
            : (heightRatio > 0 ? (int)(screenWidth * heightRatio) : getContext().getResources()
                .getDimensionPixelSize(R.dimen.coursemain_videoplay_height));
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (screenDim > 0 && maxVolume > 0) {
            gestureContainer.setVisibility(VISIBLE);
            // Dragging down lowers the volume and dragging up raises it. With a base of 8, a
            // maximum of 15, a scale of 607 and a 200 px drag down, (int)(15*200/607) = 4 gives 4,
            // shown as 26 %.
            float newVolume = initialVolume - (int)(maxVolume * dy / screenDim);
            if (newVolume < 0) {
                newVolume = 0;
            } else if (newVolume > maxVolume) {
                newVolume = maxVolume;
            }
            int percent = (int)(100 * newVolume / maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)newVolume, 0);
            gestureText.setText(percent + " %");
            if (newVolume > 0) {
                gestureIcon.setImageResource(R.drawable.play_gesture_voice);
            } else {
                gestureIcon.setImageResource(R.drawable.play_gesture_quiet);
            }
        }
    }

    private ExpressionView.ExpressionListener expressionListener = new ExpressionView.ExpressionListener() {
        @Override
        public void onExpressionSelected(String code) {
            setExpression(code);
        }

        @Override
        public void onDismiss() {
            // The panel's delete item removes the character before the cursor.
            AppUtils.sendKeyPress(sendMessageEdit, KeyEvent.KEYCODE_DEL);
        }
    };

    /**
     * Acts only when a gesture made the overlay visible. seekTarget is -1 until a horizontal drag
     * sets it and again after each gesture, so only a horizontal drag seeks. The target is capped
     * at 98% of the duration; for example, 600000 ms becomes at most 588000 ms. This keeps a seek
     * from landing on the last frame and completing at once.
     */
    final void endGesture() {
        // Acts only when a gesture made the overlay visible; single and double taps never show it.
        if (gestureContainer != null && gestureContainer.getVisibility() == VISIBLE) {
            gestureContainer.setVisibility(GONE);
            if (!isCompleted && mediaPlayer != null && isPrepared && seekTarget >= 0) {
                if (seekTarget < 0) {
                    seekTarget = 0;
                } else if (seekTarget >= (int)(durationMs * 0.98)) {
                    seekTarget = (int)(durationMs * 0.98);
                }
                currentPosition = seekTarget;

                try {
                    mediaPlayer.seekTo(currentPosition);
                    seekBar.setCanTouch(false);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
                if (isPlayRequested) {
                    updateState(PlayState.Loading);
                }
            }
            seekTarget = -1;
        }
    }

    @Override
    public void onChapterClick(CourseChapter anchor) {
        // A chapter click only reports analytics and restarts the five-second auto-hide.
        CourserApplication.getInstance().onEvent("VerticalVidioAnchor");
        scheduleHideControls();
    }

    @Override
    public void onChapterShow(CourseChapter anchor) {
        if (anchor != null && hotPointParent != null) {
            // The anchor time in seconds is posted as a progress change, which onEvent turns into
            // (seconds+1)*1000 in a matching view. The millisecond position is posted as a
            // progress event, and this player also seeks straight to the anchor.
            EventBus.getDefault().post(VideoPlayChangeProgressEvent.build(anchor.video_id, (int) anchor.anchor_time));
            int durationMills = (int) anchor.anchor_time * 1000;
            EventBus.getDefault().post(VideoPlayProgressEvent.build(anchor.video_id, durationMills));
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(durationMills);
            }
            hotPointParent.dismissPopup();
        }
    }

    final void toggleControls() {
        // Does nothing while the centre play button is up, so taps on the initial, finished or
        // error screen leave the bar alone.
        if (centerPlayBtn.getVisibility() != VISIBLE) {
            removeCallbacks(hideControlsRunnable);
            if (barVisibleListener != null) {
                // The listener gets GONE when the bar hides and also when it shows in fullscreen;
                // it gets VISIBLE only when the bar shows in portrait.
                barVisibleListener.onBarVisibleChanged(controlBar.getVisibility() == VISIBLE ? GONE
                    : (isFullScreen ? GONE : VISIBLE));
            }
            if (controlBar.getVisibility() == VISIBLE) {
                // hide all
                hideControls();
                // Hiding the bar may bring up the ending guide at once if playback is in the
                // ending window.
                updateEndingGuide(false);
            } else {
                // Showing the bar hides the guide; the next timer tick may show it again.
                endingGuideView.setVisibility(GONE);
                if (isFullScreen) {
                    titleBar.setVisibility(VISIBLE);
                }
                controlBar.setVisibility(VISIBLE);
                scheduleHideControls();
                if (isFullScreen) {
                    if (danmakuVisible && !isCompleted) {
                        expressionBar.setVisibility(VISIBLE);
                    } else {
                        expressionBar.setVisibility(GONE);
                    }
                    speedChangeView.setVisibility(VISIBLE);
                } else {
                    expressionBar.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 在输入框光标处插入表情，不超过最大长度
     *
     * @param code 表情代码
     */
    final void setExpression(String code) {
        EditText editText = sendMessageEdit;
        String text = editText.getText().toString();
        // The length check counts the whole text plus the code against sendMaxLength. With "abcd",
        // the cursor after "ab" and code "[x]", the text becomes "ab[x]cd" and the cursor moves to
        // 5.
        if (code != null && text.length() + code.length() <= sendMaxLength) {
            int selectionEnd = editText.getSelectionEnd();
            editText.setText(text.substring(0, selectionEnd) + code + text.substring(selectionEnd, text.length()));
            editText.setSelection(code.length() + selectionEnd);
        }
    }

    final void hideControls() {
        titleBar.setVisibility(GONE);
        controlBar.setVisibility(GONE);
        hotPointParent.dismissPopup();
        speedChangeView.setVisibility(GONE);
        // While the keyboard is up, the send bar stays visible so that typing isn't interrupted.
        if (!keyboardShown) {
            expressionBar.setVisibility(GONE);
        }
    }

    final void scheduleHideControls() {
        removeCallbacks(hideControlsRunnable);
        // Any pending hide is dropped first, so each call moves the hide five seconds from now.
        postDelayed(hideControlsRunnable, 5000);
    }

    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgressDisplay();
        }
    };

    /**
     * 关联视图
     */
    private void bindViews() {
        // Fields below are valid only after this has run; most other methods assume they are
        // non-null.
        surfaceView = (SurfaceView) findViewById(R.id.video_player_surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(mSurfaceCallback);
        coverView = (ImageView) findViewById(R.id.video_player_cover_view);
        titleBar = findViewById(R.id.video_player_title_bar);
        backBtnContainer = findViewById(R.id.video_player_back_btn_container);
        backBtn = (ImageButton) findViewById(R.id.video_player_back_btn);
        shareBtnContainer = findViewById(R.id.video_player_share_btn_container);
        shareBtn = (ImageButton) findViewById(R.id.video_player_share_btn);
        titleText = (TextView) findViewById(R.id.video_player_title);
        controlBar = findViewById(R.id.video_player_controll_bar);
        playBtnContainer = findViewById(R.id.video_player_controll_play_container);
        playBtn = (ImageButton) findViewById(R.id.video_player_controll_play_btn);
        currentTimeText = (TextView) findViewById(R.id.video_player_controll_play_duration);
        seekBar = (PlayerSeekBar) findViewById(R.id.video_player_controll_seekbar);
        fullScreenContainer = findViewById(R.id.video_player_controll_full_screen_container);
        fullDurationText = (TextView) findViewById(R.id.video_player_controll_full_duration);
        fullScreenBtn = (ImageButton) findViewById(R.id.video_player_controll_full_screen);
        progressText = (TextView) findViewById(R.id.video_player_controll_playing_progress);
        centerPlayBtn = (ImageButton) findViewById(R.id.video_player_play_btn);
        bufferProgress = findViewById(R.id.video_player_progressbar);

        hotPointParent = (HotPointParent) findViewById(R.id.hot_point_parent);
        gestureContainer = findViewById(R.id.video_player_gesture_container);
        gestureIcon = (ImageView) findViewById(R.id.video_player_gesture_type_icon);
        gestureText = (TextView) findViewById(R.id.video_player_gesture_type_tip);
        noNetView = findViewById(R.id.video_player_no_net);
        maskView = findViewById(R.id.video_player_mask_view);
        endingGuideView = findViewById(R.id.video_player_guide_container);
        guideTextView = (TextView) findViewById(R.id.video_player_guide_text);
        guideCloseView = findViewById(R.id.video_player_guide_close_container);
        recommendView = (RecomendVideoView) findViewById(R.id.video_player_recommend_view);

        expressionBar = (LinearLayout) findViewById(R.id.danma_send_content_landscape);
        extBtsView = findViewById(R.id.ll_ext_bts_view);
        // The expression view is built once and kept across inflations, but its listener is set
        // again each time.
        if (expressionView == null) {
            expressionView = new ExpressionView(getContext());
        }
        expressionView.setExpressionListener(expressionListener);
        inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        expressionBtnLandscape = findViewById(R.id.img_expression_landscape);
        keyboardBtnLandscape = findViewById(R.id.img_keyboard_landscape);
        sendMessageEdit = (MyEditView) findViewById(R.id.et_sendmessage_landscape);
        expressionContainerLandscape = (FrameLayout) findViewById(R.id.expression_container_landscape);
        lengthHintText = (TextView) findViewById(R.id.tv_num_landscape);
        lengthHintText.setText(String.valueOf(sendMaxLength));
        sendButton = (Button) findViewById(R.id.btn_send_landscape);

        findViewById(R.id.img_expression_landscape).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the panel opens, so the two don't overlap.
                if (sendMessageEdit.hasFocus()) {
                    inputMethodManager.hideSoftInputFromWindow(sendMessageEdit.getWindowToken(), 0);
                }
                expressionContainerLandscape.setVisibility(View.VISIBLE);
                expressionBtnLandscape.setVisibility(View.GONE);
                keyboardBtnLandscape.setVisibility(View.VISIBLE);
            }
        });
        keyboardBtnLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressionContainerLandscape.setVisibility(View.GONE);
                keyboardBtnLandscape.setVisibility(View.GONE);
                expressionBtnLandscape.setVisibility(View.VISIBLE);
                showKeyboard(sendMessageEdit);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is shown locally at once as the user's own comment, timed 500 ms
                // after the comment clock (see addDanmaku). The input is then cleared, and the
                // keyboard and panel close through postDanmakuRefresh.
                String msgTxt = sendMessageEdit.getText().toString().trim();
                if (TextUtils.isEmpty(msgTxt)) {
                    return;
                }
                addDanmaku(msgTxt, false, -1L, true);
                sendMessageEdit.setText("");
                postDanmakuRefresh();
            }
        });

        // The symbol filter runs before the length limit, so rejected symbols don't use up the
        // limit.
        sendMessageEdit.setFilters(new InputFilter[] { emojiFilter, new InputFilter.LengthFilter(sendMaxLength) });
        sendMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    lengthHintText.setText(String.valueOf(sendMaxLength));
                } else {
                    // Counts down from the limit and is clamped at 0; 30 typed characters show 70.
                    lengthHintText.setText(String.valueOf(Math.max(sendMaxLength - s.length(), 0)));
                }
            }
        });
        sendMessageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action does the same as tapping the send button.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendButton.performClick();
                    return true;
                }
                return false;
            }
        });

        sendMessageEdit.setOnTouchListener(editTouchListener);

        trySeeOverView = (TrySeeOverView)findViewById(R.id.view_try_see_over);
        trySeeTipsView = findViewById(R.id.view_try_see_tips);
        buyNowBtn = findViewById(R.id.tv_try_see_buy_now);
        buyNowBtn.setOnClickListener(clickListener);
        // The buy button starts disabled; the shown code doesn't enable it.
        buyNowBtn.setEnabled(false);
        trySeeTimesText = (TextView)findViewById(R.id.tv_try_see_times);

        speedChangeView = (VideoPlaySpeedChangeView)findViewById(R.id.scv_video_play_speed);
        // The speed runs from 0.1x to 3x in steps of 0.1, and it applies only when the player is
        // an IjkMediaPlayer.
        speedChangeView.setInterval(0.1d);
        speedChangeView.setSpeedRange(0.1d, 3d);
        speedChangeView.setOnSpeedChangeListener(new VideoPlaySpeedChangeView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed) {
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    ((IjkMediaPlayer) mediaPlayer).setSpeed((float) speed);
                }
            }
        });

        haltFeedbackView = (VideoHaltFeedbackView)findViewById(R.id.vfv_video_halt_feedback_view);
        LayoutParams feedbackParams = (LayoutParams)haltFeedbackView.getLayoutParams();
        // The halt feedback view is lifted above the control bar by the bar height plus 10 dp, and
        // the try-see tips by the bar height plus 8 dp.
        int shiftUp = (int)(getContext().getResources().getDimension(R.dimen.video_play_controll_bar_height)
                + DisplayUtils.dip2px(getContext(), 10.0f));
        feedbackParams.setMargins(feedbackParams.leftMargin, feedbackParams.topMargin, feedbackParams.rightMargin,
                shiftUp);
        haltFeedbackView.setLayoutParams(feedbackParams);
        LayoutParams trySeeTipsParams = (LayoutParams)trySeeTipsView.getLayoutParams();
        trySeeTipsParams.width = LayoutParams.WRAP_CONTENT;
        shiftUp = (int)(getContext().getResources().getDimension(R.dimen.video_play_controll_bar_height)
                + DisplayUtils.dip2px(getContext(), 8.0f));
        trySeeTipsParams.setMargins(trySeeTipsParams.leftMargin, trySeeTipsParams.topMargin,
                trySeeTipsParams.rightMargin, shiftUp);
        trySeeTipsView.setLayoutParams(trySeeTipsParams);

        //recommend video list view
        recommendView.setListener(recommendListener);
        guideTextView.setOnClickListener(clickListener);
        guideCloseView.setOnClickListener(clickListener);
        backBtnContainer.setOnClickListener(clickListener);
        backBtn.setOnClickListener(clickListener);
        shareBtnContainer.setOnClickListener(clickListener);
        shareBtn.setOnClickListener(clickListener);
        surfaceView.setOnTouchListener(mOnTouchListener);
        surfaceView.setClickable(true);

        playBtnContainer.setOnClickListener(clickListener);
        playBtn.setOnClickListener(clickListener);
        fullScreenContainer.setOnClickListener(clickListener);
        fullScreenBtn.setOnClickListener(clickListener);
        centerPlayBtn.setOnClickListener(clickListener);

        // The bar accepts touches only after seekCompleteListener unlocks it following a seek.
        seekBar.setCanTouch(false);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // The anchor container's margins match the seek bar's padding, so chapter anchors line up
        // with the track.
        int paddingLeft = seekBar.getPaddingLeft();
        int paddingRight = seekBar.getPaddingRight();
        FrameLayout.LayoutParams mp = (FrameLayout.LayoutParams) hotPointParent.getLayoutParams();
        mp.leftMargin = paddingLeft;
        mp.rightMargin = paddingRight;
        hotPointParent.setLayoutParams(mp);
        hotPointParent.requestLayout();
        hotPointParent.setListener(this);

        updateState(PlayState.Init);
        marginPx = DisplayUtils.dpToPx(getContext(), 10);

        // Screen size is captured once here and used for gestures, layout and the comment
        // displayer.
        Point p = DeviceUtils.getRealScreenSize(getContext());
        screenWidth = p.x;
        screenHeight = p.y;
        // The bottom play button starts disabled; pauseAndSave enables it.
        setLeftPlayBtnEnable(false);
        initDanmaku();
    }

    final void hideExpression() {
        expressionView.setVisibility(View.GONE);
        keyboardShown = false;
    }

    private View.OnTouchListener editTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                keyboardBtnLandscape.setVisibility(VISIBLE);
                expressionBtnLandscape.setVisibility(View.GONE);

            }
            // Returning false lets the EditText handle the touch itself and take focus.
            return false;
        }
    };

    private void showKeyboard(EditText editTxt) {
        InputMethodManager inputMethodManager = (InputMethodManager)getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which
        // postDanmakuRefresh does.
        inputMethodManager.showSoftInput(editTxt, InputMethodManager.SHOW_FORCED);
        keyboardShown = true;
    }

    // region Danmaku
    /**
     * 初始化弹幕控件
     */
    private void initDanmaku() {
        danmakuSwitchIcon = (ImageView) findViewById(R.id.iv_show_danmaku_switch);
        danmakuSwitchIcon.setOnClickListener(this);
        danmakuView = (DanmakuSurfaceView) findViewById(R.id.view_danmaku);
        setDanmakuVisibility(danmakuVisible);
        // Type 1, the type addDanmaku creates, is limited to 8 lines, and overlap prevention is on
        // for types 1 and 5.
        Map<Integer, Integer> maxLines = new HashMap<>();
        maxLines.put(1, 8);
        Map<Integer, Boolean> overlapping = new HashMap<>();
        overlapping.put(1, true);
        overlapping.put(5, true);
        VideoDanmakuProxy danmakuProxy = new VideoDanmakuProxy(this);
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        danmakuContext.setDanmakuStyle(1, new float[]{(int) (2.0f * DisplayUtils.dpToPx(getContext(), 1))}).setDuplicateMergingEnabled(false).setScrollSpeedFactor(3.0f)
                .setScaleTextSize(1.2f).setCacheStuffer(new master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer(), danmakuProxy).setMaximumLines(maxLines).preventOverlapping(overlapping);
        // The comment displayer uses the full screen size captured in bindViews.
        danmakuContext.getDisplayer().setSize(screenWidth, screenHeight);
        boolean debug = FeatureFlags.DANMAKU_DEBUG;
        danmakuView.showFPS(debug);
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(danmakuCallback);
        // Starts empty; setDanmakuList replaces the list when data arrives, and the danmaku view
        // is prepared with a source that reads from this view.
        danmakuData = new LinkedList<>();
        loadDanmakuData();
    }

    /**
     * 初始化弹幕信息
     */
    final void loadDanmakuData() {
        danmakuView.prepare(new VideoDanmakuSource(this), danmakuContext);
    }

    /**
     * 从服务器获得弹幕数据，设置弹幕的视图
     *
     * @param items 弹幕数据
     */
    public void setDanmakuList(List<LorrorexDanmakuBean> items) {
        danmakuData = items;
        // The list is stored even when it can't be shown yet. Once the danmaku view is prepared,
        // the comments on screen are replaced, and a playing video moves the comment clock to the
        // player's position.
        if (items != null && items.size() > 0 && danmakuView != null && danmakuView.isPrepared()) {
            showDanmakuItems(items);
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                danmakuView.seekTo(mediaPlayer.getCurrentPosition());
            }
        }
    }

    private void showDanmakuItems(List<LorrorexDanmakuBean> items) {
        if (danmakuView != null) {
            // Clears comments already on screen, so items aren't shown twice.
            danmakuView.removeAllDanmakus(true);
        }
        for (int i = 0; i < items.size(); i++) {
            LorrorexDanmakuBean bean = items.get(i);
            LorrorexDanmuContentBean beanContent = bean.getContentBean();
            if (beanContent != null) {
                UserProfile userProfile = beanContent.userProfile;
                boolean isTeacher = false;
                String nickName = null;
                if (userProfile != null) {
                    isTeacher = userProfile.isTeacher();
                }

                String chat_name = null;
                // Items with a gift image become image comments, while the rest are text; chat
                // times in seconds become milliseconds.
                if (!TextUtils.isEmpty(beanContent.giftUrl)) {
                    nickName = "小明";
                    if (userProfile != null && !TextUtils.isEmpty(userProfile.name)) {
                        nickName = userProfile.name;
                    }
                    nickName = nickName + " 已送出";
                    String giftCount = beanContent.giftCount > 1 ? "X" + beanContent.giftCount : " ";
                    addGiftDanmaku(nickName, beanContent.giftUrl, giftCount, isTeacher, bean.getChatTime() * 1000);
                } else {
                    if (userProfile != null) {
                        chat_name = userProfile.chat_name;
                    }
                    if (TextUtils.isEmpty(chat_name)) {
                        addDanmaku(beanContent.content, isTeacher, bean.getChatTime() * 1000, false);
                    } else {
                        // A comment whose chat_name equals the signed-in user id is drawn as the
                        // user's own.
                        if (chat_name.equals(SignInUser.getInstance().getUserId())) {
                            //自己发送的弹幕
                            addDanmaku(beanContent.content, isTeacher, bean.getChatTime() * 1000, true);
                        } else {
                            addDanmaku(beanContent.content, isTeacher, bean.getChatTime() * 1000, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 收起键盘和表情面板
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputMethodManager != null && sendMessageEdit != null) {
                inputMethodManager.hideSoftInputFromWindow(sendMessageEdit.getWindowToken(), 0);
            }
            if (expressionContainerLandscape != null) {
                expressionContainerLandscape.setVisibility(GONE);
            }
        }
    };

    public void postDanmakuRefresh() {
        // Pending runs are removed first, so several calls close the keyboard once. The flag is
        // cleared at once, even though the close runs later on the main handler.
        CourserApplication.getMainHandler().removeCallbacks(refreshRunnable);
        CourserApplication.getMainHandler().post(refreshRunnable);
        keyboardShown = false;
    }

    /**
     * 添加单条聊天弹幕
     *
     * @param content     聊天内容
     * @param isTeacher   是否教师
     * @param contentTime 时间，-1表示当前时间
     * @param sendByme    是否自己发送
     */

    public void addDanmaku(String content, boolean isTeacher, long contentTime, boolean sendByme) {
        // Nothing is added before the comment layer is set up or after release has cleared it.
        if (danmakuContext == null || danmakuView == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null) {
            if (content.length() > DANMAKU_LINE_LENGTH) {
                // 过长的弹幕，手动换行
                int lineCount;
                // A 45-character comment gives 3 lines (0-20, 20-40, 40-45), while exactly 40
                // characters gives 2.
                if (content.length() % DANMAKU_LINE_LENGTH == 0) {
                    lineCount = content.length() / DANMAKU_LINE_LENGTH;
                } else {
                    lineCount = content.length() / DANMAKU_LINE_LENGTH + 1;
                }
                String[] linedTexts = new String[lineCount];
                for (int i = 0; i < lineCount; i++) {
                    if (i == lineCount - 1) {
                        linedTexts[i] = content.substring(i * DANMAKU_LINE_LENGTH);
                    } else {
                        linedTexts[i] = content.substring(i * DANMAKU_LINE_LENGTH, (i + 1) * DANMAKU_LINE_LENGTH);
                    }
                }
                danmaku.lines = linedTexts;
            } else {
                danmaku.text = content;
            }
            danmaku.padding = 10;
            danmaku.priority = 1;
            danmaku.isLive = true;
            if (sendByme) {
                danmaku.borderColor = 0xFF00FF00;
            }
            // A time of -1 means now; the comment is scheduled 500 ms past the danmaku view's
            // current time.
            if (contentTime == -1) {
                danmaku.setTime(danmakuView.getCurrentTime() + 500);
            } else {
                danmaku.setTime(contentTime);
            }
            danmaku.textSize = DisplayUtils.dpToPx(getContext(), 16);
            danmaku.textColor = isTeacher ? 0xFFFF0000 : Color.WHITE;
            danmaku.textShadowColor = 0xCC000000;
            danmakuView.addDanmaku(danmaku);
        }
    }

    private void addGiftDanmaku(final String nickName, String imageUrl, final String giftCount, final boolean isTeacher, final long giftTime) {
        // Single gifts pass a one-space count, so this check doesn't skip them.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(giftCount)) {
            return;
        }
        // The image loads asynchronously, and the comment is added only when loading completes.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                addImageDanmaku(nickName, loadedImage, giftCount, isTeacher, giftTime);
            }
        });
    }

    private void addImageDanmaku(String nickName, Bitmap loadedImage, String giftCount, boolean isTeacher, long giftTime) {
        if (danmakuContext == null || danmakuView == null) {
            return;
        }
        if (loadedImage == null) {
            return;
        }
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null) {
            Drawable drawImage = new BitmapDrawable(getContext().getResources(), loadedImage);
            // set bounds seems must do, or show nothing
            drawImage.setBounds(0, 0, 100, 100);
            danmaku.text = buildGiftSpan(nickName, drawImage, giftCount);
            danmaku.padding = 10;
            danmaku.priority = 1;
            danmaku.isLive = true;
            danmaku.setTime(giftTime);
            danmaku.textSize = DisplayUtils.dpToPx(getContext(), 16);
            danmaku.textColor = isTeacher ? 0xFFFF0000 : Color.WHITE;
            danmaku.textShadowColor = 0xCC000000;
            danmakuView.addDanmaku(danmaku);
        }
    }

    private SpannableStringBuilder buildGiftSpan(String nickName, Drawable drawImage, String giftCount) {
        // The placeholder after the name is replaced by the image, then the count is appended. A
        // 5-character name gives a 13-character string with the image spanning indexes 5 to 13,
        // followed by "X3" for three gifts.
        String nickNameStr = nickName + "[bitmap]";

        SpannableStringBuilder spannable = new SpannableStringBuilder(nickNameStr);
        ImageSpan imgSpan = new ImageSpan(drawImage);
        int drawableIndex = nickName == null ? 0 : nickName.length();
        spannable.setSpan(imgSpan, drawableIndex, nickNameStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append(giftCount);
        return spannable;
    }

    /**
     * 弹幕监听事件
     */
    private master.flame.danmaku.controller.DrawHandler.Callback danmakuCallback = new VideoDanmakuCallback(this);

    // endregion

    final void setLeftPlayBtnEnable(boolean enabled) {
        playBtnContainer.setEnabled(enabled);
        playBtn.setEnabled(enabled);
    }

    public void setAudioManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /**
     * Without a config, refresh and alpha defaults are used and osdEnabled and osdMaxLength keep
     * their current values.
     */
    public void applyConfig(PlayerConfig config) {
        float alpha;
        float nAlpha;
        int refrechSeconds;
        if (config != null) {
            osdEnabled = config.isOSDShown();
            osdMaxLength = config.getOsdMaxLength();
            refrechSeconds = config.getOsdRefreshInterval();
            alpha = config.getOsdAlpha();
            nAlpha = OnlineConfig.getInstance().getFloatOnlineValue(getContext(),
                OnlineConfig.getInstance().IS_OSD_ALPHA_NEW, 0.01f);
        } else {
            refrechSeconds = 60;
            alpha = 0.2f;
            nAlpha = 0.01f;
        }
        // When enabled, the grid and the moving text are set up and started in the portrait range;
        // setFullScreen switches the range later.
        if (osdEnabled) {
            markGrid = (MarkGridView) findViewById(R.id.mgv_mark);
            markGrid.setVisibility(View.VISIBLE);
            markGrid.setGridSize(7, 4);
            markGrid.setAlpha(nAlpha);
            markGrid.refresh();
            watermarkText = (AutoMoveTextView) findViewById(R.id.tv_student_sign);
            watermarkText.setIsStickyLine(false);
            watermarkText.setVisibility(View.VISIBLE);
            watermarkSize = ViewUtils.measureSize(watermarkText);
            watermarkText.setFirstDelay(0);
            watermarkText.setInterval(refrechSeconds <= 0 ?
                ONE_MINUTE_MS : refrechSeconds * 1000);
            watermarkText.setAlpha(alpha);
            layoutPortrait();
            watermarkText.startMove();
        }
    }

    /**
     * 设置水印学号
     *
     * @param osdMaxLength
     */
    private void setMarkStr(int osdMaxLength) {
        // Does nothing until applyConfig has bound both watermark views.
        if (watermarkText == null || markGrid == null) {
            return;
        }
        String markStr;
        if (SignInUser.getInstance().isSignIn()) {
            markStr = String.valueOf(SignInUser.getInstance().getDisplayUid());
        } else {
            // Signed-out users see the last osdMaxLength characters of the device id; a
            // 15-character id with a limit of 10 starts at index 5, and a shorter id is used
            // whole.
            markStr = DeviceUtils.getDeviceId(getContext());
            int deviceIdLength = markStr.length();
            int startIndex = deviceIdLength - osdMaxLength;
            startIndex = startIndex > 0 ? startIndex : 0;
            markStr = markStr.substring(startIndex, deviceIdLength);
        }
        watermarkText.setText(markStr);
        // 设置点阵图
        if (SignInUser.getInstance().isSignIn()) {
            List<MarkGridView.MarkItem> marks = new LinkedList<MarkGridView.MarkItem>();
            // Each cell of the grid from the display uid gets a filled mark where the value is "1"
            // and an empty mark otherwise; rows are walked with the first row's width.
            String[][] arr = StringUtils.lorrorexId2BinaryArray(markStr);
            MarkGridView.MarkItem mi;
            for (String[] row : arr) {
                for (int i = 0; i < arr[0].length; i++) {
                    mi = new MarkGridView.MarkItem();
                    if ("1".equals(row[i])) {
                        mi.bgColor = "#ff0000";
                        mi.text = "乐";
                    } else {
                        mi.bgColor = "#00000000";
                        mi.text = "";
                    }
                    marks.add(mi);
                }
            }
            String[] colors = new String[] { "#000000" };
            for (int i = 0; i < marks.size(); i++) {
                marks.get(i).textColor = colors[i % colors.length];
            }
            markGrid.setMarks(marks);
        } else {
            // Signed-out users get no grid, only the moving text.
            markGrid.setVisibility(GONE);
        }
        markGrid.refresh();
    }

    private void postPlayEvent() {
        // Posted when there is neither a URL nor a downloaded file to play.
        EventBus.getDefault().post(MainActionEvent.build(String.valueOf(videoId), MainActionEvent.ActionType.Play));
    }

    private void updateState(PlayState state) {
        // The no-network view and the play icon are reset before each state, so only Error shows
        // the retry look.
        noNetView.setVisibility(GONE);
        centerPlayBtn.setImageResource(R.drawable.video_details_play_btn_selector);
        // Each state is one applyUiVisibility call with the bar, the centre button and mask, the
        // spinner and the cover. Loading keeps the bar as it is, Playing shows it only in
        // portrait, and Pause shows the cover only before preparation.
        switch (state) {
        case Init:
            applyUiVisibility(GONE, VISIBLE, GONE, VISIBLE);
            break;
        case Loading:
            applyUiVisibility(controlBar.getVisibility(), GONE, VISIBLE, GONE);
            break;
        case Playing:
            applyUiVisibility(isFullScreen ? GONE : VISIBLE, GONE, GONE, GONE);
            break;
        case Pause:
            applyUiVisibility(VISIBLE, GONE, GONE, isPrepared ? GONE : VISIBLE);
            break;
        case Finished:
            currentTimeText.setText(ZERO_TIME);
            applyUiVisibility(GONE, VISIBLE, GONE, GONE);
            break;
        case Error:
            applyUiVisibility(GONE, VISIBLE, GONE, GONE);
            noNetView.setVisibility(VISIBLE);
            centerPlayBtn.setImageResource(R.drawable.video_details_retry_btn_selector);
            centerPlayBtn.setVisibility(VISIBLE);
            if (isFullScreen) {
                titleBar.setVisibility(VISIBLE);
            }
            break;
        default:
            break;
        }
    }

    private void applyUiVisibility(int controlVisibility, int playButtonVisibility, int bufferProgressVisibility,
                                   int coverVisibility) {
        // The icon follows the play request, not the player, so a requested but still loading
        // video already shows pause.
        playBtn.setImageResource(isPlayRequested ? R.drawable.sliderbar_pause_btn_selector
            : R.drawable.sliderbar_play_btn_selector);
        controlBar.setVisibility(controlVisibility);
        // In fullscreen the speed control and send bar follow the control bar; in portrait they
        // stay hidden.
        if (isFullScreen) {
            speedChangeView.setVisibility(controlVisibility);
            if (danmakuVisible && !isCompleted) {
                expressionBar.setVisibility(controlVisibility);
            } else {
                expressionBar.setVisibility(GONE);
            }
        } else {
            speedChangeView.setVisibility(GONE);
            expressionBar.setVisibility(GONE);
        }

        if (isFullScreen) {
            titleBar.setVisibility(controlVisibility);
        } else {
            titleBar.setVisibility(GONE);
        }

        if (controlVisibility == GONE) {
            hotPointParent.dismissPopup();
        }
        // The mask follows the centre button, and the same visibility is posted so that the main
        // screen's message box can match it.
        maskView.setVisibility(playButtonVisibility);
        // 同步主界面聊天消息框的显示和隐藏
        EventBus.getDefault().post(UpdateMainCourseSendMsgUIEvent.build(playButtonVisibility));

        centerPlayBtn.setVisibility(playButtonVisibility);
        setBufferProgressVisisibility(bufferProgressVisibility);
        coverView.setVisibility(coverVisibility);
    }

    final void setBufferProgressVisisibility(int visibility) {
        bufferProgress.setVisibility(visibility);
    }

    /**
     * 为播放进度条添加锚点
     *
     * @param anchors 热区锚点列
     */
    public void setAnchors(List<CourseChapter> anchors) {
        if (anchors != null && anchors.size() > 0) {
            hotPointParent.setChapters(anchors, true);
        }
    }

    final void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
        // Hot points use the player's live position rather than the value just shown, and they
        // aren't updated during a drag.
        if (!progressLocked && mediaPlayer != null && hotPointParent != null) {
            try {
                hotPointParent.updateProgress(getPlayerCurrentPosition(), durationMs);
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * -1 means no pending gesture seek; onSeekGesture sets a target, and endGesture consumes it
     * and resets it.
     */
    int seekTarget = -1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Portrait height is forced to width times heightRatio; fullscreen or a non-positive ratio
        // uses the parent's specs as given.
        if (heightRatio > 0) {
            if (isFullScreen) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (width * heightRatio);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Each resume makes sure the wake lock is held, restarts the one-second timer, starts a new
     * watch stretch and calls onPlayStarted again.
     */
    final void resumePlayer() {
        try {
            if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // Comments resume only if they were paused, keeping them in step with the video.
            if (danmakuView != null && danmakuView.isPrepared()) {
                if (danmakuView.isPaused()) {
                    danmakuView.resume();
                }
            }
            acquireWakeLock();
            startHideTimer();
            markWatchStart();
            if (playCompletedListener != null) {
                playCompletedListener.onPlayStarted(videoId);
            }
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
        }
    }

    final void pausePlayer() {
        try {
            // Pauses only a prepared player that is playing; the danmaku, wake lock, timer and
            // watch-time steps run regardless.
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // pause danmaku
            if (danmakuView != null && danmakuView.isPrepared()) {
                if (!danmakuView.isPaused()) {
                    danmakuView.pause();
                }
            }
            releaseWakeLock();
            cancelHideTimer();
            accumulateWatchTime();
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
            releaseWakeLock();
            cancelHideTimer();
            accumulateWatchTime();
            releasePlayer();
        }
    }

    final void pauseFromVisibility() {
        // Used when the user or an external event pauses; clearing the request makes seek and
        // prepare callbacks show Pause instead of resuming.
        pausePlayer();
        isPlayRequested = false;
        updateState(PlayState.Pause);
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            // One lock is created per view and reused. SCREEN_BRIGHT_WAKE_LOCK keeps the screen on
            // and bright while playing, and isHeld guards against acquiring twice.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    final boolean showRecommendIfReady() {
        boolean shown = false;
        // Shown only when the recommend view has data and disableRecommend hasn't set the flag.
        if (recommendView.hasRecommend() && !recommendEnabled) {
            recommendView.setVisibility(VISIBLE);
            shown = true;
        }
        return shown;
    }

    final void hideRecommend() {
        if (recommendView.getVisibility() == VISIBLE) {
            recommendView.setVisibility(GONE);
        }
    }

    final void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        // A CountDownTimer of Integer.MAX_VALUE ms (about 24.8 days) with one-second ticks serves
        // as a repeating poll. Any earlier timer is cancelled first, so only one poll runs.
        hideTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mediaPlayer == null || !isPrepared || progressLocked) {
                    return;
                }
                // Each tick copies the live position, raises the high-water mark and redraws;
                // ticks are skipped during a drag or while unprepared.
                currentPosition = getPlayerCurrentPosition();
                if (currentPosition > maxProgress) {
                    maxProgress = currentPosition;
                }
                updateProgressDisplay();
                updateEndingGuide(false);
            }

            @Override
            public void onFinish() {

            }
        };
        hideTimer.start();
    }

    final void reportPlayStat() {
        // Times are sent in whole seconds: a 600000 ms duration, 95400 ms watched and a furthest
        // point of 320000 are sent as 600, 95 and 320.
        if (videoId >= 0) {
            if (SignInUser.getInstance().isSignIn()) {
                RequestHelper.send(String.format(ApiUrls.PLAY_RECORD_SIGNED,
                    videoId, SignInUser.getInstance().getSessionId(), getDuration() / 1000,
                    getPlayTotalTime() / 1000, getMaxProgress() / 1000), getContext());
            } else {
                RequestHelper.send(String.format(ApiUrls.PLAY_RECORD, videoId, getDuration() / 1000,
                    getPlayTotalTime() / 1000, getMaxProgress() / 1000), getContext());
            }
        }
    }

    final void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * An existing player is reset and reconfigured rather than recreated, so the HUD keeps its
     * reference. A finished local download takes priority over playUrl and also posts
     * LoadDanmakuFileEvent. Preparation is asynchronous and ends in preparedListener or
     * errorListener. An exception (e.g. a bad source) is handled as a player error, posted so that
     * it comes after the Loading state the caller sets.
     */
    private void openPlayer() {
        try {
            if (mediaPlayer != null) {
                if (isPrepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    PlayerFactory.configure((IjkMediaPlayer)mediaPlayer, false);
                }
            } else {
                mediaPlayer = PlayerFactory.create(false);
                if (hudOverlay != null) {
                    hudOverlay.setMediaPlayer(mediaPlayer);
                }
            }
            // Cleared before the new source is set, so calls during preparation treat the player
            // as unprepared.
            isPrepared = false;
            String localPath = getLocalPlayPath();
            bindPlayerListeners();
            // A finished download is played in place of the URL.
            if (!TextUtils.isEmpty(localPath)) {
                mediaPlayer.setDataSource(localPath);
                EventBus.getDefault().post(new LoadDanmakuFileEvent());
            } else {
                mediaPlayer.setDataSource(playUrl);
            }
            mediaPlayer.prepareAsync();
            if (isPlayRequested) {
                updateState(PlayState.Loading);
            }
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
            errorOnPrepare = true;
            post(new Runnable() {
                @Override
                public void run() {
                    onPlayerError();
                }
            });
        }
    }

    /**
     * check network
     *
     * @return true - network ok  false - network not ok
     */
    private boolean checkNetwork() {
        // With no connection, a pending play request is dropped and Error is shown; the result
        // tells the caller whether to go on.
        if (!NetworkUtils.isConnected(getContext())) {
            if (isPlayRequested) {
                isPlayRequested = false;
                updateState(PlayState.Error);
            }
            return false;
        }
        return true;
    }

    private String getLocalPlayPath() {
        DownloadInfo downloadInfo = DownloadRepository.findByVideoId(videoId);
        // A record counts only if its status is downloaded, its path is set and the file still
        // exists.
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRepository.STATUS_DOWNLOADED
            && !TextUtils.isEmpty(downloadInfo.getVideoFilePath())) {
            File file = new File(downloadInfo.getVideoFilePath());
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    final boolean hasLocalFile() {
        return !TextUtils.isEmpty(getLocalPlayPath());
    }

    /**
     * play from saved position
     */
    final void resumePlayback() {
        playFromPosition(false);
    }

    final void playFromPosition(boolean fromStartup) {
        boolean hasLocal = hasLocalFile();
        // With no URL and no downloaded file, a Play action is posted. With a source but no
        // player, a new player is opened in the Loading state.
        if (mediaPlayer == null || (TextUtils.isEmpty(playUrl) && !hasLocal)) {
            if (TextUtils.isEmpty(playUrl) && !hasLocal) {
                postPlayEvent();
            } else {
                openPlayer();
                initHandler();
                updateState(PlayState.Loading);
            }
            return;
        }
        // An unprepared player is reopened, and preparedListener seeks to currentPosition when it
        // is ready.
        if (!isPrepared) {
            try {
                openPlayer();
                initHandler();
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
                onPlayerError();
            }
        } else if (fromStartup) {
            try {
                mediaPlayer.seekTo(currentPosition);
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            seekBar.setCanTouch(false);
            if (isPlayRequested) {
                updateState(PlayState.Loading);
            }
        } else {
            resumePlayer();
            isCompleted = false;
            updateState(PlayState.Playing);
        }
    }

    final void onPlayerError() {
        // Watch time is added before anything else, and the Error state is shown only when
        // errorOnPrepare marks the failure.
        accumulateWatchTime();
        if (errorOnPrepare) {
            updateState(PlayState.Error);
        }
        releasePlayer();
    }

    final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (isPrepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            // Listeners are detached before the release task, so the callbacks cleared there no
            // longer reach this view from the old player.
            unbindPlayerListeners();
            releasingPlayer = mediaPlayer;
            final IMediaPlayer playerToRelease = mediaPlayer;
            // reset and release run on a pool thread instead of the calling thread.
            ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        playerToRelease.reset();
                        playerToRelease.release();
                        releasingPlayer = null;
                    } catch (Exception e) {
                        if (MyLogger.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // All play flags, the ending-guide flags, the speed and the progress timer are reset, so
        // the next play opens a new player.
        isPrepared = false;
        isPlayRequested = false;
        endingShown = false;
        endingDismissed = false;
        mediaPlayer = null;
        speedChangeView.resetSpeed();
        cancelHideTimer();
    }

    final void bindPlayerListeners() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(errorListener);
            try {
                // setDisplay can fail before the surface exists; surfaceCreated attaches the
                // holder later.
                mediaPlayer.setDisplay(surfaceHolder);
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnInfoListener(infoListener);
        }
    }

    private void unbindPlayerListeners() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnSeekCompleteListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
        }
    }

    private void markWatchStart() {
        // Starts a watch stretch; accumulateWatchTime closes it.
        watchStartMs = System.currentTimeMillis();
    }

    final void accumulateWatchTime() {
        // A stretch from t to t + 90 s adds 90000 ms. Resetting the start to 0 keeps a second call
        // from adding the stretch again.
        if (watchStartMs > 0) {
            playTotalTime += (System.currentTimeMillis() - watchStartMs);
            watchStartMs = 0;
        }
    }

    /**
     * 根据中央播放按钮和推荐视图的可见性切换控制栏
     */
    private void updateControlBarVisibility() {
        // The bar stays hidden while the centre play button or the recommend view covers the
        // player.
        if (centerPlayBtn.getVisibility() == VISIBLE || recommendView.getVisibility() == VISIBLE) {
            controlBar.setVisibility(GONE);

            expressionBar.setVisibility(GONE);
        } else {
            controlBar.setVisibility(VISIBLE);
            if (isFullScreen && danmakuVisible && !isCompleted) {
                expressionBar.setVisibility(VISIBLE);
            } else {
                expressionBar.setVisibility(GONE);
            }
        }
    }

    final int getPlayerCurrentPosition() {
        try {
            // Returns 0 when there is no player, when it isn't prepared or when the call throws,
            // so callers never get a stale value.
            if (mediaPlayer != null && isPrepared) {
                return (int) mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    final int getPlayerDuration() {
        try {
            if (mediaPlayer != null && isPrepared) {
                return (int) mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    boolean isPrepared;

    final void toggleFullScreen() {
        if (screenChangedListener != null) {
            // The listener receives the new value before the flag flips; the layout itself comes
            // from setFullScreen.
            screenChangedListener.onScreenChanged(!isFullScreen);
        }
        isFullScreen = !isFullScreen;
        hotPointParent.dismissPopup();
        hotPointParent.setVisibility(isFullScreen ? VISIBLE : GONE);
    }

    public void toggleFullScreenIfAllowed() {
        // Only enters fullscreen, and only while the controls aren't hidden.
        if (!isHiddenFlag && !isFullScreen) {
            toggleFullScreen();
        }
    }

    final void exitFullScreenIfNeeded() {
        // Used by the back button, so it only leaves fullscreen and never enters it.
        if (isFullScreen) {
            toggleFullScreen();
        }
    }

    final void onPlayClicked() {
        // With no network and no downloaded file, the play request is dropped and Error is shown.
        if (getContext() != null && !NetworkUtils.isConnected(getContext()) && !hasLocalFile()) {
            isPlayRequested = false;
            updateState(PlayState.Error);
        } else {
            isPlayRequested = true;
            // Playing a finished video starts it from 0.
            if (isCompleted) {
                isCompleted = false;
                currentPosition = 0;
            }
            playFromPosition(true);
            // A started player also enters fullscreen when that is allowed.
            if (mediaPlayer != null) {
                toggleFullScreenIfAllowed();
            }
            CourserApplication.getInstance().onEvent("Play");
        }
    }

    final void showTrySeeTips() {
        trySeeTipsView.setVisibility(VISIBLE);
    }

    private void hideTrySeeTips() {
        trySeeTipsView.setVisibility(GONE);
    }

    /**
     * 显示指定的播放时间
     *
     * @param time
     */
    public void setPlayTime(int time){
        // Only the texts change; the seek bar and player are left alone.
        currentTimeText.setText(ParamsUtil.millsecondsToStr(time));
        String timeStr = String.format(TIME_FORMAT, ParamsUtil.millsecondsToStr(time),
            ParamsUtil.millsecondsToStr(durationMs));
        progressText.setText(timeStr);
    }

    /**
     * 显示卡顿反馈视图
     *
     * @param message
     */
    private void showBlockWarn(String message) {
        // Shown only while the view is hidden and the shown flag is unset. It hides itself after
        // 10 seconds.
        if (haltFeedbackView != null && haltFeedbackView.getVisibility() == GONE && !blockWarnShown) {
            blockWarnShown = true;
            CourserApplication.getInstance().onEvent("BlockWarn");
            haltFeedbackView.setVisibility(VISIBLE);
            haltFeedbackView.setRequestParams(SignInUser.getInstance().getDisplayUid(),
                    DateTimeUtils.getCurrentTimeStr(System.currentTimeMillis()), String.valueOf(videoId),
                    message, false, NetworkUtils.getCurrentNetworkType(getContext()));
            removeCallbacks(hideHaltRunnable);
            postDelayed(hideHaltRunnable, 10000);
        }
    }

    /**
     * 隐藏卡顿反馈视图
     */
    final void hideBlockWarn() {
        // The pending auto-hide is cancelled so that it can't hide a later warning early.
        if (haltFeedbackView != null && haltFeedbackView.getVisibility() == VISIBLE) {
            removeCallbacks(hideHaltRunnable);
            haltFeedbackView.setVisibility(GONE);
        }
    }

    private Runnable hideHaltRunnable = new Runnable() {
        @Override
        public void run() {
            hideBlockWarn();
        }
    };
    private RelativeLayout.LayoutParams computeLayoutParams(int layoutMode, boolean isFullScreen) {
        // Fullscreen uses the long and short screen sides, and portrait uses the short side for
        // width and heightRatio for height.
        int displayWidth = isFullScreen ? Math.max(screenWidth, screenHeight) : Math.min(screenWidth, screenHeight);
        int displayHeight = isFullScreen ? Math.min(screenWidth, screenHeight)
            : (heightRatio > 0 ? (int) (displayWidth * heightRatio) : getContext().getResources()
                .getDimensionPixelSize(R.dimen.coursemain_videoplay_height));
        try {
            if (mediaPlayer != null && isPrepared && displayWidth > 0 && displayHeight > 0) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                if (MyLogger.isDebug) {
                    MyLogger.d(TAG, "video width=" + videoWidth + "; height=" + videoHeight);
                }
                // A video that fits is scaled up by the smaller ratio. 1280x720 into 1920x1080
                // gives 1.5 both ways, so 1920x1080.
                if (videoWidth <= displayWidth && videoHeight <= displayHeight) {
                    if (videoWidth > 0 && videoHeight > 0) {
                        float multiple = Math.min((float) displayWidth / videoWidth,
                                (float) displayHeight / videoHeight);
                        displayWidth = (int) Math.ceil(videoWidth * multiple);
                        displayHeight = (int) Math.ceil(videoHeight * multiple);
                    }
                } else {
                    // A larger video is scaled down by the larger ratio. 1920x1088 into 1920x1080
                    // gives about 1.0074, so 1906x1080.
                    float multiple = Math.max((float) videoWidth / displayWidth,
                            (float) videoHeight / displayHeight);
                    if (multiple > 0) {
                        displayWidth = (int) Math.ceil(videoWidth / multiple);
                        displayHeight = (int) Math.ceil(videoHeight / multiple);
                    }
                }
            }
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
        }
        // If the player isn't ready or the sizes are unknown, the surface fills the whole display
        // area.
        return new RelativeLayout.LayoutParams(displayWidth, displayHeight);
    }

    SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is stored and attached when the surface appears, so a player opened
            // before the surface gets its display later.
            surfaceHolder = holder;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.setDisplay(holder);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The display is detached before the surface goes away.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.setDisplay(null);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * 恢复界面状态
     */
    public void restoreUi() {
        // Hides the ending guide first. In fullscreen, the title bar, control bar and send bar are
        // restored.
        setEndingDismissed(endingDismissed);
        if (isFullScreen) {
            centerPlayBtn.setVisibility(GONE);
            titleBar.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
            if (danmakuVisible && !isCompleted) {
                expressionBar.setVisibility(VISIBLE);
            } else {
                expressionBar.setVisibility(GONE);
            }
        }
        //设置播放器当前状态
        if (mediaPlayer == null && resumeOnAttach) {
            updateState(PlayState.Playing);
            resumeOnAttach = false;
        } else if (mediaPlayer == null) {
            updateState(PlayState.Init);
        }
        updateControlBarVisibility();
        // The watermark text is refreshed for the user who is signed in now.
        setMarkStr(osdMaxLength);
        if (!isFullScreen) {
            expressionBar.setVisibility(View.GONE);
        }
    }

    /**
     * 为HUD面板设置对应的视图布局
     *
     * @param overlay HUD面板
     */
    public void setHudView(TableLayout overlay) {
        // openPlayer gives this overlay the player when it creates one, and onDetachedFromWindow
        // drops it.
        hudOverlay = new HudOverlay(getContext(), overlay);
    }

    public static interface OnClickCallback {
        void onClicked();
    }

    public AutoMoveTextView getWaterMark(){
        return watermarkText;
    }

    public void setSelectedCourse(Course sc) {
        this.selectedCourse = sc;
    }

    public Course getSelectedCourse() {
        return this.selectedCourse;
    }

    public void setUmedia(UMImage mediaImage) {
        this.umediaImage = mediaImage;
    }

    public UMImage getUmedia() {
        return this.umediaImage;
    }
    public void setIsTrySee(boolean isTrySee) {
        this.isTrySee = isTrySee;
    }

    public void setOnVideoTrySeeViewBtnClickListener(TrySeeOverView.BuyClickListener listener) {
        trySeeOverView.setOnBtnClickListener(listener);
    }

    public void setTrySeeViewType(int type) {
        trySeeOverView.setViewType(type);
    }

    public void setTrySeePreviewOption(TrySeePreviewOption option) {
        trySeeOverView.bindOption(option);
    }

    /**
     * reset player when detail video item reset
     */
    public void resetTrySee() {
        // Does nothing for normal videos. A try-see video drops its source and player, hides the
        // try-see views and returns to Init with zeroed progress.
        if (isTrySee) {
            isTrySee = false;
            playUrl = null;
            releasePlayer();
            trySeeOverView.setVisibility(GONE);
            hideTrySeeTips();
            updateState(PlayState.Init);
            currentPosition = 0;
            durationMs = 0;
            updateProgressDisplay();
            seekBar.setSecondaryProgress(currentPosition);
            // The play request is set again after releasePlayer cleared it.
            isPlayRequested = true;
            surfaceView.postInvalidate();
        }
    }

    /**
     * 设置试看结束页显示状态
     */
    public void setTrySeeOverViewVisibility(int visiable) {
        trySeeOverView.setVisibility(visiable);
    }

    /**
     * 设置试看提示状态
     */
    public void setTrySeeTipsViewVisibility(int visiable) {
        trySeeTipsView.setVisibility(visiable);
    }

    public static interface OnTapListener {
        void onTap();
    }


}
