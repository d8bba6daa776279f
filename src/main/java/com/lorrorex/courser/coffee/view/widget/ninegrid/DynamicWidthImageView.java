package com.lorrorex.courser.coffee.view.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicWidthImageView extends SimpleDraweeView {
    private double widthRatio;

    public DynamicWidthImageView(Context context) {
        super(context);
    }

    public DynamicWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getWidthRatio() {
        return this.widthRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a positive ratio the width spec is ignored. For example, a height of 300 with ratio
        // 1.5 measures 450 by 300. Zero or a negative ratio falls back to normal measuring.
        if (this.widthRatio > 0.0D) {
            int newHeight = MeasureSpec.getSize(heightMeasureSpec);
            this.setMeasuredDimension((int) ((double) newHeight * this.widthRatio), newHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setWidthRatio(double value) {
        // Relayout is requested only when the ratio actually changes.
        if (value != this.widthRatio) {
            this.widthRatio = value;
            this.requestLayout();
        }

    }
}
