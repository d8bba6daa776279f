package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video surface of a recorded lesson. It owns the player (made by its {@link PlayerAgent}),
 * keeps the play position across a release so the player can be attached again on resume, and
 * turns a horizontal drag into a seek shown in the gesture hint views.
 */
public class RecordedPlayView extends FrameLayout {

    /** Makes the player of the view. */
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

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeimessageListener onSeimessageListener;

    private View gestureContainer;
    private TextView gestureText;
    private boolean gestureSeeking;
    private float downX;
    private int seekStartMs;
    private int seekTargetMs;

    private String authKey;
    private String certificateUid;
    private String rsturd;
    private String generateTime;
    private String expireTime;
    private int certificateType;

    public RecordedPlayView(Context context) {
        this(context, null);
    }

    public RecordedPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordedPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        attachView();
    }

    public void setPlayerAgent(PlayerAgent playerAgent) {
        this.playerAgent = playerAgent;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnSeimessageListener(IMediaPlayer.OnSeimessageListener listener) {
        this.onSeimessageListener = listener;
    }

    /** Keeps the play certificate of an encrypted lesson for the player. */
    public void setCertificateData(String authKey, String uid, String rsturd, String generateTime, String expireTime, int type) {
        this.authKey = authKey;
        this.certificateUid = uid;
        this.rsturd = rsturd;
        this.generateTime = generateTime;
        this.expireTime = expireTime;
        this.certificateType = type;
    }

    /** Opens the video at path from its start. */
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.pendingSeekMs = 0;
        openPlayer();
    }

    /** Puts the video surface back into the view when it was taken out. */
    public void attachView() {
        if (surfaceView.getParent() == null) {
            addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** The same as attachView. */
    public void prepareSurface() {
        attachView();
    }

    /** Opens the player again after a release, at the position it had. */
    public void attachPlayer() {
        if (player == null && videoPath != null) {
            openPlayer();
        }
    }

    /** The same as attachPlayer. */
    public void resumePlayer() {
        attachPlayer();
    }

    public void start() {
        targetPlaying = true;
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

    public boolean isPaused() {
        return player != null && prepared && !player.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isInPlaybackState() {
        return player != null && prepared;
    }

    /** The player, when it is an ijk player (speed and options are set on it), else null. */
    public IjkMediaPlayer getPlayer() {
        return player instanceof IjkMediaPlayer ? (IjkMediaPlayer) player : null;
    }

    /** This view plays no advertisement before the lesson. */
    public boolean isAdShowing() {
        return false;
    }

    /** True while a drag on the video is choosing a seek position. */
    public boolean isGestureSeeking() {
        return gestureSeeking;
    }

    /** Sets the hint views that show the seek position while the video is dragged. */
    public void setGesture(View container, ImageView image, TextView text) {
        this.gestureContainer = container;
        this.gestureText = text;
    }

    /** Stops playing and releases the player; the path is kept. */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        release(true);
    }

    /**
     * Releases the player, keeping the position so attachPlayer can go on from it;
     * clearTargetState also forgets that playing was asked for.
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

    /** A picture of the view as it is drawn now, or null before it is laid out. */
    public Bitmap getScreenshot() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureContainer == null || !isInPlaybackState() || getDuration() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                seekStartMs = getCurrentPosition();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!gestureSeeking && Math.abs(dx) > 20 * getResources().getDisplayMetrics().density) {
                    gestureSeeking = true;
                    gestureContainer.setVisibility(VISIBLE);
                }
                if (gestureSeeking && getWidth() > 0) {
                    int duration = getDuration();
                    seekTargetMs = Math.max(0, Math.min(duration, seekStartMs + (int) (dx / getWidth() * duration)));
                    if (gestureText != null) {
                        gestureText.setText(DateUtils.formatElapsedTime(seekTargetMs / 1000) + "/"
                                + DateUtils.formatElapsedTime(duration / 1000));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureSeeking) {
                    gestureSeeking = false;
                    gestureContainer.setVisibility(GONE);
                    seekTo(seekTargetMs);
                    return true;
                }
                return performClick() || super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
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
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                targetPlaying = false;
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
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
