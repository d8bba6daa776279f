/*
 * Test screen that plays one audio file, whose path and display name arrive as intent extras.
 * onCreate builds an AudioPlayer, wires the views in initData, then prepares playback with this
 * activity as the player's listener. playState mirrors the play button: clicks flip it and start
 * or stop the player. The player's callbacks report the total length, move the seek bar and time
 * text during playback, and reset the button on pause or completion. Dragging the seek bar
 * suspends progress updates and seeks on release.
 */
package com.lorrorex.courser.main.view.test;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.sound.AudioPlayer;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.util.time.TimeFormatter;

public class AudioPlayActivity extends BaseActivity implements View.OnClickListener ,AudioPlayer.Listener{
    private static final String TAG = "AudioPlayActivity";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_FILE_NAME = "file_name";
    private String filePath;
    private String fileName;
    AudioPlayer player;
    ImageButton playButton;
    TextView timeText, titleText;
    ImageView closeView;
    PlayerSeekBar seekBar;
    /**
     * These are the two values playState can hold; any value other than STATE_IDLE shows the pause
     * selector.
     */
    public static final int STATE_IDLE = 0x1000;
    public static final int STATE_PLAYING = 0x1100;
    private int playState;
    /**
     * Set in onPrepared from player.getDuration(); onProgress uses its own duration parameter
     * instead.
     */
    private int duration;  //the total duration

    /**
     * Flips both playState and the button background: idle shows the play selector, playing shows
     * the pause selector.
     */
    private void togglePlayState() {
        if (playState == STATE_IDLE) {
            playButton.setBackgroundResource(R.drawable.sliderbar_pause_btn_selector);
            playState = STATE_PLAYING;
        } else {
            playButton.setBackgroundResource(R.drawable.sliderbar_play_btn_selector);
            playState = STATE_IDLE;
        }
    }

    /**
     * Only prepares the player; playback begins when the button is clicked. The listener is set
     * before prepare so onPrepared reaches this activity.
     */
    private void startPlayback() {
        if(player != null) {
            player.setUri(Uri.parse(filePath));
            player.setPlayerId(1);
            player.setListener(this);
            player.prepare();
            // Until the user taps, the button shows the play selector.
            setPlayState(STATE_IDLE);
        }
    }
    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Cleared so the player is released only once.
            player = null;
        }
    }
    private void setPlayState(int state) {
        playState = state;
        if (playState == STATE_IDLE) {
            playButton.setBackgroundResource(R.drawable.sliderbar_play_btn_selector);
        } else {
            playButton.setBackgroundResource(R.drawable.sliderbar_pause_btn_selector);
        }
    }


    private void initData() {
        playButton = (ImageButton)findViewById(R.id.ib_audio_play_normal);
        playButton.setOnClickListener(this);
        timeText = (TextView)findViewById(R.id.tv_time);
        titleText = (TextView)findViewById(R.id.VideoNameTV);
        closeView = (ImageView)findViewById(R.id.closeIV);
        if(!StringUtils.isEmpty(fileName)) {
            titleText.setText(fileName);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seekBar = (PlayerSeekBar)findViewById(R.id.sb_audio);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int currentProgress = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MyLogger.d(TAG, progress + "");
                currentProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MyLogger.d(TAG, "startTrackingTouch");
                // Progress is turned off for the drag and turned back on at release, before the
                // seek.
                player.disableProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MyLogger.d(TAG, "stopTrackingTouch");
                player.enableProgress();
                // Seeks to the same fraction of the player's duration as the thumb's fraction of
                // the bar. For example, progress 25 of max 100 with duration 200000 seeks to
                // 50000.
                player.seekTo((int)(((float)currentProgress/seekBar.getMax()) * player.getDuration()));
            }
        });
    }

    /**
     * The zero texts are shown before a length is known or when no valid duration is reported.
     */
    private static final String ZERO_TIME = "00:00";
    private static final String ZERO_TIME_TOTAL = "00:00 / 00:00";
    private static final String TIME_FORMAT = "%s / %s";

    @Override
    public void onPrepared(AudioPlayer player, int videoLen) {
        // Reads the duration from the activity's own player field, then shows zero elapsed over
        // the formatted total.
        duration = this.player.getDuration();
        timeText.setText(String.format(TIME_FORMAT, ZERO_TIME, TimeFormatter.formatTime(duration)));
    }

    @Override
    public void onPreparing(AudioPlayer player, int videoLen) {

    }

    @Override
    public void onStarted(AudioPlayer player, int videoLen) {

    }

    @Override
    public void onProgress(AudioPlayer player, int current, int duration, int videoLen) {
        MyLogger.d(TAG, "current:  " + current + "    duration:   " + duration + "  time:    " + SystemClock.currentThreadTimeMillis());
        try{
        // Dividing only when duration is positive keeps the seek bar math away from zero;
        // otherwise both times show as zero. For example, current 30, duration 120 and max 100 set
        // progress 25.
        if (duration == 0) {
            timeText.setText(ZERO_TIME_TOTAL);
        } else if (duration > 0) {
            seekBar.setProgress((int)(((float) current/duration)*seekBar.getMax()));
            timeText.setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(current), TimeFormatter.formatTime(duration)));
        } else {
            timeText.setText(ZERO_TIME_TOTAL);
        }} catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPaused(AudioPlayer player, int videoLen) {
        // Forcing STATE_PLAYING before the toggle always lands on STATE_IDLE with the play
        // selector, whatever the state was.
        playState = STATE_PLAYING;
        togglePlayState();

    }

    @Override
    public void onCompleted(AudioPlayer player, int videoLen) {
        setPlayState(STATE_IDLE);
    }

    @Override
    public void onBuffering(int percentage, int videoLen) {

    }

    @Override
    public void onError(AudioPlayer player, Exception e, int videoLen) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ib_audio_play_normal) {
            // The toggle runs first, so the branch acts on the new state: if the tap made it idle,
            // playback stops; otherwise it starts.
            togglePlayState();
            if (playState == STATE_IDLE) {
                player.stopPlayback();
            } else {
                player.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audioplay);
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        player = new AudioPlayer(this);
        initData();
        // initData must run first, because startPlayback sets the button background through
        // setPlayState.
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
