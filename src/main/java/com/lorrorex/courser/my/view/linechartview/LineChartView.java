/*
 * Draws a line chart from a list of items and a max value. Each setter stores its value and
 * redraws the view. onDraw lays the points out evenly across the padded width and writes each
 * label along the bottom. It then builds a line path and a closed fill path, both ending at an x
 * taken from progress, and draws the fill, then the line, then dots for the points reached.
 * playAnimation runs progress from 0 to 1 over one second.
 */
package com.lorrorex.courser.my.view.linechartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of daily study time: one point per item, evenly spaced, its height the item's value
 * out of {@link #setMax max}; the day of each item is written under its point and the area under
 * the line is filled with a vertical gradient of the shade colours. {@link #playAnimation} draws
 * the line growing from left to right.
 */
public class LineChartView extends View {

    private static final long ANIMATION_DURATION = 1000L;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path shadePath = new Path();
    /**
     * At zero or below, every point sits on the bottom.
     */
    private int max;
    /**
     * With fewer than two colours, no fill is drawn.
     */
    private int[] shadeColors;
    /**
     * Kept as given, so changes made by the caller show on the next draw.
     */
    private List<ChartItem> items = new ArrayList<>();
    /** Share of the line drawn, from 0 to 1. */
    private float progress = 1f;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setColor(0xFF0082FE);
        shadePaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFF0082FE);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setShadeColors(int[] shadeColors) {
        this.shadeColors = shadeColors;
        invalidate();
    }

    public void setItems(List<ChartItem> items) {
        // Null becomes an empty list, and then nothing is drawn.
        this.items = items == null ? new ArrayList<ChartItem>() : items;
        invalidate();
    }

    /** Draws the line of the given chart growing from left to right, starting after the delay. */
    public void playAnimation(final LineChartView chart, long delay) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame updates the chart passed in and redraws it.
                chart.progress = (float) animation.getAnimatedValue();
                chart.invalidate();
            }
        });
        // Set before start, so any draw during the delay shows only the first point.
        chart.progress = 0f;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a height of 180dp. resolveSize gives way to an exact size or a smaller limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(180), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        float textHeight = textPaint.getFontSpacing();
        float left = getPaddingLeft() + dp(16);
        float right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + dp(8);
        // Room is kept below the plot for one line of labels plus 8dp.
        float bottom = getHeight() - getPaddingBottom() - textHeight - dp(8);
        // If the space between left and right is 300 with 4 items, step is 100 and the points sit
        // at 0, 100, 200 and 300 from left. A single item is centred.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = count > 1 ? left + step * i : (left + right) / 2;
            // Values above max are capped, so they sit on the top line.
            float ratio = max <= 0 ? 0 : Math.min(1f, items.get(i).value / (float) max);
            ys[i] = bottom - (bottom - top) * ratio;
            // Baseline raised by the descent so the labels stay inside the view.
            canvas.drawText(items.get(i).label == null ? "" : items.get(i).label, xs[i],
                    getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
        }

        // A progress of 0.5 stops the line halfway between the first and last points.
        float endX = left + (right - left) * progress;
        linePath.reset();
        shadePath.reset();
        linePath.moveTo(xs[0], ys[0]);
        // The fill starts on the bottom line under the first point and goes up to it.
        shadePath.moveTo(xs[0], bottom);
        shadePath.lineTo(xs[0], ys[0]);
        float lastX = xs[0];
        for (int i = 1; i < count; i++) {
            if (xs[i] <= endX) {
                linePath.lineTo(xs[i], ys[i]);
                shadePath.lineTo(xs[i], ys[i]);
                lastX = xs[i];
            } else {
                // The segment is cut at endX. From (100, 50) to (200, 150) with endX 150, t = 0.5
                // gives y = 100. Later points are skipped.
                float t = (endX - xs[i - 1]) / (xs[i] - xs[i - 1]);
                float y = ys[i - 1] + (ys[i] - ys[i - 1]) * t;
                linePath.lineTo(endX, y);
                shadePath.lineTo(endX, y);
                lastX = endX;
                break;
            }
        }
        // Drops back down to the bottom line and closes, so the fill stays under the drawn part
        // only.
        shadePath.lineTo(lastX, bottom);
        shadePath.close();

        if (shadeColors != null && shadeColors.length >= 2) {
            // Gradient runs from the top of the plot area to the bottom line, and a new shader is
            // made on each draw.
            shadePaint.setShader(new LinearGradient(0, top, 0, bottom, shadeColors, null,
                    Shader.TileMode.CLAMP));
            canvas.drawPath(shadePath, shadePaint);
        }
        canvas.drawPath(linePath, linePaint);
        for (int i = 0; i < count; i++) {
            // Dots appear only for points the line has reached.
            if (xs[i] <= endX) {
                canvas.drawCircle(xs[i], ys[i], dp(3), dotPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One point of the chart: a day, its label and its value. */
    public static class ChartItem {
        public long date;
        public String label;
        public int value;

        public ChartItem(long date, String label, int value) {
            this.date = date;
            this.label = label;
            this.value = value;
        }

        public ChartItem() {
        }
    }
}
