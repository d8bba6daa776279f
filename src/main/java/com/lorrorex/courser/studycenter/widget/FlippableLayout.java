package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root container of the study-center pages: a FrameLayout that stacks the page content and the
 * views laid over it.
 */
public class FlippableLayout extends FrameLayout {

    public FlippableLayout(Context context) {
        super(context);
    }

    public FlippableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlippableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
