/*
 * Draws an inline image with 3dp of space on each side, centred on the middle of the text. getSize
 * reserves the width and reshapes the line metrics around the drawable, and draw shifts the canvas
 * to place it. Both read the drawable's current bounds, so those must be set before the span is
 * laid out.
 */
package com.lorrorex.courser.live.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.DeviceUtils;

/**
 * Description: 左右带间距、与文字垂直居中的图片
 */

public class PaddedImageSpan extends ImageSpan {
    private int padding;
    private int tag;

    public PaddedImageSpan(Drawable b,int tag) {
        super(b);
        this.padding = DeviceUtils.dip2px(BaseApplication.getAppContext(), 3.0F);
        this.tag = tag;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Takes the midpoint between the ascent and descent lines and subtracts half the image
        // height. For example, baseline 100, ascent -30 and descent 8 give 89, so a 40px image
        // gets transY 69 and spans 69 to 109.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.translate(x + padding, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            // 获取字体带行间距高度
            int txtHeight = fmPaint.bottom - fmPaint.top;
            // 获取图片高度的一半
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterTxtHeight = txtHeight / 4;
            // For example, a 40px image with 48px text gives half 20 and quarter 12. Ascent and
            // top become -32 and descent and bottom become 8, a 40px line box.
            int tb = halfDrawableHeight - quarterTxtHeight;
            fm.ascent = -(halfDrawableHeight + quarterTxtHeight);

            fm.top = fm.ascent;
            fm.bottom = tb;
            fm.descent = tb;
        }

        // The width comes from bounds.right, which equals the image width when the bounds start at
        // 0, plus the padding on both sides.
        return bounds.right + padding + padding;
    }
}
