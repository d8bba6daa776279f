package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The base of the link-mic lists (the students on the mic, their names): a LinearLayout the
 * lists fill with their own tiles.
 */
public class LincMicLinearLayout extends LinearLayout {

    public LincMicLinearLayout(Context context) {
        super(context);
    }

    public LincMicLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LincMicLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
