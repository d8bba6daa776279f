/*
 * Runs an inline answer video with a cover image, play, pause, mute, fullscreen and back buttons,
 * a seek bar and a remaining-time label. After inflation, setVideoInfo stores ids, URLs and a
 * start position and duration given in seconds (kept in milliseconds), loads the cover and wires
 * the play, pause and fullscreen buttons. Playing starts a one-second CountDownTimer whose ticks
 * post to a Handler that reads the player's position and duration and redraws the bar and label;
 * pausing, stopping, dragging and detaching cancel it. EventBus events keyed "AnswerVideo" keep
 * attached instances in step: a play start stops any view with a different answerId, and a mute
 * toggle re-syncs every mute button from the shared SessionState flag.
 */
package com.lorrorex.courser.community.weight;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.AnswerActionModel;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.VideoMuteChangeEvent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.util.time.TimeFormatter;
import app.obveren.res.core.PlayerFactory;
import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AnswerVideoContainView extends RelativeLayout {
    private static final String DEFAULT_TIME_TEXT = "00:00";
    private static final String EMPTY_TEXT = "";
    private static final String PROGRESS_FORMAT = "%s / %s";
    String answerId;
    String questionId;
    long replyId;
    String coverUrl;
    String videoUrl;
    /**
     * Filled in by the post in initViews from the measured width, with the height derived at 16:9.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Set by playFullScreen; while true, pause, stop and tap handlers leave screenButton's
     * visibility alone.
     */
    public boolean fullScreen = false;
    private AnswerVideoView videoView;
    private LinearLayout videoLayout;
    private SimpleDraweeView coverView;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView muteButton;
    private ImageView screenButton;
    private ImageView backButton;
    private TextView progressText;
    private PlayerSeekBar seekBar;
    VideoForeGroundView foreGroundView;
    private CountDownTimer progressTimer;
    private Handler progressHandler;
    /**
     * Converts bar progress to a millisecond position while the user drags, but only seeks the
     * player when the finger lifts.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        int seekPosition = 0;

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (videoView != null && fromUser) {
                try {
                    // Longs keep progress times duration from overflowing int; e.g. progress 250
                    // of max 1000 with a 120000 ms duration gives 30000 ms.
                    this.seekPosition = (int) ((((long) progress) * ((long) videoView.getDuration())) / ((long) bar.getMax()));
                    AnswerVideoContainView.this.updateProgressText(this.seekPosition);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Stops ticks so the timer cannot overwrite the position or the bar during the drag.
            AnswerVideoContainView.this.cancelProgressTimer();
            // Seeding with the current position means a touch with no movement seeks back to the
            // same spot.
            this.seekPosition = AnswerVideoContainView.this.currentPosition;
            // While dragging is true, updateProgress leaves the seek bar's progress untouched.
            AnswerVideoContainView.this.dragging = true;
            if (Build.VERSION.SDK_INT >= 21) {
                AnswerVideoContainView.this.getPlaySeekBar().setThumb(AnswerVideoContainView.this.getContext().getDrawable(R.drawable.ic_seekbar_thumb_normal));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            AnswerVideoContainView.this.dragging = false;
            // The dragged position becomes the stored one, so later play() calls and the
            // fullscreen button also use it.
            AnswerVideoContainView.this.currentPosition = this.seekPosition;
            MyLogger.i("reload_seek_to", "5005");
            videoView.seekTo(AnswerVideoContainView.this.currentPosition);
            updateProgressText(AnswerVideoContainView.this.currentPosition);
            if (Build.VERSION.SDK_INT >= 21) {
                AnswerVideoContainView.this.getPlaySeekBar().setThumb(AnswerVideoContainView.this.getContext().getDrawable(R.drawable.ic_seekbar_thumb_normal));
            }
            // Ticks resume only after the seek, restarting the regular label and bar refresh.
            AnswerVideoContainView.this.startProgressTimer();
        }
    };
    /**
     * Supplies the media player instance the video view uses, built by PlayerFactory.
     */
    private AnswerVideoView.PlayerAgent playerAgent = new AnswerVideoView.PlayerAgent() {
        @Override
        protected IMediaPlayer createMediaPlayer() {
            return PlayerFactory.createPlayer(false);
        }
    };
    /**
     * On an error the stored position returns to 0, playback is torn down and the label shows the
     * full duration again.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            AnswerVideoContainView.this.currentPosition = 0;
            AnswerVideoContainView.this.stopPlay();
            AnswerVideoContainView.this.progressText.setText(TimeFormatter.formatDuration(AnswerVideoContainView.this.duration - AnswerVideoContainView.this.currentPosition));
            return false;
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
     * Completion mirrors the error path: position 0, so the next play() starts from the beginning.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            AnswerVideoContainView.this.currentPosition = 0;
            AnswerVideoContainView.this.stopPlay();
            AnswerVideoContainView.this.progressText.setText(TimeFormatter.formatDuration(AnswerVideoContainView.this.duration - AnswerVideoContainView.this.currentPosition));
        }
    };
    boolean firstShow = true;
    /**
     * Flipped by togglePlay; pausePlay and stopPlay clear it.
     */
    private boolean playing = true;
    /**
     * Milliseconds; setVideoInfo multiplies its seconds by 1000 and getCurrentPosition divides
     * back.
     */
    private int currentPosition;
    private int duration;
    /**
     * Highest position any tick has read, updated in the progress handler.
     */
    private int maxPosition;
    /**
     * Public so other code can see a drag in progress; the seek listener sets and clears it.
     */
    public boolean dragging = false;

    private void release() {
    }

    @Override
    protected void onAttachedToWindow() {
        // Subscriptions only receive events while attached, since onDetachedFromWindow
        // unregisters.
        EventBus.getDefault().register(this);
        if (this.muteButton != null) {
            // The shared flag may have changed while this view was detached, so the button is
            // re-synced on attach.
            this.muteButton.setSelected(SessionState.getInstance().isFullscreen());
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player and cancels the timer before unregistering, so a detached view does
        // not keep playing.
        stopPlay();
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEvent(ShowBarEvent showBarEvent) {
        // Only ShowBarEvents with the "ProductVideoView" key reach showControls.
        if (showBarEvent != null && "ProductVideoView".equals(showBarEvent.getEventKey())) {
            showControls();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so every lookup and listener setup happens here;
        // setVideoInfo depends on these views.
        initViews();
    }

    public AnswerVideoContainView(Context context) {
        super(context);
    }

    @RequiresApi(api = 21)
    public AnswerVideoContainView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public AnswerVideoContainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnswerVideoContainView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private void initViews() {
        this.playButton = (ImageView) findViewById(R.id.imgPlay);
        this.pauseButton = (ImageView) findViewById(R.id.imgPause);
        this.foreGroundView = (VideoForeGroundView) findViewById(R.id.videoForeGroundView);
        this.coverView = (SimpleDraweeView) findViewById(R.id.imgCover);
        this.muteButton = (ImageView) findViewById(R.id.imgMute);
        this.screenButton = (ImageView) findViewById(R.id.imgScreen);
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        this.progressText = (TextView) findViewById(R.id.tvProgress);
        this.seekBar = (PlayerSeekBar) findViewById(R.id.seekBar);
        // The mute button's selected state mirrors SessionState.isFullscreen(); selected pairs
        // with setPlayerAudioMute(1).
        this.muteButton.setSelected(SessionState.getInstance().isFullscreen());
        this.muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click flips the shared flag and applies the new mute value right away only if
                // playing; paused players pick it up in resumePlay or play.
                if (AnswerVideoContainView.this.muteButton.isSelected()) {
                    if (AnswerVideoContainView.this.videoView != null && AnswerVideoContainView.this.videoView.isPlaying()) {
                        AnswerVideoContainView.this.videoView.setPlayerAudioMute(0);
                    }
                    SessionState.getInstance().setFullscreen(false);
                } else {
                    if (AnswerVideoContainView.this.videoView != null && AnswerVideoContainView.this.videoView.isPlaying()) {
                        AnswerVideoContainView.this.videoView.setPlayerAudioMute(1);
                    }
                    SessionState.getInstance().setFullscreen(true);
                }
                // Every attached instance, this one included, handles this event and re-selects
                // its mute button from the new flag.
                EventBus.getDefault().post(VideoMuteChangeEvent.build("AnswerVideo", AnswerVideoContainView.this.answerId));
            }
        });
        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host only when the context is an Activity; playFullScreen makes
                // this button visible.
                if (AnswerVideoContainView.this.getContext() instanceof Activity) {
                    ((Activity) AnswerVideoContainView.this.getContext()).finish();
                }
            }
        });
        initVideoView();
        // Keep a 16:9 aspect ratio based on the measured width.
        post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable runs after layout, when the measured width is known; a width
                // of 0 leaves the size untouched.
                AnswerVideoContainView.this.viewWidth = AnswerVideoContainView.this.getMeasuredWidth();
                if (AnswerVideoContainView.this.viewWidth > 0) {
                    // Integer math truncates: a 1080 px width gives 9720 / 16 = 607 px height.
                    AnswerVideoContainView.this.viewHeight = (AnswerVideoContainView.this.viewWidth * 9) / 16;
                    AnswerVideoContainView.this.getLayoutParams().width = AnswerVideoContainView.this.viewWidth;
                    AnswerVideoContainView.this.getLayoutParams().height = AnswerVideoContainView.this.viewHeight;
                    AnswerVideoContainView.this.requestLayout();
                }
            }
        });
        // Created last; the timer's tick checks for a null handler, so ticks before this point are
        // skipped.
        initHandler();
    }

    public void showControls() {
    }

    public void playFullScreen() {
        // Pauses the shared VoicePlayer first, as the play button does too.
        VoicePlayer.getInstance().pause();
        this.fullScreen = true;
        if (this.videoView != null) {
            // Plays from the stored position, then posts the play-start event so views with other
            // answer ids stop.
            play(this.videoUrl);
            MobclickStatistics.getInstance().onEvent("Questions_playvideo");
            EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", this.answerId));
            this.playButton.setVisibility(View.GONE);
            this.pauseButton.setVisibility(View.GONE);
            this.coverView.setVisibility(View.GONE);
        }
        // In fullscreen the back button replaces the fullscreen button.
        this.backButton.setVisibility(View.VISIBLE);
        this.screenButton.setVisibility(View.GONE);
    }

    private void togglePlay() {
        if (this.playing) {
            this.playing = false;
            pausePlay();
            return;
        }
        this.playing = true;
        resumePlay();
    }

    private void resumePlay() {
        // Start is skipped when already playing, which prevents a second timer; the mute value is
        // reapplied from the shared flag.
        if (!this.videoView.isPlaying()) {
            this.videoView.start();
            this.videoView.setPlayerAudioMute(SessionState.getInstance().isFullscreen() ? 1 : 0);
            startProgressTimer();
        }
    }

    private void pausePlay() {
        // Does nothing if the player is not playing, so the overlay buttons stay as they were.
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playing = false;
            cancelProgressTimer();
            this.pauseButton.setVisibility(View.GONE);
            if (!this.fullScreen) {
                this.screenButton.setVisibility(View.GONE);
            }
            this.playButton.setVisibility(View.VISIBLE);
            this.coverView.setVisibility(View.VISIBLE);
            if (getPlaySeekBar() != null) {
                // The bar resets to 0 and hides, while the label keeps the last remaining time.
                getPlaySeekBar().setProgress(0);
                getPlaySeekBar().setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initHandler() {
        // Refreshes position and duration on every timer tick.
        this.progressHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                try {
                    // If reading the player throws, the previous position and duration stay and
                    // are redrawn unchanged.
                    AnswerVideoContainView.this.currentPosition = AnswerVideoContainView.this.videoView.getCurrentPosition();
                    AnswerVideoContainView.this.duration = AnswerVideoContainView.this.videoView.getDuration();
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
                // Keeps the larger of the stored maximum and the new position.
                AnswerVideoContainView.this.maxPosition = AnswerVideoContainView.this.maxPosition < AnswerVideoContainView.this.currentPosition ? AnswerVideoContainView.this.currentPosition : AnswerVideoContainView.this.maxPosition;
                AnswerVideoContainView.this.updateProgress();
            }
        };
    }

    private void initVideoView() {
        this.videoLayout = (LinearLayout) findViewById(R.id.llVideo);
        this.videoView = (AnswerVideoView) findViewById(R.id.answerVideoView);
        // Listeners are set before any play() so completion and error reach this view.
        this.videoView.setPlayerAgent(this.playerAgent);
        this.videoView.setOnCompletionListener(this.completionListener);
        this.videoView.setOnErrorListener(this.errorListener);
        this.videoView.setOnPreparedListener(this.preparedListener);
        this.videoView.setOnInfoListener(this.infoListener);
        // A tap on a playing video toggles the pause and fullscreen overlay; taps while not
        // playing do nothing.
        this.videoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AnswerVideoContainView.this.videoView != null && AnswerVideoContainView.this.videoView.isPlaying()) {
                    // 0 is View.VISIBLE, so this branch shows the overlay when it is hidden.
                    if (AnswerVideoContainView.this.pauseButton.getVisibility() != 0) {
                        AnswerVideoContainView.this.pauseButton.setVisibility(View.VISIBLE);
                        if (!AnswerVideoContainView.this.fullScreen) {
                            AnswerVideoContainView.this.screenButton.setVisibility(View.VISIBLE);
                        }
                        AnswerVideoContainView.this.playButton.setVisibility(View.GONE);
                        return;
                    }
                    AnswerVideoContainView.this.pauseButton.setVisibility(View.GONE);
                    if (!AnswerVideoContainView.this.fullScreen) {
                        AnswerVideoContainView.this.screenButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Drag handling goes through seekBarChangeListener for the life of the view.
        getPlaySeekBar().setOnSeekBarChangeListener(this.seekBarChangeListener);
    }

    private void stopPlay() {
        // The pause is guarded because the player may be in a state where isPlaying or pause
        // throws.
        if (this.videoView != null) {
            try {
                if (this.videoView.isPlaying()) {
                    this.videoView.pause();
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            // Release happens even if the pause failed, so the player is torn down on every stop.
            this.videoView.release(true);
        }
        this.playing = false;
        // Also clears queued tick messages, so no late update redraws the bar after this reset.
        cancelProgressTimer();
        this.pauseButton.setVisibility(View.GONE);
        if (!this.fullScreen) {
            this.screenButton.setVisibility(View.GONE);
        }
        this.playButton.setVisibility(View.VISIBLE);
        this.coverView.setVisibility(View.VISIBLE);
        // Same visual reset as pausePlay: play button and cover shown, bar at 0 and hidden.
        if (getPlaySeekBar() != null) {
            getPlaySeekBar().setProgress(0);
            getPlaySeekBar().setVisibility(View.INVISIBLE);
        }
    }

    private void removeListeners() {
        if (this.videoView != null) {
            this.videoView.setOnCompletionListener(null);
            this.videoView.setOnErrorListener(null);
        }
    }

    private void startProgressTimer() {
        // Replaces any running timer so at most one ticks at a time.
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so the countdown effectively never
        // finishes; it ticks every 1000 ms.
        this.progressTimer = new CountDownTimer(2147483647L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AnswerVideoContainView.this.progressHandler != null) {
                    // Message what 0 is the same code cancelProgressTimer removes from the queue.
                    AnswerVideoContainView.this.progressHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        this.progressTimer.start();
    }

    private void cancelProgressTimer() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }
        if (this.progressHandler != null) {
            this.progressHandler.removeMessages(0);
        }
    }

    @Subscribe
    public void onEvent(PlayingStatusChangeEvent playingStatusChangeEvent) {
        // Another view starting playback stops this one; an event with an empty ID stops every
        // view, including the sender.
        if (playingStatusChangeEvent != null && "AnswerVideo".equals(playingStatusChangeEvent.getEventKey())) {
            if (TextUtils.isEmpty(playingStatusChangeEvent.ID) || !playingStatusChangeEvent.ID.equals(this.answerId)) {
                stopPlay();
            }
        }
    }

    /**
     * position and duration arrive in seconds; e.g. 30 and 120 become 30000 and 120000 ms, and the
     * label shows the time for 90000 ms.
     */
    public void setVideoInfo(String answerId, String questionId, long replyId, String coverUrl, String videoUrl, int position, int duration) {
        this.answerId = answerId;
        this.questionId = questionId;
        this.replyId = replyId;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.currentPosition = position * 1000;
        this.duration = duration * 1000;
        if (!TextUtils.isEmpty(coverUrl)) {
            // Without a cover URL the cover view keeps whatever it showed before.
            ImageLoader.with(getContext()).load(this.coverUrl).roundCorner(6).placeholder(R.drawable.bg_post_image, false).errorImage(R.drawable.bg_post_image).failureImage(R.drawable.bg_post_image).into(this.coverView);
        }
        this.progressText.setText(TimeFormatter.formatDuration(this.duration - this.currentPosition));
        // The play button resumes a player still in a playback state and otherwise reloads from
        // videoUrl at the stored position.
        this.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VoicePlayer.getInstance().pause();
                if (AnswerVideoContainView.this.videoView != null) {
                    if (AnswerVideoContainView.this.videoView.isInPlaybackState()) {
                        AnswerVideoContainView.this.resumePlay();
                    } else {
                        AnswerVideoContainView.this.play(AnswerVideoContainView.this.videoUrl);
                    }
                    MobclickStatistics.getInstance().onEvent("Questions_playvideo");
                    // Posted after starting so views with another answerId stop; this view ignores
                    // its own id.
                    EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", AnswerVideoContainView.this.answerId));
                    AnswerVideoContainView.this.playButton.setVisibility(View.GONE);
                    AnswerVideoContainView.this.pauseButton.setVisibility(View.GONE);
                    if (!AnswerVideoContainView.this.fullScreen) {
                        AnswerVideoContainView.this.screenButton.setVisibility(View.GONE);
                    }
                    AnswerVideoContainView.this.coverView.setVisibility(View.GONE);
                }
            }
        });
        // Hides the overlay and shows the cover even when the player was not playing.
        this.pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AnswerVideoContainView.this.videoView != null) {
                    if (AnswerVideoContainView.this.videoView.isPlaying()) {
                        AnswerVideoContainView.this.pausePlay();
                    }
                    AnswerVideoContainView.this.pauseButton.setVisibility(View.GONE);
                    if (!AnswerVideoContainView.this.fullScreen) {
                        AnswerVideoContainView.this.screenButton.setVisibility(View.GONE);
                    }
                    AnswerVideoContainView.this.playButton.setVisibility(View.VISIBLE);
                    AnswerVideoContainView.this.coverView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the fullscreen screen with the ids and the current position and duration so it can
        // continue from here.
        this.screenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions go back out in seconds to match the units setVideoInfo accepts.
                ActivityNavigator.openAnswerVideoWithIds(AnswerVideoContainView.this.getContext(), AnswerVideoContainView.this.answerId, AnswerVideoContainView.this.questionId, AnswerVideoContainView.this.replyId, coverUrl, AnswerVideoContainView.this.videoUrl, AnswerVideoContainView.this.currentPosition / 1000, AnswerVideoContainView.this.duration / 1000);
            }
        });
    }

    public void play(String path) {
        // A null path does nothing; otherwise any earlier playback stops before the new path
        // loads.
        if (path != null) {
            this.videoView.stopPlayback();
            this.videoView.setVideoPath(path);
            this.videoView.start();
            // Seeks to the stored position in ms, which comes from setVideoInfo, a drag, or the last
            // tick.
            this.videoView.seekTo(this.currentPosition);
            // The mute value follows the shared flag, as in resumePlay and the mute event.
            if (SessionState.getInstance().isFullscreen()) {
                this.videoView.setPlayerAudioMute(1);
            } else {
                this.videoView.setPlayerAudioMute(0);
            }
            startProgressTimer();
            // The answer action is submitted only when a questionId was given in setVideoInfo.
            if (!TextUtils.isEmpty(this.questionId)) {
                new AnswerActionModel().submitAnswerSubject(this.answerId, this.questionId, this.replyId);
            }
        }
    }

    public void updateProgress() {
        // Example: max 1000, position 30000 ms, duration 120000 ms gives progress 250 and 90000 ms
        // remaining.
        if (this.duration > 0) {
            long max = ((((long) getPlaySeekBar().getMax()) * ((long) this.currentPosition)) / ((long) this.duration));
            this.progressText.setText(TimeFormatter.formatDuration(this.duration - this.currentPosition));
            if (getPlaySeekBar() != null && !this.dragging) {
                getPlaySeekBar().setVisibility(View.VISIBLE);
                getPlaySeekBar().setProgress((int) max);
            }
            return;
        }
        // With no duration yet, the label is cleared and the bar hidden at 0.
        this.progressText.setText("");
        if (getPlaySeekBar() != null) {
            getPlaySeekBar().setVisibility(View.INVISIBLE);
            getPlaySeekBar().setProgress(0);
        }
    }

    /**
     * Called during a drag to preview the remaining time without moving the bar.
     */
    public void updateProgressText(int position) {
        this.progressText.setText(TimeFormatter.formatDuration(this.duration - position));
    }

    public int getCurrentPosition() {
        // Returns seconds, matching setVideoInfo's units.
        return this.currentPosition / 1000;
    }

    public PlayerSeekBar getPlaySeekBar() {
        return this.seekBar;
    }

    @Subscribe
    public void onEvent(VideoMuteChangeEvent videoMuteChangeEvent) {
        if (videoMuteChangeEvent != null && "AnswerVideo".equals(videoMuteChangeEvent.getEventKey())) {
            // Re-syncs from the shared flag, so every attached view shows the same mute state;
            // only playing views change audio now.
            this.muteButton.setSelected(SessionState.getInstance().isFullscreen());
            if (this.videoView != null && this.videoView.isPlaying()) {
                if (SessionState.getInstance().isFullscreen()) {
                    this.videoView.setPlayerAudioMute(1);
                } else {
                    this.videoView.setPlayerAudioMute(0);
                }
            }
        }
    }

    /**
     * Hides the foreground view found in initViews.
     */
    public void hideForeground() {
        this.foreGroundView.setVisibility(View.GONE);
    }
}
