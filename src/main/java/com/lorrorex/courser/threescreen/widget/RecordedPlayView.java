package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.player.widget.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video surface of a recorded lesson. It owns the player (made by its {@link PlayerAgent}),
 * keeps the play position across a release so the player can be attached again on resume, and
 * turns a horizontal drag into a seek shown in the gesture hint views.
 */
public class RecordedPlayView extends IjkVideoView {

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

    /** Plays once prepared; a released player is opened again by attachPlayer, not here. */
    @Override
    public void start() {
        if (player != null) {
            super.start();
        } else {
            targetPlaying = true;
        }
    }

    public boolean isPaused() {
        return player != null && prepared && !player.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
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
    @Override
    public void release(boolean clearTargetState) {
        if (player != null && prepared) {
            pendingSeekMs = player.getCurrentPosition();
        }
        super.release(clearTargetState);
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

    /** No player before a path is set. */
    @Override
    protected IMediaPlayer newPlayer() {
        return videoPath != null ? super.newPlayer() : null;
    }
}
