package com.lorrorex.courser.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.lorrorex.courser.threescreen.widget.RecordedPlayView;

/**
 * The video surface of a live lesson: a {@link RecordedPlayView} playing a live stream. A live
 * stream has no length, so it cannot be dragged to seek; reset drops the player and resume opens
 * the stream again.
 */
public class LiveVideoView extends RecordedPlayView {

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Drops the player; the stream address is kept for resume. */
    public void resetVideo() {
        release(false);
    }

    /** Opens the stream again after resetVideo. */
    public void resume() {
        prepareSurface();
        resumePlayer();
    }

    /** Sets the screen orientation the video is laid out for and lays it out again. */
    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return orientation;
    }
}
