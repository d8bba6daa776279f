package com.lorrorex.courser.common.view.custom;

public class CustomProgressBar {
    private int max;
    private int progress;

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    // TODO-GEN method postInvalidate static=False args=[] ret=None
}
