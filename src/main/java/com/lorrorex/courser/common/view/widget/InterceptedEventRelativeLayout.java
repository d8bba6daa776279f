package com.lorrorex.courser.common.view.widget;

import android.view.View;

public class InterceptedEventRelativeLayout {
    private View.OnTouchListener onTouchListener;
    private boolean interceptEvent;

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }
}
