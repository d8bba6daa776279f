/*
 * Draws a filled, dark, downward-pointing triangle across the whole view, with its base along the
 * top edge and its tip at the bottom centre. The path is rebuilt on each draw from the current
 * size, so the triangle scales with whatever size layout gives it.
 */
package com.lorrorex.courser.common.view.viewseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small triangle under the bubble of a seek bar's indicator (isb_indicator), pointing down.
 */
public class ArrowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The view asks for 12dp by 7dp. resolveSize keeps an EXACTLY size from the parent as
        // given and caps the request at an AT_MOST limit.
        int width = resolveSize((int) (12 * density), widthMeasureSpec);
        int height = resolveSize((int) (7 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
