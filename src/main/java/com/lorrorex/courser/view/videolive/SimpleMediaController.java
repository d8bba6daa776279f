/*
 * Provides a playback control overlay for the libplayer MediaController interface: a seek bar
 * showing position and buffer, an elapsed/total time text, a play/pause button, a full-screen
 * toggle, and loading and error panels. setMediaPlayer must be called before show, refresh or any
 * click, because those read the MediaPlayerControl without a null check. show makes the control
 * row visible, schedules hideAction after a timeout and starts progressUpdater, which reposts
 * itself every 500 ms. hide and the start of a seek-bar drag remove these callbacks. While the
 * user drags, the seek bar's 0–100 value is turned into a time and passed straight to seekTo.
 */
package com.lorrorex.courser.view.videolive;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.libplayer.widget.MediaController;
import com.lorrorex.libplayer.widget.MediaPlayerControl;

import java.util.Formatter;
import java.util.Locale;

/**
 * 自定义视频播放控制器
 */
public class SimpleMediaController extends FrameLayout implements View.OnClickListener, MediaController {

    MediaPlayerControl mediaPlayer;

    /**
     * True while the user holds the seek bar. It stops updateProgress from moving the thumb and
     * stops progressUpdater from rescheduling itself.
     */
    boolean dragging;
    boolean showing;
    /**
     * Makes setAnchorView add this view to a parent only on its first call; later calls, even with
     * another parent, are ignored.
     */
    private boolean attached;
    private View controllerView;
    private View loadingView;
    private View controllerLayout;
    private View errorView;
    private ImageView playButton;
    private ImageView fullScreenButton;
    private boolean fullScreenEnabled = true;

    private SeekBar progressBar;
    private TextView progressText;

    /**
     * The formatter writes into formatBuilder and is shared by every formatTime call, which is why
     * the builder is emptied before each format.
     */
    private Formatter formatter;
    private StringBuilder formatBuilder;

    private static final int DEFAULT_TIMEOUT = 5000;

    public SimpleMediaController(Context context) {
        super(context);
        initView();
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleMediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        controllerView = inflate(getContext(), R.layout.view_video_controller, this);
        progressBar = (SeekBar)controllerView.findViewById(R.id.sb_video_progress);
        playButton = (ImageView)controllerView.findViewById(R.id.iv_player);
        progressText = (TextView)controllerView.findViewById(R.id.tv_play_progress_text);
        loadingView = controllerView.findViewById(R.id.ll_video_loading);
        controllerLayout = controllerView.findViewById(R.id.ll_controller);
        errorView = controllerView.findViewById(R.id.rl_error_view);
        fullScreenButton = (ImageView)controllerView.findViewById(R.id.iv_video_full_screen);
        fullScreenButton.setOnClickListener(this);

        playButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        findViewById(R.id.video_player_play_btn_mark).setOnClickListener(this);
        // Half the thumb width is used as horizontal padding on each side, so the thumb is not cut
        // off at 0 or 100.
        final int offset = getResources().getDrawable(R.drawable.sliderbar_handle_selector).getIntrinsicWidth();
        progressBar.setPadding(offset / 2, 0, offset / 2, 0);
        progressBar.setOnSeekBarChangeListener(seekListener);
    }

