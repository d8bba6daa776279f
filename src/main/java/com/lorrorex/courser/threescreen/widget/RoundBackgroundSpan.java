/*
 * Draws a span of text as a filled rounded rectangle with the text centred on it, using the
 * colours, text size and corner radius in a SpanStyle. The span is built through
 * create(SpanStyle), which calls the private constructor. Each draw call reuses one Paint and one
 * RectF, and resets the Paint first. getSize reserves horizontal room for the span and does not
 * write to fm, so the line keeps its own height.
 */
package com.lorrorex.courser.threescreen.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.util.MyLogger;

/**
 * 气泡背景Span
 */
class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * Tag for the MyLogger call that logs every draw with its text range and line bounds.
     */
    private static final String TAG = "RoundBackgroundSpan";

    private RoundBackgroundSpan(@NonNull SpanStyle style) {
        this.style = style;
        this.paint = new Paint();
        this.rect = new RectF();
    }

    public static class SpanStyle {
        public int textSize;

        @ColorInt
        public int textColor;

        @ColorInt
        public int backgroundColor;

        public int cornerRadius;
    }

    @NonNull
    private SpanStyle style;
    private Paint paint;
    private RectF rect;

    public static RoundBackgroundSpan create(@NonNull SpanStyle style) {
        return new RoundBackgroundSpan(style);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        MyLogger.d(TAG, String.format("text:%s, start:%s, end:%s, x:%s, top:%s, y:%s, bottom:%s", text, start, end, x, top, y, bottom));
        // The paint is reset because draw changes its colour and text size on every call, and the
        // previous text setup must not carry into the background fill.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(style.backgroundColor);

        // The bubble is inset 8 px from the line top and bottom, and its width equals that inset
        // height, so it is a square of side (bottom - top - 16). For example, top 0 and bottom 60
        // give a rect of 44 by 44 from x to x + 44 and from 8 to 52.
        this.rect.left = x;
        this.rect.top = top + 8;
        this.rect.right = x + bottom - top - 16;
        this.rect.bottom = bottom - 8;
        int corner = style.cornerRadius;
        canvas.drawRoundRect(rect, corner, corner, this.paint);

        this.paint.setColor(style.textColor);
        this.paint.setTextSize(style.textSize);
        // The text is measured with style.textSize rather than the line's paint, so the horizontal
        // centring matches the glyphs actually drawn. The baseline is raised 8 px to match the
        // bubble's inset.
        float targetWidth = this.paint.measureText(text, start, end);
        canvas.drawText(text, start, end, rect.centerX() - targetWidth / 2, y - 8, this.paint);
    }

    /**
     * The reserved width is the text width measured with the line's paint, not style.textSize, and
     * is at least the bubble width derived from the line paint's font height.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // This mirrors the bubble side that draw computes from the line bounds, but here it uses
        // the paint's font metrics. For example, a font height of 60 reserves at least 44 px even
        // for a single narrow character.
        int bubbleWidth = metrics.bottom - metrics.top - 16;
        return Math.max((int) Math.ceil(paint.measureText(text, start, end)), bubbleWidth);
    }
}
