/*
 * Draws a progress ring sized from density. The constructors set up two stroke paints 2dp wide.
 * setProgress clamps and stores the percentage and redraws, and onDraw draws the full track and
 * then the progress arc over it.
 */
package com.lorrorex.courser.studycenter.widget.aicourse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring showing a learning progress from 0 to 100: a grey track with a coloured arc drawn
 * clockwise from the top.
 */
public class CircularProgressView extends View {

    /**
     * Side length used by onMeasure; it is multiplied by density, so density 2 gives 40px.
     */
    private static final int DEFAULT_SIZE_DP = 20;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 2dp in pixels, so density 3 gives 6px; both paints share it.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#FFE5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // A round cap gives the arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF32C671"));
    }

    /** Sets the progress in percent; values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        // 130 becomes 100 and -5 becomes 0, so the sweep never goes past a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize keeps the default size under an AT_MOST spec that fits it and uses the given
        // size under an EXACTLY spec.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the padded bounds
        // instead of being clipped.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, trackPaint);
        // Nothing is drawn at 0. At 25 the sweep is 360 * 25 / 100 = 90 degrees, running clockwise
        // from -90 (the top) to the right side.
        if (progress > 0) {
            canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
