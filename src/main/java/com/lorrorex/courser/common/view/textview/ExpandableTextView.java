package com.lorrorex.courser.common.view.textview;

public class ExpandableTextView {
    private OnExpandStateListener viewClick;
    private String text;

    public void setViewClick(OnExpandStateListener viewClick) {
        this.viewClick = viewClick;
    }

    public void setText(String text) {
        this.text = text;
    }

    public interface OnExpandStateListener {
    }
}
