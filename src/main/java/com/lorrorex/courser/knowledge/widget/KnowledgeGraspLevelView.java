/*
 * Draws a filled circle followed by an optional centred text label, using the values handed to
 * setData. setData stores the text, text size, colours, circle radius and extra spacing, then
 * requests both layout and redraw. onMeasure sizes the width from the text length and the height
 * from the larger of the circle diameter and the text size. onDraw paints with those same fields.
 * Before setData runs, radius and textSize are zero, so the view measures to zero width and a
 * height equal to the padding.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.DeviceUtils;

public class KnowledgeGraspLevelView extends View {

    private final Paint textPaint = new Paint();
    private final Paint circlePaint = new Paint();

    private float radius;
    private String text;
    private float textSize;
    /**
     * Set to 2dp in pixels by initPaints and added only to the measured height, never to the
     * width.
     */
    private int padding;
    private int extraSpacing;

    public KnowledgeGraspLevelView(Context context) {
        super(context);
        initPaints(context);
    }

    private void initPaints(Context context) {
        padding = DeviceUtils.dip2px(context, 2f);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle touches the left edge (x = radius). Its vertical centre is the radius when
        // the diameter exceeds the text size, otherwise half the font spacing; for example, radius
        // 6 and textSize 20 give 12 > 20 false, so y = fontSpacing / 2.
        canvas.drawCircle(radius, radius * 2 > textSize ? radius : textPaint.getFontSpacing() / 2f, radius, circlePaint);
        canvas.save();
        canvas.restore();

        // Because textPaint is centre-aligned, x is the label's midpoint: diameter + (length + 1)
        // * textSize / 2. The baseline is textSize, pushed down by half the surplus when the
        // circle is taller. Example: radius 6, textSize 20, "ab" gives x = 12 + 3 * 10 = 42 and
        // baseline 20.
        if (!TextUtils.isEmpty(text)) {
            // baseline is truncated to whole pixels
            canvas.drawText(text, (radius * 2) + (text.length() + 1) * textSize / 2f, (int) (radius * 2 > textSize ? textSize + (radius * 2 - textSize) / 2 : textSize), textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!TextUtils.isEmpty(text)) {
            // Width is (int) textSize * length + diameter + textSize + extraSpacing; "ab" at 20
            // with radius 6 and no extra spacing gives 40 + 12 + 20 = 72. Height is max(12, 20) =
            // 20 plus the padding.
            int minH = (int) Math.max(radius * 2, textSize);
            setMeasuredDimension(resolveSize((int) ((int) textSize * text.length() + radius * 2 + textSize + extraSpacing), widthMeasureSpec), resolveSize(minH + padding, heightMeasureSpec));
        } else {
            // With no text, the view is only the circle: width is the diameter and height is the
            // diameter plus the padding.
            setMeasuredDimension(resolveSize((int) (radius * 2), widthMeasureSpec), resolveSize((int) (radius * 2) + padding, heightMeasureSpec));
        }
    }

    public void setData(String text, float textSize, int textColor, float radius, int circleColor, int extraSpacing) {
        this.text = text;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        this.textSize = textSize;
        circlePaint.setColor(circleColor);
        this.radius = radius;
        this.extraSpacing = extraSpacing;
        // requestLayout is needed because the measured width depends on the text length, size and
        // radius; invalidate alone would keep the old bounds.
        requestLayout();
        invalidate();
    }

    public KnowledgeGraspLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public KnowledgeGraspLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }
}
