/*
 * Plays one local voice file at a time through a single shared MediaPlayer, reached through the
 * instance from getInstance. Each call to play releases any earlier player before creating a new
 * one, and stop releases the current one. Playback ends either on natural completion or through
 * stop; both record stopTime, and the listener is told about completion or about an error with
 * code 0. The playing flag and the start and stop timestamps are kept on the instance so callers
 * can poll state and durations.
 */
package com.lorrorex.courser.coffee.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.ToastManager;

import java.io.File;

public class VoicePlayer {
    private boolean playing = false;
    private String path = "";
    /**
     * Static and shared, so at most one player exists; play and stop both replace or clear this
     * reference.
     */
    private static MediaPlayer player;
    private long stopTime;
    private long startTime;

    /**
     * Measured from the last start even after playback has ended. Before the first play, startTime
     * is 0, so the result is the current epoch time in milliseconds.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public long getStopTime() {
        return stopTime;

    }

    public long getStartTime() {
        return startTime;
    }

    private static VoicePlayer instance = new VoicePlayer();

    private PlaybackListener listener = null;

    public static interface PlaybackListener {
        void onError(int errorCode);

        /**
         * Called when playback has finished.
         */
        void onCompletion();
    }

    public static VoicePlayer getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(final String path) {
        File file = new File(path);
        // A missing file only shows a toast, so an earlier playback keeps running and the stored
        // path is unchanged.
        if (!file.exists()) {
            ToastManager.getInstance().showToast("语音文件不存在");
            return;
        }
        this.path = path;
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Releasing before creating a new player stops any current playback, so starting a second
        // file cuts off the first.
        if (player != null) {
            player.release();
            playing = false;
        }
        player = new MediaPlayer();

        // Playback is forced through the speaker on the ring stream, so its volume follows the
        // ring volume rather than the media volume.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        player.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopTime = System.currentTimeMillis();
                    player.release();
                    player = null;
                    playing = false;
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
            playing = true;
            // Both timestamps are set equal, so stopTime minus startTime stays 0 until completion
            // or stop updates stopTime.
            stopTime = startTime = System.currentTimeMillis();
            player.start();
        } catch (Exception e) {
            // Any failure in setDataSource, prepare or start releases the new player and reports
            // error code 0.
            if (player != null) {
                player.release();
                player = null;
            }
            if (listener != null) {
                listener.onError(0);
            }
        }
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Clears playing and path even when no player exists, so it is harmless to call while idle.
     */
    public void stop() {
        if (player != null) {
            try {
                stopTime = System.currentTimeMillis();
                player.stop();
                player.release();
                player = null;
            } catch (IllegalStateException e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onError(0);
                }
            }
        }
        playing = false;
        path = "";
    }

}
