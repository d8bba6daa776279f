package com.lorrorex.courser.community.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.player.widget.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video of an answer (and of the video zone): a surface that shows a player made by its
 * {@link PlayerAgent}. setVideoPath opens the player and prepares the url; start plays once the
 * player is prepared.
 */
public class AnswerVideoView extends IjkVideoView {
    private static final String TAG = "AnswerVideoView";

    /**
     * Makes the player of the view.
     */
    public abstract static class PlayerAgent extends IjkVideoView.PlayerAgent {
        protected abstract IMediaPlayer createMediaPlayer();

        @Override
        protected final IMediaPlayer createPlayer() {
            return createMediaPlayer();
        }
    }

    public AnswerVideoView(Context context) {
        this(context, null);
    }

    public AnswerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether start() can go on from where the player stands (a prepared, paused or finished
     * player), rather than the url having to be opened again.
     */
    public boolean canResume() {
        return isInPlaybackState();
    }

    /** Plays once prepared; a released player is opened again by setVideoPath, not here. */
    @Override
    public void start() {
        if (player != null) {
            super.start();
        } else {
            targetPlaying = true;
        }
    }

    /**
     * Milliseconds played; 0 before the player is prepared.
     */
    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    /**
     * Length in milliseconds; -1 before the player is prepared.
     */
    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : -1;
    }

    /**
     * 1 mutes the sound, 0 turns it back on.
     */
    @Override
    public void setPlayerAudioMute(int mute) {
        if (player instanceof IjkMediaPlayer) {
            float volume = mute == 1 ? 0f : 1f;
            ((IjkMediaPlayer) player).setVolume(volume, volume);
        }
    }

    /**
     * Stops and releases the player; the url stays, so setVideoPath or a new open can follow.
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        prepared = false;
        targetPlaying = false;
    }

    /**
     * Releases the player and forgets the url.
     */
    public void reset() {
        release(true);
        videoPath = null;
        pendingSeekMs = 0;
    }

    /** No player before a url and an agent are set. */
    @Override
    protected IMediaPlayer newPlayer() {
        return videoPath != null && playerAgent != null ? super.newPlayer() : null;
    }

    /** A player that failed is no longer in playback state. */
    @Override
    protected void onPlayerError() {
        prepared = false;
    }

    @Override
    protected void onOpenFailed(Exception e) {
        MyLogger.e(TAG, "cannot open " + videoPath + ": " + e);
        targetPlaying = false;
        if (onErrorListener != null) {
            onErrorListener.onError(player, 1, 0);
        }
    }
}
