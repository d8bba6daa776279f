package com.lorrorex.courser.product.widget.videoPlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorrorex.courser.eventbus.player.ShowBarEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays the introduction video of a product on a surface. The player comes from the PlayerAgent
 * set; a tap on the video posts a ShowBarEvent keyed with this class's simple name, so the
 * controls around it show or hide.
 */
public class ProductVideoView extends FrameLayout {

    /** Creates the media player the view plays with. */
    public abstract static class PlayerAgent {
        protected abstract IMediaPlayer createPlayer();
    }

    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private PlayerAgent playerAgent;
    private IMediaPlayer player;
    private String videoPath;
    private boolean prepared;
    private boolean targetPlaying;
    private long pendingSeekMs;

    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public ProductVideoView(Context context) {
        this(context, null);
    }

    public ProductVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /** Opens the video at path from its start. */
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.pendingSeekMs = 0;
        openPlayer();
    }

    public void start() {
        targetPlaying = true;
        if (player == null && videoPath != null) {
            openPlayer();
        } else if (player != null && prepared) {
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

    /**
     * Releases the player, keeping the position so start goes on from it; clearTargetState also
     * forgets that playing was asked for.
     */
    public void release(boolean clearTargetState) {
        if (player != null) {
            if (prepared) {
                pendingSeekMs = player.getCurrentPosition();
            }
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        if (clearTargetState) {
            targetPlaying = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            EventBus.getDefault().post(ShowBarEvent.build(ProductVideoView.class.getSimpleName()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void openPlayer() {
        release(false);
        if (videoPath == null) {
            return;
        }
        player = playerAgent != null ? playerAgent.createPlayer() : new IjkMediaPlayer();
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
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
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                targetPlaying = false;
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(player, -1, 0);
            }
        }
    }
}
