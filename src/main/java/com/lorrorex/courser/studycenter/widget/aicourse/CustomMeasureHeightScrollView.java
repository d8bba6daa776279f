/*
 * ScrollView whose height can be capped: a positive maxHeight becomes an AT_MOST measure spec, so
 * the view grows with its content up to the cap.
 */
package com.lorrorex.courser.studycenter.widget.aicourse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomMeasureHeightScrollView extends ScrollView {
    /**
     * 0 or less means no cap.
     */
    private int maxHeight;

    public CustomMeasureHeightScrollView(Context context) {
        super(context);
    }

    public CustomMeasureHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMeasureHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Re-measures so a new cap applies at once.
        requestLayout();
    }
}
