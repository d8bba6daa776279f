package com.lorrorex.courser.common.view.viewseekbar;

/**
 * Told about the moves of an {@link IndicatorSeekBar}.
 */
public interface OnSeekChangeListener {

    /** The progress changed, by a drag or by a call. */
    void onSeeking(SeekParams seekParams);

    /** A drag started. */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /** A drag ended. */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
