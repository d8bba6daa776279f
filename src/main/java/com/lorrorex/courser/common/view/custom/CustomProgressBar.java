/*
 * Draws a marker bitmap at a horizontal position set by progress / max. The view's height comes
 * from the bitmap, so setProgressBitmap requests a new layout. setMax and setProgress only store
 * their values; the marker moves on the next draw.
 */
package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks how far a progress runs with an icon: the progress bitmap is drawn at the point of the
 * width that progress / max reaches (left edge at 0, right edge at max).
 */
public class CustomProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap progressBitmap;
    private int max;
    private int progress;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBitmap(Bitmap progressBitmap) {
        this.progressBitmap = progressBitmap;
        requestLayout();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is the bitmap height plus vertical padding; resolveSize still lets the
        // parent's spec limit it.
        int height = (progressBitmap == null ? 0 : progressBitmap.getHeight())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progressBitmap == null) {
            return;
        }
        // The ratio is clamped to 0..1, and a max of 0 or less gives 0 instead of dividing by
        // zero; progress 30 of max 120 gives 0.25.
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) max));
        // The bitmap's own width is taken off, so at ratio 1 its right edge meets the right
        // padding; a width of 300 with no padding and a 40px bitmap gives a range of 260, and at
        // 0.25 the left edge is at 65.
        float range = getWidth() - getPaddingLeft() - getPaddingRight() - progressBitmap.getWidth();
        // A negative range, when the view is narrower than the bitmap, is clamped to 0, which pins
        // the marker to the left padding.
        float left = getPaddingLeft() + Math.max(0, range) * ratio;
        // Centred in the full height; padding is not taken into account here.
        float top = (getHeight() - progressBitmap.getHeight()) / 2f;
        canvas.drawBitmap(progressBitmap, left, top, paint);
    }
}
