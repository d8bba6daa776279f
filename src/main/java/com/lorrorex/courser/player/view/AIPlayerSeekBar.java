package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress bar of the AI lesson and video-zone players: a {@link PlayerSeekBar} whose touch
 * can be turned off while the video may not be skipped.
 */
public class AIPlayerSeekBar extends PlayerSeekBar {

    public AIPlayerSeekBar(Context context) {
        super(context);
    }

    public AIPlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AIPlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whole learnable duration of the path, in seconds. */
    private long allDuration;

    /** Position the student has watched up to, in seconds. */
    private long currentWatchPosition;

    public void setAllDuration(long allDuration) {
        this.allDuration = allDuration;
        updateWatchedProgress();
    }

    public void setCurrentWatchPosition(long currentWatchPosition) {
        this.currentWatchPosition = currentWatchPosition;
        updateWatchedProgress();
    }

    /** The watched part shows as the secondary progress. */
    private void updateWatchedProgress() {
        if (allDuration > 0) {
            setSecondaryProgress((int) (1L * getMax() * currentWatchPosition / allDuration));
        }
    }
}
