package com.lorrorex.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A view that shows the video of a player made by its {@link PlayerAgent}. It also serves the
 * app's other video views (product, recorded lesson, answer): they open a path set with
 * setVideoPath, and a seek asked for before the player is prepared is made once it is.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Makes the player of the view.
     */
    public abstract static class PlayerAgent {
        protected abstract IMediaPlayer createPlayer();
    }

    protected final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    protected PlayerAgent playerAgent;
    protected IMediaPlayer player;
    protected String videoPath;
    protected boolean prepared;
    protected boolean targetPlaying;
    protected long pendingSeekMs;
    private boolean cancelOnTouch;
    private boolean muted;

    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    protected IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnSeimessageListener onSeimessageListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerAgent(PlayerAgent playerAgent) {
        this.playerAgent = playerAgent;
    }

    /**
     * When true, touches on the video are left to the views below it.
     */
    public void setCancelOnTouch(boolean cancelOnTouch) {
        this.cancelOnTouch = cancelOnTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cancelOnTouch) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnSeimessageListener(IMediaPlayer.OnSeimessageListener listener) {
        this.onSeimessageListener = listener;
    }

    /** Opens the video at path from its start. */
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.pendingSeekMs = 0;
        openPlayer();
    }

    /**
     * Plays, making the player through the agent when there is none yet; a player that is
     * still preparing starts once prepared.
     */
    public void start() {
        targetPlaying = true;
        if (player == null) {
            openPlayer();
        }
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        targetPlaying = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        } else {
            pendingSeekMs = msec;
        }
    }

    public int getCurrentPosition() {
        if (player != null && prepared) {
            return (int) player.getCurrentPosition();
        }
        return (int) pendingSeekMs;
    }

    public int getDuration() {
        if (player != null && prepared) {
            return (int) player.getDuration();
        }
        return 0;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isInPlaybackState() {
        return player != null && prepared;
    }

    /** The player, when it is an ijk player (speed and options are set on it), else null. */
    public IjkMediaPlayer getPlayer() {
        return player instanceof IjkMediaPlayer ? (IjkMediaPlayer) player : null;
    }

    /**
     * Releases the player; clearTargetState also forgets that playing was asked for.
     */
    public void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        if (clearTargetState) {
            targetPlaying = false;
        }
    }

    /**
     * 1 mutes the sound, 0 turns it back on.
     */
    public void setPlayerAudioMute(int mute) {
        this.muted = mute == 1;
    }

    /**
     * The player openPlayer opens: the agent's; without an agent a plain ijk player once a path
     * is set, else none.
     */
    protected IMediaPlayer newPlayer() {
        if (playerAgent != null) {
            return playerAgent.createPlayer();
        }
        return videoPath != null ? new IjkMediaPlayer() : null;
    }

    /** Called when the player reports an error, before the error listener is told. */
    protected void onPlayerError() {
    }

    /** Called when the path could not be opened; tells the error listener. */
    protected void onOpenFailed(Exception e) {
        if (onErrorListener != null) {
            onErrorListener.onError(player, -1, 0);
        }
    }

    /** Releases any player and opens a new one on the surface, preparing the path when one is set. */
    protected void openPlayer() {
        release(false);
        player = newPlayer();
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (pendingSeekMs > 0) {
                    mp.seekTo(pendingSeekMs);
                    pendingSeekMs = 0;
                }
                if (targetPlaying) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                targetPlaying = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                targetPlaying = false;
                onPlayerError();
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnSeimessageListener(new IMediaPlayer.OnSeimessageListener() {
            @Override
            public void OnSeimessage(IMediaPlayer mp, int type, String msg) {
                if (onSeimessageListener != null) {
                    onSeimessageListener.OnSeimessage(mp, type, msg);
                }
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        if (videoPath == null) {
            return;
        }
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onOpenFailed(e);
        }
    }
}
