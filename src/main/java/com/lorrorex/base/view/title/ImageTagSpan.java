/*
 * Centres an image span against the surrounding text. getSize reshapes the line's font metrics
 * around half the image height and reports the drawable bounds' right edge as the width. draw
 * translates the canvas so the drawable sits mid-line.
 */
package com.lorrorex.base.view.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.DisplayUtils;

public class ImageTagSpan extends ImageSpan {

    public ImageTagSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ImageTagSpan(Drawable drawable) {
        super(drawable);
    }

    public ImageTagSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int padding = 0;
        //当前view高度与图之间的top，bottom之间的差距
        if (canvas.getHeight() != bottom) {
            padding = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 4);
        }

        Drawable b = getDrawable();
        canvas.save();
        // This centres the drawable within top..bottom less padding: top 0, bottom 60, drawable
        // bottom 40 and no padding translate it down 10 px. The 4 dp padding applies whenever the
        // canvas height differs from bottom.
        int transY = (bottom - top - b.getBounds().bottom - padding) / 2 + top;
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        //描述布局
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //当前本文的高度
            int fontHeightText = fmPaint.bottom - fmPaint.top;
            //图片高度的一半
            int fontHeightImageHalf = (rect.bottom - rect.top) / 2;
            // This holds a quarter of the text height. Ascent becomes image half plus that quarter
            // and descent image half minus it, so the line is exactly the image's height: image 40
            // and text 48 give ascent -32 and descent 8.
            int fontHeightTextHalf = fontHeightText / 4;
            int bottomDou = fontHeightImageHalf - fontHeightTextHalf;
            //设置top和ascent的值
            fm.top = fm.ascent = -(fontHeightImageHalf + fontHeightTextHalf);
            //设置bottom和desent的值
            fm.bottom = bottomDou;
            fm.descent = bottomDou;
        }
        return rect.right;
    }
}
