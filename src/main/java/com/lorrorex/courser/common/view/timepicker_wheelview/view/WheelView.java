package com.lorrorex.courser.common.view.timepicker_wheelview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column of the time and options pickers (pickerview_time, pickerview_options). The code only
 * inflates those layouts; nothing sets items on the columns.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
