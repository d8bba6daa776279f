/*
 * Draws a label left-aligned and a number right-aligned on one vertically centred line, both at
 * 12dp. setData stores the pair and requests both a layout pass and a redraw. onMeasure sizes the
 * view to the label and number measured together, plus a 4dp gap and the padding. onDraw paints
 * the label grey and the number dark, and draws nothing while the label is empty.
 */
package com.lorrorex.courser.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 左文字右数字显示的View
 */

public class TextNumView extends View {
    private String text;
    private long number;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by onMeasure and onDraw so no Rect is allocated on each pass; it holds whichever
     * bounds were measured last.
     */
    private final Rect textBounds = new Rect();
    private int gap = DensityUtil.dp2px(4f);

    public TextNumView(Context context) {
        this(context, null);
    }

    public TextNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(DensityUtil.dp2px(12f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null or empty label draws nothing, even when a number is set.
        if (TextUtils.isEmpty(this.text)) return;

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.setColor(AppRes.getColor(R.color.cl_ff888888));
        // The baseline is y = height/2 minus the middle of the text bounds. For a height of 40
        // with bounds top -12 and bottom 2, y = 20 - (-5) = 25, which centres the glyphs.
        canvas.drawText(text, 0, text.length(), getPaddingLeft(), (float) getHeight() / 2 - (float) (textBounds.top + textBounds.bottom) / 2, textPaint);

        String numberString = String.valueOf(number);
        textPaint.getTextBounds(numberString, 0, numberString.length(), textBounds);
        textPaint.setColor(AppRes.getColor(R.color.cl_ff131313));
        // The number is right-aligned at x = width - paddingRight - its width; for example, 200 -
        // 0 - 30 = 170.
        canvas.drawText(numberString, 0, numberString.length(), getWidth() - getPaddingRight() - textBounds.width(), (float) getHeight() / 2 - (float) (textBounds.top + textBounds.bottom) / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no label, the size chosen by super.onMeasure stands.
        if (TextUtils.isEmpty(text)) return;
        String textAndNumber = text + number;
        textPaint.getTextBounds(textAndNumber, 0, textAndNumber.length(), textBounds);
        // The width is label+number bounds plus the gap and horizontal padding, e.g. 60 + 8 + 0 =
        // 68 px on a 2x screen. The parent's measure spec is not applied to these values.
        setMeasuredDimension(textBounds.width() + gap + getPaddingLeft() + getPaddingRight(), textBounds.height() + getPaddingTop() + getPaddingBottom());
    }

    public void setData(String text, long number) {
        this.text = text;
        this.number = number;
        // The size depends on the content, so a new layout pass is requested. A layout that keeps
        // the same size does not redraw, so the view is invalidated as well.
        requestLayout();
        invalidate();
    }
}
