/*
 * A lazily created singleton that owns at most one MediaPlayer at a time. start releases the
 * previous player, creates one for the raw resource and plays it, and the completion listener
 * releases it when playback ends. start and release are synchronized on the instance, so they do
 * not interleave.
 */
package com.lorrorex.base.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sound effects from raw resources, one at a time.
 */
public class MediaPlayerHelper {

    private static volatile MediaPlayerHelper instance;
    private MediaPlayer player;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stops any sound still playing and plays the raw resource rawId.
     */
    public synchronized void start(Context context, int rawId) {
        // Releasing first means a new sound cuts off any one still playing.
        release();
        try {
            player = MediaPlayer.create(context, rawId);
        } catch (RuntimeException e) {
            // MediaPlayer.create returns null on failure; an exception is treated the same way, so
            // a bad resource plays nothing.
            player = null;
        }
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Frees the player as soon as the sound ends and sets the field to null, so a
                    // later release does nothing.
                    release();
                }
            });
            player.start();
        }
    }

    public synchronized void release() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            player.release();
            player = null;
        }
    }
}
