package com.lorrorex.courser.product.widget.headerview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view whose height follows its width: height = width * heightRatio. A ratio of 0
 * leaves the measured size as the layout gives it.
 */
public class DynamicHeightDraweeView extends SimpleDraweeView {

    private double heightRatio;

    public DynamicHeightDraweeView(Context context) {
        super(context);
    }

    public DynamicHeightDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets height / width and measures again. */
    public void setHeightRatio(double ratio) {
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
