/*
 * Draws a clockwise arc that starts at the top and sweeps a progress fraction from 0 to 1 times
 * 360 degrees. init reads the color and stroke width, which default to white and 2dp.
 * onSizeChanged fits the arc's box inside the padding. setProgress clamps the value and asks for a
 * redraw, and onDraw turns that value into an arc.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;

public class AudioProgressView extends View {

    private static final int FULL_ANGLE = 360;
    /**
     * -90 degrees puts the start of the arc at twelve o'clock, because Canvas angles count from
     * three o'clock.
     */
    private static final int START_ANGLE = -90;


    private Paint paint;
    private float progress = 0;

    private int color;
    private int strokeWidth;
    private RectF arcRect;

    public AudioProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public AudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        color = 0xffffffff;
        strokeWidth = DisplayUtils.dpToPx(context, 2);
        if (attrs != null) {
            // Index 0 is read as the color and index 1 as the stroke width, so the attribute order
            // in the styleable must match.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioProgressView);
            color = a.getColor(0, 0xffffffff);
            strokeWidth = a.getDimensionPixelSize(1, DisplayUtils.dpToPx(context, 2));
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A progress at or near zero draws nothing, so an empty ring stays blank.
        if (progress <= 0.0001) {
            return;
        }

        // The cast drops the fraction of a degree, e.g. 0.5 gives 180 and 0.999 gives 359.
        int sweepAngle = (int) (progress * FULL_ANGLE);
        canvas.drawArc(arcRect, START_ANGLE, sweepAngle, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each edge is inset by half the stroke so the stroke, which is centred on the oval line,
        // stays inside the padded area; integer division makes a 5px stroke inset by 2px.
        arcRect = new RectF(getPaddingLeft() + strokeWidth / 2, getPaddingTop() + strokeWidth / 2,
                w - getPaddingRight() - strokeWidth / 2, h - getPaddingBottom() - strokeWidth / 2);
    }

    /**
     * Values outside 0 to 1 are clamped, and postInvalidate lets this be called from a thread
     * other than the UI thread.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            this.progress = 0f;
        } else if (progress > 1) {
            this.progress = 1f;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }
}
