/*
 * Draws a Fresco image and then paints two colour bands over it, divided by a straight line from
 * the left edge to the right edge. The height of the line on each side is a percentage of the view
 * height. The area above the line takes topColor and the area below takes bottomColor. The setters
 * return the view for chaining but do not call invalidate, so a change shows only on the next
 * redraw.
 */
package com.lorrorex.courser.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherHeaderPicView extends SimpleDraweeView {
    private static final int DEFAULT_TOP_COLOR = Color.parseColor("#ca000000");
    private static final int DEFAULT_BOTTOM_COLOR = Color.parseColor("#ffffff");

    private static final int DEFAULT_LEFT_PERCENT = 100;
    private static final int DEFAULT_RIGHT_PERCENT = 50;

    private int topColor;
    private int bottomColor;

    private int leftPercent;
    private int rightPercent;

    private Paint paint;
    private Path path;

    public TeacherHeaderPicView(Context context) {
        super(context);
        init();
    }

    public TeacherHeaderPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors. It sets the defaults and creates the paint and path once, so
     * onDraw only reuses them.
     */
    private void init() {
        topColor = DEFAULT_TOP_COLOR;
        bottomColor = DEFAULT_BOTTOM_COLOR;

        leftPercent = DEFAULT_LEFT_PERCENT;
        rightPercent = DEFAULT_RIGHT_PERCENT;

        path = new Path();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public TeacherHeaderPicView setBottomColor(@ColorInt int bottomColor) {
        this.bottomColor = bottomColor;
        return this;
    }

    public TeacherHeaderPicView setLeftPercent(int leftPercent) {
        this.leftPercent = leftPercent;
        return this;
    }

    public TeacherHeaderPicView setRightPercent(int rightPercent) {
        this.rightPercent = rightPercent;
        return this;
    }

    public TeacherHeaderPicView setTopColor(@ColorInt int topColor) {
        this.topColor = topColor;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the image first, so both bands are painted over it.
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Each side's line height is the view height times its percentage, scaled by 0.01 and
        // truncated. With height 200 and the defaults 100 and 50, the line runs from (0, 200) on
        // the left to (width, 100) on the right, so the lower band is a triangle on the right.
        double left = height * leftPercent;
        double right = height * rightPercent;

        // One Path is reset and reused for both shapes, so no path is allocated while drawing.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, (int) (right * 0.01));
        path.lineTo(0, (int) (left * 0.01));
        path.close();
        paint.setColor(topColor);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, (int) (left * 0.01));
        path.lineTo(width, (int) (right * 0.01));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.setColor(bottomColor);
        canvas.drawPath(path, paint);
    }

}
