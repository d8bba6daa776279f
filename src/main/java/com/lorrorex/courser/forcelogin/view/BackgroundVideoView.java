package com.lorrorex.courser.forcelogin.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.lorrorex.courser.community.weight.AnswerVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The looping background video of the login screen: an answer video view with a volume from 0
 * to 100 and, with cancelOnTouch, touches left to the views below it.
 */
public class BackgroundVideoView extends AnswerVideoView {

    /**
     * Makes the player of the view.
     */
    public abstract static class PlayerAgent {
        protected abstract IMediaPlayer createPlayer();
    }

    private int currentVolume = 100;

    public BackgroundVideoView(Context context) {
        super(context);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerAgent(final PlayerAgent playerAgent) {
        super.setPlayerAgent(new AnswerVideoView.PlayerAgent() {
            @Override
            protected IMediaPlayer createMediaPlayer() {
                IMediaPlayer player = playerAgent.createPlayer();
                applyVolume(player);
                return player;
            }
        });
    }

    public void setVideoURI(Uri uri) {
        setVideoPath(uri.toString());
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    /**
     * Volume from 0 (silent) to 100.
     */
    public void setVolume(int volume) {
        currentVolume = Math.max(0, Math.min(100, volume));
        applyVolume(getPlayer());
    }

    private void applyVolume(IMediaPlayer player) {
        if (player instanceof IjkMediaPlayer) {
            float level = currentVolume / 100f;
            ((IjkMediaPlayer) player).setVolume(level, level);
        }
    }
}
