/*
 * A RelativeLayout that wraps a ProductVideoView child and adds play/pause, a seek bar, a time
 * label, a close button and a full-screen toggle. After inflation it finds its children, wires the
 * click and seek listeners, builds a progress Handler and registers with the default EventBus.
 * playVideo starts playback and a one-second CountDownTimer; each tick posts to the Handler, which
 * reads position and duration and redraws the bar and label. Close clicks, completion, dismiss,
 * quit and release all end in closePlayer. Rotation requests go through requestOrientation, where
 * orientationPending holds back sensor requests after a button asks for a rotation, and the view
 * measures itself to a 16:9 height.
 */
package com.lorrorex.courser.product.widget.videoPlay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.util.time.TimeFormatter;

import app.obveren.res.core.PlayerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProductVideoViewControl extends RelativeLayout implements View.OnClickListener {
    /**
     * Joins the current and total times, each formatted by TimeFormatter, as "current / total".
     */
    private static final String PROGRESS_FORMAT = "%s / %s";
    /**
     * Label text used while the duration is not yet positive.
     */
    private static final String EMPTY_PROGRESS_TEXT = "00:00 / 00:00";
    private static final String PLACEHOLDER_TIME = "00:00";

    private ProductVideoView videoView;
    private View closeBtn;
    private ImageButton playBtn;
    private View tabBar;
    private PlayerSeekBar seekBar;
    private TextView progressText;
    private ImageButton fullScreenBtn;

    private CountDownTimer timer;
    private Handler handler;
    /**
     * Last playback position, written by the progress handler, playVideo and the end of a seek
     * drag.
     */
    private int position;
    private int duration;
    /**
     * Highest position the handler has read; only the handler writes it, and playVideo does not
     * reset it.
     */
    private int maxPosition;
    /**
     * Supplies the IMediaPlayer the video view plays through, built by PlayerFactory.
     */
    private ProductVideoView.PlayerAgent playerAgent = new ProductVideoView.PlayerAgent() {
        @Override
        protected IMediaPlayer createPlayer() {
            return PlayerFactory.createPlayer(false);
        }
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            // Returning false reports the error as not handled by this listener.
            return false;
        }
    };
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
           // Reaching the end tears everything down: the view is hidden, the player released and
           // the screen returned to portrait.
           closePlayer();
        }
    };



    /**
     * Whether the close button and tab bar are hidden
     */
    boolean controlsHidden = true;
    /**
     * is video playing
     */
    private boolean playing = true;

    /**
     * Set when a button or exitFullScreen requests a rotation. While it is set, sensor readings
     * are not applied; it clears once a reading matches the screen's current rotation.
     */
    private boolean orientationPending;
    private OrientationEventListener orientationListener;

    public ProductVideoViewControl(Context context) {
        super(context);
    }

    public ProductVideoViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductVideoViewControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductVideoViewControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 暂停并重置播放器
     */
    private void pauseAndReset() {
        // Pausing is wrapped in a try so that release(true) still runs if the player throws.
        if (null != videoView) {
            try {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            videoView.release(true);
        }
        // Reset to true so the icon shows pause, ready for the next playVideo, which starts
        // playback at once.
        playing = true;
        playBtn.setImageResource(playing ? R.drawable.sliderbar_pause_btn_selector : R.drawable.sliderbar_play_btn_selector);
    }

    /**
     * 清除当前播放器注册的回调
     */
    private void clearListeners() {
        if (null == videoView) {
            return;
        }
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
    }

    private void startProgressTimer() {

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        // Integer.MAX_VALUE milliseconds with a 1000 ms interval ticks once a second for about
        // 24.8 days. Any earlier timer is cancelled first, so only one timer posts refreshes.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != handler) {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    private void stopProgressTimer() {

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != handler) {
            // Drops refresh messages already queued so the label is not redrawn after the player
            // is closed.
            handler.removeMessages(0);
        }
    }

    /**
     * Maps the display rotation to an ActivityInfo constant, e.g. ROTATION_90 gives
     * SCREEN_ORIENTATION_LANDSCAPE. A context that is not an Activity, or an unmatched rotation,
     * yields portrait.
     */
    private int getScreenOrientation() {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (getContext() instanceof Activity) {
            int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                    .getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    private void requestOrientation(int orientation, boolean fromListener) {

        // A sensor request while a button rotation is pending is never applied. It only checks
        // whether the screen has reached the sensor's orientation, which ends the pending state.
        if (fromListener && orientationPending) {
            if (orientation == getScreenOrientation()) {
                orientationPending = false;
            }
            return;
        }

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // A negative value means toggle: portrait configuration goes to landscape, and any
            // other configuration goes to portrait.
            if (orientation < 0) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                activity.setRequestedOrientation(orientation);
            }
        }
    }

    /**
     * The order matters: hide first, then release the player while playBtn is reset, then stop the
     * refresh timer, and finally request portrait.
     */
    private void closePlayer() {
        hide();
        pauseAndReset();
        stopProgressTimer();
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
    }

    private void resume() {
        // Guarded by isPlaying so that a repeated call neither restarts nor double-pauses the
        // player.
        if (!videoView.isPlaying()) {
            videoView.start();
        }

    }

    private void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void initHandler() {
        playBtn.setImageResource(playing ? R.drawable.sliderbar_pause_btn_selector : R.drawable.sliderbar_play_btn_selector);
        // The no-argument Handler binds to the looper of the thread running onFinishInflate, so
        // progress refreshes run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                try {
                    // If the player throws, position and duration keep their previous values and
                    // the label is redrawn with them.
                    position = videoView.getCurrentPosition();
                    duration = videoView.getDuration();
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }

                maxPosition = maxPosition < position ? position : maxPosition;

                updateProgress();
            }
        };
    }

    private void initVideoView() {
        videoView = (ProductVideoView) findViewById(R.id.productVideoView);
        videoView.setPlayerAgent(playerAgent);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
    }

    private void initViews() {

        initVideoView();

        closeBtn = findViewById(R.id.video_view_close);
        closeBtn.setOnClickListener(this);
        playBtn = (ImageButton) findViewById(R.id.video_player_controll_play_btn);
        playBtn.setOnClickListener(this);
        findViewById(R.id.video_player_controll_play_container).setOnClickListener(this);
        tabBar = findViewById(R.id.video_player_tabbar);
        seekBar = (PlayerSeekBar) findViewById(R.id.video_player_controll_seekbar);
        // Padding each side by half the thumb width plus one keeps the thumb inside the bar at
        // both ends. A 30 px thumb gives 16 px, and no thumb gives 1 px.
        int thumbWidth = seekBar.getThumb()!=null?seekBar.getThumb().getIntrinsicWidth():0;
        seekBar.setPadding(thumbWidth / 2 + 1, seekBar.getPaddingTop(), thumbWidth / 2 + 1, seekBar.getPaddingBottom());
        progressText = (TextView) findViewById(R.id.video_player_controll_playing_progress);
        seekBar.setOnSeekBarChangeListener(seekListener);
        findViewById(R.id.fl_video_full_screen_container).setOnClickListener(this);

        fullScreenBtn = (ImageButton) findViewById(R.id.btn_video_full_screen);

        fullScreenBtn.setOnClickListener(this);
        initHandler();

        // Paired with unregisterEventBus, which the owner must call because onDetachedFromWindow
        // does not unregister.
        EventBus.getDefault().register(this);
    }

    private void togglePlay() {
        // The flag flips first; the player is then paused or resumed to match, and the icon
        // follows the new flag.
        if (playing) {
            playing = false;
            pausePlayback();
        } else {
            playing = true;
            resume();
        }

        playBtn.setImageResource(playing ? R.drawable.sliderbar_pause_btn_selector : R.drawable.sliderbar_play_btn_selector);
    }

    /**
     * Public entry point into closePlayer.
     */
    public void dismiss() {
        closePlayer();
    }

    public void show() {
        // Both this layout and the video view change visibility, so hide followed by show restores
        // both.
        setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
    }

    public void toggleControls() {

        if (!controlsHidden) {
            closeBtn.setVisibility(View.GONE);
            tabBar.setVisibility(View.GONE);
            controlsHidden = true;
        } else {
            closeBtn.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
            controlsHidden = false;
        }
    }

    /**
     * Only swaps the button icon between full-screen and restore; it does not rotate anything.
     */
    public void setOrientation(boolean fullScreen) {
        if (fullScreen) {
            fullScreenBtn.setImageResource(R.drawable.sliderbar_restorescreen_selector);
        } else {
            fullScreenBtn.setImageResource(R.drawable.sliderbar_fullscreen_selector);
        }
    }

    public boolean isVideoPlaying() {
        // Reports the player's actual state, while isPlaying below returns the requested state in
        // playing.
        return videoView.isPlaying();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void quit() {
        closePlayer();
    }

    public void release() {
        closePlayer();
    }

    public void playVideo(String videoUrl) {

        // A null or empty URL is ignored: no playback starts and the timer stays stopped.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        videoView.setVideoPath(videoUrl);
        videoView.start();
        // position is zeroed before the seek so that the first refresh counts from the start.
        this.position = 0;
        videoView.seekTo(position);
        startProgressTimer();
    }



    /**
     * Scales position onto the seek bar's range, using a long product to avoid int overflow. For
     * example, max 1000, position 30000 and duration 120000 give 1000 * 30000 / 120000 = 250. The
     * bar is not moved while the user is dragging.
     */
    public void updateProgress() {
        if (duration > 0) {
            long pos = (long) seekBar.getMax() * position / duration;
            progressText.setText(String.format(PROGRESS_FORMAT, TimeFormatter.formatTime(position), TimeFormatter.formatTime(duration)));
            if (seekBar != null && !seeking) {
                seekBar.setProgress((int) pos);
            }
        } else {
            progressText.setText(EMPTY_PROGRESS_TEXT);
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
        }
    }

    public void updateTimeText(int progress) {
        // Uses the given time with the stored duration, so a drag preview shows the target time
        // against the full length.
        progressText.setText(String.format(PROGRESS_FORMAT, TimeFormatter.formatTime(progress), TimeFormatter.formatTime(duration)));
    }

    public View getFullScreenBtn() {
        return fullScreenBtn;
    }

    private void noop() {

    }

    /**
     * In landscape it marks a rotation as pending, requests portrait and returns true; otherwise
     * it does nothing and returns false.
     */
    public boolean exitFullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationPending = true;
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
            return true;
        } else {
            return false;
        }
    }

    public void enableOrientationListener() {

        // Each reading in degrees is mapped to an orientation: 46–134 gives reverse landscape,
        // 136–224 reverse portrait and 226–314 landscape. Below 45 or above 315 gives portrait,
        // and the exact boundaries 45, 135, 225 and 315 give -1, which is ignored.
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat.
                if (rotation == ORIENTATION_UNKNOWN) return;
                int orientation;
                if (rotation <= 315 && rotation >= 45) {
                    if (rotation > 45 && rotation < 135) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (rotation > 135 && rotation < 225) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (rotation > 225 && rotation < 315) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = -1;
                    }
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }

                // Sensor rotation applies only while the player is actually playing.
                if (orientation > -1 && isVideoPlaying()) {
                    requestOrientation(orientation, true);
                }

            }
        };
        orientationListener.enable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_view_close:
                closePlayer();
                break;
            case R.id.video_player_controll_play_btn:
            case R.id.video_player_controll_play_container:
                togglePlay();
                break;
            case R.id.btn_video_full_screen:
            case R.id.fl_video_full_screen_container:
                // Pending is set before the toggle so sensor readings cannot override the chosen
                // rotation until the screen reaches it.
                orientationPending = true;
                requestOrientation(-1, false);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops sensor callbacks once the view leaves the window; the field is null if
        // enableOrientationListener was never called.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Subscribe
    public void onEvent(ShowBarEvent event) {
        // Only events keyed with ProductVideoView's simple class name are handled; any other key,
        // or a null event, is ignored.
        if (event == null || !ProductVideoView.class.getSimpleName().equals(event.getEventKey())) {
            return;
        }
        toggleControls();
    }

    @Subscribe
    public void onEvent(ShowPlayBarEvent event) {
        if (event == null || !ProductVideoView.class.getSimpleName().equals(event.getEventKey())) {
            return;
        }
        // Syncs the flag and icon with the event; the player itself is not started or paused here.
        if (event.show) {
            playing = true;
            playBtn.setImageResource(playing ? R.drawable.sliderbar_pause_btn_selector : R.drawable.sliderbar_play_btn_selector);
        } else {
            playing = false;
            playBtn.setImageResource(playing ? R.drawable.sliderbar_pause_btn_selector : R.drawable.sliderbar_play_btn_selector);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews needs the child views from XML, which exist only after inflation has finished.
        initViews();
    }


    /**
     * Seeking flag
     */
    public boolean seeking = false;
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        // Target time computed during a drag, applied only when the touch ends.
        int pendingPosition = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                // This also runs when updateProgress sets the bar, so it recomputes the target and
                // the label on each refresh. For example, progress 500 of max 1000 with duration
                // 200000 gives 100000.
                pendingPosition = (int) ((long) progress * videoView.getDuration() / seekBar.getMax());
                updateTimeText(pendingPosition);
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The seek happens once, on release, rather than on every change during the drag.
            position = pendingPosition;
            videoView.seekTo(position);
            updateTimeText(position);
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is width * 9 / 16 with integer division, e.g. 1080 → 9720 / 16 = 607.
        measuredWidth = measuredWidth * 9 / 16;
        setMeasuredDimension(getMeasuredWidth(), measuredWidth);
    }
}
