package com.lorrorex.courser.common.view.viewseekbar;

/**
 * The state of an {@link IndicatorSeekBar} passed to {@link OnSeekChangeListener#onSeeking}.
 */
public class SeekParams {

    /** The seek bar that moved. */
    public IndicatorSeekBar seekBar;
    /** The progress, rounded. */
    public int progress;
    /** The progress. */
    public float progressFloat;
    /** True when the move came from the user's finger. */
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