    @Override
    public void hide() {
        controllerLayout.setVisibility(GONE);
        showing = false;
        removeCallbacks(progressUpdater);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setAnchorView(ViewGroup view) {
        if (!attached) {
            view.addView(this);
            attached = true;
        }
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * The pending hide is removed before a new one is posted, so calling show again extends the
     * visible time instead of hiding at the earlier deadline.
     */
    @Override
    public void show(int timeout) {
        controllerLayout.setVisibility(VISIBLE);
        updatePlayButton();
        resetProgressIfStopped();
        removeCallbacks(hideAction);
        postDelayed(hideAction, timeout);
        post(progressUpdater);
        showing = true;
    }

    @Override
    public void refresh() {
        updatePlayButton();
        updateProgress();
    }

    /**
     * Resets the bar to zero only while the player is preparing.
     */
    private void resetProgressIfStopped() {
        if(mediaPlayer.isPreparing()) {
            progressBar.setProgress(0);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        progressBar.setEnabled(enabled);
        playButton.setEnabled(enabled);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showComplete() {
        if(playButton != null) {
            playButton.setImageResource(R.drawable.sliderbar_play_btn_selector);
        }
        if(progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * Bar progress is position as a percentage of duration. For example, position 50000 ms of
     * 200000 ms gives 25. The product 100 × position would pass the int limit above about
     * 21,474,836 ms. A duration of 0 or less leaves the bar unchanged, but the time text still
     * updates.
     */
    final void updateProgress() {
        if(dragging) {
            return;
        }
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        if (duration > 0) {
            // use long to avoid overflow
            long _pos = 100L * position / duration;
            progressBar.setProgress((int) _pos);
        }
        int percent = mediaPlayer.getBufferPercentage();
        progressBar.setSecondaryProgress(percent);
        String progress = formatTime(position);
        String _duration = formatTime(duration);
        progressText.setText(progress + " / " + _duration);
    }

    /**
     * Hours appear only when nonzero. For example, 3725000 ms gives 3725 s and "1:02:05", while
     * 125000 ms gives "02:05".
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0 ?
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
            formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Idle, completed and error states show the play icon. Preparing and playing show pause, so
     * the button already reflects the coming playback while the player is still loading.
     */
    private void updatePlayButton() {
        if(controllerView == null || playButton == null) {
            return;
        }
        if(mediaPlayer.isIdle() || mediaPlayer.isCompleted() || mediaPlayer.isError()) {
            playButton.setImageResource(R.drawable.sliderbar_play_btn_selector);
            return;
        }
        if(mediaPlayer.isPreparing()) {
            playButton.setImageResource(R.drawable.sliderbar_pause_btn_selector);
        } else if(mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.sliderbar_pause_btn_selector);
        } else {
            playButton.setImageResource(R.drawable.sliderbar_play_btn_selector);
        }
    }

    /**
     * Progress changes made by code, such as updateProgress, are ignored. Each user move seeks at
     * once: progress 30 of a 200000 ms video seeks to 60000 ms.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
            removeCallbacks(hideAction);
            removeCallbacks(progressUpdater);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if(!fromuser) {
                return;
            }
            int newposition = (int)((mediaPlayer.getDuration() * (long)progress) / 100L);
            mediaPlayer.seekTo(newposition);
        }

        // Releasing the bar restarts progress updates and the auto-hide timer through show.
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;
            post(progressUpdater);
            show(DEFAULT_TIMEOUT);
        }
    };

    /**
     * Reposts itself every 500 ms until a drag begins or hide removes it.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if(!dragging) {
                postDelayed(progressUpdater, 500);
            }
        }
    };

    final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * The play mark and the error panel both clear the error view and ask the player to retry. The
     * full-screen button flips the requested orientation between landscape and portrait, and any
     * other requested orientation goes to landscape. It works only when the context is an
     * Activity. The play button toggles playback, updates its own icon and restarts the hide
     * timer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_player_play_btn_mark:
            case R.id.rl_error_view:
                errorView.setVisibility(View.GONE);
                mediaPlayer.retry();
                break;
            case R.id.iv_video_full_screen:
                if (fullScreenEnabled) {
                    if (getContext() instanceof Activity) {
                        Activity activity = ((Activity) getContext());
                        if (activity.getRequestedOrientation()
                            == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //竖屏
                        } else {
                            activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏

                        }
                    }
                }
                break;
            case R.id.iv_player:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.sliderbar_play_btn_selector);
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.sliderbar_pause_btn_selector);
                }
                show(DEFAULT_TIMEOUT);
                break;
            default:
                break;
        }
    }

    /**
     * Disabling hides the button and also makes its clicks do nothing.
     */
    public void setFullScreenEnable(boolean fullScreenEnable) {
        this.fullScreenEnabled = fullScreenEnable;
        if (fullScreenEnable) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }
    }

    /**
     * In landscape the button shows the restore icon, and in any other orientation the full-screen
     * icon.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenButton.setImageResource(R.drawable.sliderbar_restorescreen_selector);
        } else {
            fullScreenButton.setImageResource(R.drawable.sliderbar_fullscreen_selector);
        }
    }


}
