/*
 * A RelativeLayout that draws a vertical line behind its children at a fixed horizontal offset,
 * running from the top edge to the current bottom. The path is started at (lineX, 0) once in
 * `initDrawing`. Each `dispatchDraw` extends it to the current height and strokes it with a thin
 * anti-aliased light-grey paint before the children are drawn.
 */
package com.lorrorex.courser.my.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

public  class LogisticsTrackingRootView extends RelativeLayout {
    /**
     * Field initialisers run after `super(...)` but before the rest of each constructor body, so
     * `initDrawing` already sees this offset.
     */
    private int lineX = AppRes.getDimensionPixelSize(R.dimen.x139);
    private Path linePath;
    private Paint linePaint;

    public LogisticsTrackingRootView(Context context) {
        super(context);
        initDrawing();
    }

    public LogisticsTrackingRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    public LogisticsTrackingRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawing();
    }

    /**
     * Uses `getHeight()` at draw time, so the line follows the laid-out height rather than a fixed
     * size.
     */
    private void drawTrackingLine(Canvas canvas) {
        linePath.lineTo(lineX, getHeight());
        canvas.drawPath(linePath,linePaint);
    }

    public void initDrawing() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(AppRes.getColor(R.color.cl_ffe7e7e7));
        linePaint.setStrokeWidth(AppRes.getDimension(R.dimen.x2));
        linePath = new Path();
        linePath.moveTo(lineX, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing before `super.dispatchDraw` keeps the line underneath every child view.
        drawTrackingLine(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
