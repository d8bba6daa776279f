package com.lorrorex.courser.common.view.viewseekbar;

public class IndicatorSeekBar {
    private float progress;
    private int max;
    private OnSeekChangeListener onSeekChangeListener;
    private boolean userSeekAble;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getMax() {
        return max;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    public void setUserSeekAble(boolean userSeekAble) {
        this.userSeekAble = userSeekAble;
    }
}
