/*
 * Full-screen activity that plays one experience video chosen by the intent extras. onCreate reads
 * the extras, builds the views and asks the presenter to report the view. The presenter answers
 * through showVideoDetail, which passes certificate data and the path to VideoPlayView and starts
 * a one-second timer. Each tick posts to progressHandler, which copies position and duration into
 * shared fields and redraws the seek bar and time labels unless a drag or gesture seek is active.
 * Lifecycle callbacks and EventBus events pause or start the player and keep the play button icon
 * in step with it.
 */
package com.lorrorex.courser.experience.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.experience.VideoDetailData;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.experience.contract.VideoDetailContract;
import com.lorrorex.courser.experience.presenter.VideoDetailPresenter;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;
import com.lorrorex.courser.player.view.VideoPlayView;
import com.lorrorex.courser.util.time.TimeFormatter;

import app.obveren.res.core.PlayerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ExperienceVideoPlayActivity extends BaseActivity implements VideoDetailContract.View2, View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; callers starting this activity must put the video key,
     * product id, certificate flag and title under these names.
     */
    public static final String EXTRA_VIDEO_KEY = "rsturd";
    public static final String EXTRA_PRID = "prid";
    public static final String EXTRA_NEED_CERTIFICATE = "needCertificate";
    public static final String EXTRA_TITLE = "title";

    /**
     * Placeholder texts used by updateProgress while the duration is still unknown or zero.
     */
    private static final String ZERO_TIME = "00:00";
    private static final String ZERO_TIME_TOTAL = "00:00 / 00:00";
    /**
     * Format for the "current / total" label, filled with two TimeFormatter results.
     */
    private static final String PROGRESS_FORMAT = "%s / %s";

    ImageView replayButton;
    VideoPlaySpeedChangeView speedChangeView;
    RelativeLayout gestureContainer;
    ImageView gestureTypeIcon;

    // tip text shown while a gesture is performed on the video
    private TextView gestureTypeTip;

    VideoDetailContract.Presenter presenter;

    /**
     * Created lazily on the first acquireWakeLock and reused afterwards; held only between
     * onResume and onPause.
     */
    private PowerManager.WakeLock wakeLock;

    boolean needCertificate;
    String deviceId;
    String videoKey;
    String authToken;
    long productId;
    String title;

    /**
     * Ticks every second once showVideoDetail has run and drives progress refresh through
     * progressHandler; cancelled in stopTimer.
     */
    private CountDownTimer tickTimer;

    private Handler progressHandler;

    VideoDetailData videoDetail;

    /**
     * Last sampled playback position from the player; also overwritten by a finished seek-bar drag
     * so the label matches the requested spot.
     */
    private int currentPosition;

    /**
     * Last sampled duration; reset to 0 on completion so updateProgress falls back to the zero
     * labels until the next tick samples it again.
     */
    private int duration;

    /**
     * Highest position sampled so far, raised on every progress tick and never lowered.
     */
    private int maxPosition;

    VideoPlayView videoPlayView;

    LinearLayout tabBar;

    private PlayerSeekBar seekBar;

    private TextView durationText;

    private TextView progressText;

    LinearLayout titleBar;

    LinearLayout backBtnContainer;

    ImageButton backBtn;

    ImageButton playBtn;

    TextView titleText;

    /**
     * Read by toggleControls: while true the next toggle shows the bars and clears it, while false
     * the next toggle hides them and sets it.
     */
    boolean controlsVisible = true;

    int speedIndex = 1;

    /**
     * Passed unchanged to presenter.reportVideoView as the requested definition.
     */
    int definition = 1;

    /**
     * True while the user's finger is on the seek bar, so periodic updates don't move the thumb
     * under the drag.
     */
    public boolean seeking = false;

    /**
     * Shared loading dialog: shown while the presenter loads and while the player buffers,
     * dismissed by showVideoDetail, buffering end and showError.
     */
    private Dialog loadingDialog = null;

    /**
     * 获取电源管理器对象
     */
    private void acquireWakeLock() {
        // Reuses the existing lock object so repeated onResume calls don't create a new lock each
        // time.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A screen-bright lock keeps the display on during playback; releaseWakeLock gives it
            // up in onPause.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * 初始化进度handler
     */
    private void initProgressHandler() {
        // Runs on the main thread, so the UI can be updated directly from each message the timer
        // sends.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Player queries are wrapped because they may throw before the player is ready;
                // the old field values are kept in that case.
                try {
                    currentPosition = videoPlayView.getCurrentPosition();
                    duration = videoPlayView.getDuration();
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
                maxPosition = maxPosition < currentPosition ? currentPosition : maxPosition;
                // During a gesture seek the view shows its own tip, so the bar and labels are left
                // alone until it ends.
                if (!videoPlayView.isGestureSeeking()) {
                    updateProgress();
                }
            }
        };
    }

    /**
     * 释放电源管理对象
     */
    private void releaseWakeLock() {
        // Checks isHeld first, because releasing a lock that is not held throws at runtime.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void startTimer() {
        // Cancels any earlier timer so a second showVideoDetail call doesn't leave two timers
        // posting ticks.
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so the countdown acts as an endless
        // one-second ticker and onFinish has nothing to do.
        tickTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The handler is built in onCreate after initView and initData, so this guard
                // covers a tick arriving before it exists.
                if (progressHandler != null) {
                    progressHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        tickTimer.start();
    }

    private void stopTimer() {
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
    }

    @Override
    public void showVideoDetail(final VideoDetailData detail, final String videoPath) {
        // show video detail info.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A missing path or an http path counts as a network stream; without Wi-Fi the user must
        // confirm before data is spent on playback.
        if ((videoPath == null || videoPath.startsWith("http")) && !NetworkUtils.isWifiConnected(this)) {
            CustomDialogs.showSimpleDialog(ExperienceVideoPlayActivity.this, getResources().getString(R.string.course_main_dialog_play_non_wifi_title), "任性观看", "先不观看", new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    switch (dialogButton) {
                        // The right button leaves the player; the left button continues with the
                        // same setup as the Wi-Fi branch below, and any other button also leaves.
                        case RIGHT:
                            finish();
                            break;
                        case LEFT:
                            videoDetail = detail;
                            // Seconds left before the play permission runs out, for example tsrp
                            // 90 000 ms after the current time gives 90.
                            int secondsOfCanPlay = (int) ((detail.tsrp - System.currentTimeMillis()) / 1000);
                            UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
                            // Uses the logged-in user's leid, or the device id when no user info
                            // is stored in the session.
                            String uid = userInfoDetail != null ? userInfoDetail.leid : AppUtils.getDeviceId(BaseApplication.getAppContext());
                            videoPlayView.setCertificateData(videoDetail.rpbd.key, uid, videoKey, videoDetail.rpbd.generated + "", videoDetail.rpbd.expires + "", secondsOfCanPlay);
                            videoPlayView.setVideoPath(videoPath);
                            currentPosition = currentPosition * 1000;
                            videoPlayView.seekTo(currentPosition * 1000);
                            startTimer();
                            break;
                        default:
                            finish();
                            break;
                    }
                }
            });
        } else {
            // Same setup as the confirmed non-Wi-Fi path: store the detail, pass the certificate
            // fields as strings, set the path, seek and start the progress timer.
            videoDetail = detail;
            int secondsOfCanPlay = (int) ((detail.tsrp - System.currentTimeMillis()) / 1000);
            UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
            String uid = userInfoDetail != null ? userInfoDetail.leid : AppUtils.getDeviceId(BaseApplication.getAppContext());
            videoPlayView.setCertificateData(videoDetail.rpbd.key, uid, videoKey, videoDetail.rpbd.generated + "", videoDetail.rpbd.expires + "", secondsOfCanPlay);
            videoPlayView.setVideoPath(videoPath);
            currentPosition = currentPosition * 1000;
            videoPlayView.seekTo(currentPosition * 1000);
            startTimer();
        }
    }

    void updatePlayButton(boolean isPlaying) {
        // A playing player shows the pause icon and a paused one shows the play icon, so the
        // button always offers the opposite action.
        if (isPlaying) {
            playBtn.setImageResource(R.drawable.sliderbar_pause_btn_selector);
        } else {
            playBtn.setImageResource(R.drawable.sliderbar_play_btn_selector);
        }
    }

    public void initData() {
        // Device id from the native player library, built from the app's private files directory;
        // it is sent with the view report.
        deviceId = IjkMediaPlayer.getNativeDid(getFilesDir().getPath());
        // The first call builds a non-cancelable dialog; later calls only show it again if it is
        // hidden.
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.with(ExperienceVideoPlayActivity.this).createLoadingDialog(true, "加载中");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Starts the request whose result comes back through showVideoDetail or showError, so
        // presenter must already exist.
        presenter.reportVideoView(deviceId, videoKey, authToken, definition, productId + "");
    }

    public void initView() {
        videoPlayView = (VideoPlayView) findViewById(R.id.course_main_videoplayview);
        // Supplies the factory the view uses to build its media player.
        videoPlayView.setPlayerAgent(new VideoPlayView.PlayerAgent() {
            @Override
            protected IMediaPlayer createPlayer() {
                PlayerFactory.PlayerOption options = new PlayerFactory.PlayerOption();
                PlayerFactory.init(options);
                IMediaPlayer mediaPlayer = PlayerFactory.create(false);
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    // On two specific phone models the native player gets the soundtouch option,
                    // set through option category 4.
                    if (DeviceUtils.isPhone("Xiaomi", "MI 8") || DeviceUtils.isPhone("Xiaomi", "MIX 3")) {
                        IjkMediaPlayer ijkPlayer = (IjkMediaPlayer) mediaPlayer;
                        ijkPlayer.setOption(4, "soundtouch", 1L);
                    }
                }
                return mediaPlayer;
            }
        });
        videoPlayView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion the replay button replaces the bars, the labels are pinned to the
                // full duration and the button shows play.
                showControls(true);
                updateTimeOnComplete();
                updatePlayButton(false);
                // Cleared after updateTimeOnComplete has used it, so the next tick shows zeros
                // until the player reports a duration again.
                duration = 0;
            }
        });
        videoPlayView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Only extra codes 501 and 502 get a prompt; neither button does anything beyond
                // closing it.
                switch (extra) {
                    case 501:
                    case 502:
                        CustomDialogs.showSimpleDialog(ExperienceVideoPlayActivity.this, "签名文件已过期是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                switch (dialogButton) {
                                    case LEFT:
                                        break;
                                    case RIGHT:
                                        break;
                                }
                            }
                        }
                        );
                        break;
                }
                return false;
            }
        });
        videoPlayView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Buffering start shows the loading dialog and buffering end hides it; codes 501
                // and 502 in what get the same prompt as in onError.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (loadingDialog == null) {
                            loadingDialog = CustomDialogBuilder.with(ExperienceVideoPlayActivity.this).createLoadingDialog(true, "加载中");
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.setCancelable(false);
                        } else if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 501:
                    case 502:
                        CustomDialogs.showSimpleDialog(ExperienceVideoPlayActivity.this, "签名文件已过期是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                switch (dialogButton) {
                                    case LEFT:
                                        break;
                                    case RIGHT:
                                        break;
                                }
                            }
                        }
                        );
                        break;
                }
                return false;
            }
        });
        videoPlayView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
            }
        });
        tabBar = (LinearLayout) findViewById(R.id.video_player_tabbar);
        seekBar = (PlayerSeekBar) findViewById(R.id.video_player_controll_seekbar);
        durationText = (TextView) findViewById(R.id.video_player_controll_play_duration);
        progressText = (TextView) findViewById(R.id.video_player_controll_playing_progress);
        // Drags are turned into positions and seeks by seekBarListener.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        titleBar = (LinearLayout) findViewById(R.id.video_player_title_bar);
        backBtnContainer = (LinearLayout) findViewById(R.id.video_player_back_btn_container);
        backBtn = (ImageButton) findViewById(R.id.video_player_back_btn);
        titleText = (TextView) findViewById(R.id.video_player_title);
        replayButton = (ImageView) findViewById(R.id.imgReplay);
        replayButton.setOnClickListener(this);
        // The title comes from the intent extras, so onCreate must read them before calling
        // initView.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        backBtnContainer.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        speedChangeView = (VideoPlaySpeedChangeView) findViewById(R.id.scv_video_play_speed);
        // Steps of 0.1 between 0.5x and 2.5x.
        speedChangeView.setInterval(0.1);
        speedChangeView.setSpeedLimit(0.5, 2.5);
        speedChangeView.setOnSpeedChangeListener(new VideoPlaySpeedChangeView.SpeedChangeListener() {
            @Override
            public void onSpeedChanged(double rate, boolean fromUser) {
                // Exact match on 2.1, so only the first step above 2.0 shows the warning; later
                // steps don't repeat it.
                if (rate == 2.1 && fromUser) {
                    ToastManager.getInstance().showLongToast("倍速过快，请注意您的手机性能哦^_^");
                }
                if (videoPlayView != null) {
                    // Converting through the string form keeps the decimal value, so 2.1 becomes
                    // 2.1f rather than a nearby float.
                    videoPlayView.getPlayer().setSpeed(Float.parseFloat(String.valueOf(rate)));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });

        // video player gesture tip container.
        gestureContainer = (RelativeLayout) findViewById(R.id.video_player_gesture_container);
        gestureTypeIcon = (ImageView) findViewById(R.id.video_player_gesture_type_icon);
        gestureTypeTip = (TextView) findViewById(R.id.video_player_gesture_type_tip);
        // The view fills these tip widgets itself while brightness, volume or seek gestures are
        // running.
        videoPlayView.setGesture(gestureContainer, gestureTypeIcon, gestureTypeTip);

        playBtn = (ImageButton) findViewById(R.id.video_player_controll_play_btn);
        playBtn.setOnClickListener(this);
    }

    public void showControls(boolean isCompleteShow) {
        // true is the finished state with only the replay button; false restores the speed control
        // and tab bar for normal playback.
        if (isCompleteShow) {
            replayButton.setVisibility(View.VISIBLE);
            speedChangeView.setVisibility(View.GONE);
            tabBar.setVisibility(View.GONE);
        } else {
            replayButton.setVisibility(View.GONE);
            speedChangeView.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    public void toggleControls() {
        if (controlsVisible) {
            tabBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            speedChangeView.setVisibility(View.VISIBLE);
            controlsVisible = false;
        } else {
            tabBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            speedChangeView.setVisibility(View.GONE);
            controlsVisible = true;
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

    @Override
    public void onClick(View view) {
        // Play toggles between pause and start and updates the icon; both back views pause and
        // close; replay starts again from the finished state.
        switch (view.getId()) {
            case R.id.video_player_controll_play_btn:
                showControls(false);
                if (videoPlayView.isPlaying()) {
                    videoPlayView.pause();
                    updatePlayButton(false);
                } else {
                    videoPlayView.start();
                    updatePlayButton(true);
                }
                break;
            case R.id.video_player_back_btn_container:
            case R.id.video_player_back_btn:
                if (videoPlayView != null) {
                    videoPlayView.pause();
                }
                finish();
                break;
            case R.id.imgReplay:
                showControls(false);
                videoPlayView.start();
                updatePlayButton(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the platform rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String manufacturer = DeviceUtils.getManufacturer();
        String model = DeviceUtils.getModel();
        String deviceName = manufacturer + model;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Immersive mode with the navigation bar hidden gives the video the whole screen.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        setContentView(R.layout.activity_experience_videoplayer);
        // Created before initView and initData because initData calls it straight away.
        presenter = new VideoDetailPresenter(this);
        videoKey = getIntent().getStringExtra(EXTRA_VIDEO_KEY);
        productId = getIntent().getLongExtra(EXTRA_PRID, 0L);
        needCertificate = getIntent().getBooleanExtra(EXTRA_NEED_CERTIFICATE, false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        initView();
        initData();
        initProgressHandler();
        // controlsVisible starts true, so this first call shows the tab bar, title bar and speed
        // control.
        toggleControls();
        // Registered last, so EventBus handlers only run once the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before pausing so no event reaches handlers while the activity is being torn
        // down.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoPlayView != null) {
            videoPlayView.pause();
            stopTimer();
        }
    }

    @Subscribe
    public void onEvent(ShowBarEvent showBarEvent) {
        if (showBarEvent != null && "VideoPlayView".equals(showBarEvent.getEventKey())) {
            // While the finished state shows the replay button, tap events don't bring back the
            // bars.
            if (replayButton.getVisibility() != View.VISIBLE) {
                toggleControls();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
        if (videoPlayView != null) {
            videoPlayView.pause();
            updatePlayButton(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        if (videoPlayView != null) {
            videoPlayView.resumePlayer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback starts every time the activity becomes visible, including a return from the
        // background.
        if (videoPlayView != null) {
            videoPlayView.start();
            updatePlayButton(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayView != null) {
            videoPlayView.pause();
            updatePlayButton(false);
        }
    }

    // updates the time display once playback has finished.
    public void updateTimeOnComplete() {
        // With a positive duration this works out to the seek bar maximum, so the thumb goes to
        // the end; with zero it stays at 0.
        long progress = duration > 0 ? (long) seekBar.getMax() * duration / duration : 0;
        durationText.setText(TimeFormatter.formatTime(duration));
        progressText.setText(String.format(PROGRESS_FORMAT, TimeFormatter.formatTime(duration), TimeFormatter.formatTime(duration)));
        if (seekBar != null && !seeking) {
            seekBar.setProgress((int) progress);
        }
    }

    /**
     * Scales position into seek-bar units, for example max 1000, position 30 000 and duration 120
     * 000 give progress 250.
     */
    public void updateProgress() {
        if (duration > 0) {
            // The long cast stops the product of max and position from overflowing an int on long
            // videos.
            long progress = (long) seekBar.getMax() * currentPosition / duration;
            durationText.setText(TimeFormatter.formatTime(currentPosition));
            progressText.setText(String.format(PROGRESS_FORMAT, TimeFormatter.formatTime(currentPosition), TimeFormatter.formatTime(duration)));
            if (seekBar != null && !seeking) {
                seekBar.setProgress((int) progress);
            }
        } else {
            // Zero or unknown duration can't be used as a divisor, so the labels fall back to
            // zeros and the bar is reset.
            durationText.setText(ZERO_TIME);
            progressText.setText(ZERO_TIME_TOTAL);
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
        }
    }

    /**
     * Called during and after a drag so the labels follow the finger while the timer leaves the
     * thumb alone.
     */
    public void updateSeekTime(int progress) {
        durationText.setText(TimeFormatter.formatTime(progress));
        progressText.setText(String.format(PROGRESS_FORMAT, TimeFormatter.formatTime(progress), TimeFormatter.formatTime(duration)));
    }

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Latest position picked during the current drag, kept between callbacks until the finger
        // lifts.
        int seekProgress = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoPlayView != null && fromUser) {
                try {
                    // Maps bar units back to a media position, for example progress 250, duration
                    // 600 000 and max 1000 give 150 000.
                    seekProgress = (int) ((long) progress * videoPlayView.getDuration() / seekBar.getMax());
                    updateSeekTime(seekProgress);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek goes to the player only when the finger lifts, so a drag causes one seek,
            // not one per move.
            seeking = false;
            currentPosition = seekProgress;
            videoPlayView.seekTo(currentPosition);
            updateSeekTime(currentPosition);
        }
    };

    @Override
    public void showError(String errorMessage) {
        // Shows a generic failure text when the presenter gives no message, then closes the
        // player, as the video can't be shown.
        if (TextUtils.isEmpty(errorMessage)) {
            ToastManager.getInstance().showToastCenter("播放失败", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(errorMessage, ToastManager.TOAST_TYPE.ERROR);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
    }

    @Subscribe
    public void onEvent(ShowPlayBarEvent showBarEvent) {
        // Only events keyed "videoplay" are handled; show selects which icon the play button shows
        // and the bars come back in both cases.
        if (showBarEvent != null && "videoplay".equals(showBarEvent.getEventKey())) {
            showControls(false);
            if (showBarEvent.show) {
                updatePlayButton(true);
            } else {
                updatePlayButton(false);
            }
        }
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent headsetReceverEvent) {
        if (headsetReceverEvent != null) {
            // A false state pauses playback and no event resumes it; the user must press play
            // again.
            if (!headsetReceverEvent.isEventState()) {
                videoPlayView.pause();
                updatePlayButton(false);
            }
        }
    }

    @Subscribe
    public void onEvent(PhoneReceiverEvent phoneReceiverEvent) {
        if (phoneReceiverEvent != null) {
            // A true state, unlike the headset event, is the one that pauses playback.
            if (phoneReceiverEvent.isEventState()) {
                videoPlayView.pause();
                updatePlayButton(false);
            }
        }
    }
}
