/*
 * An ImageView that can take its width from its height: when widthRatio is above zero, onMeasure
 * sets the width to the height spec's size times the ratio, and otherwise the normal ImageView
 * measuring runs.
 */
package com.lorrorex.courser.common.view.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class DynamicWidthImageView extends ImageView {

    /**
     * Width as a multiple of the measured height; values above zero override the default measuring.
     */
    private double widthRatio;

    public DynamicWidthImageView(final Context context) {
        super(context);
    }

    public DynamicWidthImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public double getWidthRatio() {
        return widthRatio;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (widthRatio > 0) {
            final int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
            // The cast truncates toward zero, so a 100 px height gives 150 at ratio 1.5 and 33 at
            // ratio 0.333.
            int measuredWidth = (int) (measureHeight * widthRatio);
            setMeasuredDimension(measuredWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setWidthRatio(final double widthPercent) {
        // Skipping an equal value avoids a needless layout pass, and requestLayout makes onMeasure
        // run again with the new ratio.
        if (widthPercent != widthRatio) {
            widthRatio = widthPercent;
            requestLayout();
        }
    }
}
