package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.content.Context;
import android.view.GestureDetector;

public class TitleView {
    private GestureDetector.SimpleOnGestureListener gestureDetectorListener;

    public TitleView(Context arg0) {
    }

    public TitleView() {
    }

    public void setGestureDetectorListener(GestureDetector.SimpleOnGestureListener gestureDetectorListener) {
        this.gestureDetectorListener = gestureDetectorListener;
    }

    // TODO-GEN method addView static=False args=['android.widget.TextView', 'int', 'android.widget.LinearLayout.LayoutParams'] ret=None

    // TODO-GEN method setPadding static=False args=['int', 'int', 'int', 'int'] ret=None
}
