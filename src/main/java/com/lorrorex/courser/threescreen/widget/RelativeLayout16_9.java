/*
 * Overrides measuring so that, whenever the parent limits the width, the height is forced to nine
 * sixteenths of it. Both sizes are then passed on as exact values, and RelativeLayout lays out its
 * children inside that box.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that keeps a 16:9 shape: its height follows from the width it is given.
 */
public class RelativeLayout16_9 extends RelativeLayout {

    public RelativeLayout16_9(Context context) {
        super(context);
    }

    public RelativeLayout16_9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout16_9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the size is only a wish, so normal RelativeLayout measuring is kept.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer division rounds down, so a width of 1080 gives a height of 607.
        int height = width * 9 / 16;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
