/*
 * Draws an image span centred vertically in its text line rather than on the baseline. getSize
 * reshapes the line's font metrics around the drawable's height so the line makes room for it.
 * draw then moves the canvas so the drawable sits midway between the line's top and bottom, raised
 * a fixed 4dp when the line's bottom is not the canvas height.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.DisplayUtils;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan (Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan (Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CenteredImageSpan (Drawable drawable) {
        super(drawable);
    }

    /**
     * 解决输入框中图片上下飘的问题
     * @param canvas
     * @param text
     * @param start
     * @param end
     * @param x
     * @param top 此图片所在文字行的Top
     * @param y Baseline
     * @param bottom 图片所在文字行的Bottom（包括行间距）
     * @param paint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The shift is halved with the rest: with top 0, bottom 60 and a 40px drawable, transY is
        // 10, or 6 with an 8px shift.
        int shiftTop = 0;
        if (canvas.getHeight() != bottom) {
            shiftTop = DisplayUtils.dpToPx(BaseApplication.getContext(),4);
        }
        Drawable b = getDrawable();
        canvas.save();
        int transY = (bottom - top - b.getBounds().bottom -shiftTop) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is null when only the width is asked for. Otherwise ascent and descent lie a quarter
        // font height either side of the drawable's centre: a 40px drawable with 40px font gives
        // ascent -30 and descent 10. The width returned is the bounds' right edge.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;

            int top = centerY + fontHeight / 4;
            int bottom = centerY - fontHeight / 4;

            fm.top = -top;
            fm.ascent = -top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        return rect.right;
    }
}
