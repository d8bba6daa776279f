/*
 * Paints a round badge over a LinearLayout's children. showBadge stores the colours and text and
 * invalidates, hideBadge clears the shown flag, and dispatchDraw paints the filled circle, its
 * border and the centred text once the children are drawn. The circle grows with the width of the
 * text.
 */
package com.lorrorex.courser.common.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can draw a small round badge with a text (e.g. a count) at its top right.
 */
public class BadgeLinearLayout extends LinearLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String badgeText;
    private boolean badgeShown;

    public BadgeLinearLayout(Context context) {
        this(context, null);
    }

    public BadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        textPaint.setColor(0xFFFFFFFF);
        // 9sp converted to pixels, so the badge text follows the user's font-size setting as well
        // as density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                getResources().getDisplayMetrics()));
        // Centre alignment makes the x passed to drawText the middle of the text, so cx centres it
        // horizontally.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows the badge with a fill colour, a border colour and a text. */
    public void showBadge(int color, int borderColor, String text) {
        fillPaint.setColor(color);
        borderPaint.setColor(borderColor);
        badgeText = text;
        badgeShown = true;
        invalidate();
    }

    /** Shows the badge in the default red with a white border. */
    public void showBadge(String text) {
        showBadge(0xFFFF3B30, 0xFFFFFFFF, text);
    }

    public void hideBadge() {
        badgeShown = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the badge always lands on top of them.
        super.dispatchDraw(canvas);
        if (!badgeShown) {
            return;
        }
        // A null text draws a badge with no text in it, as a plain dot.
        String text = badgeText == null ? "" : badgeText;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The radius is at least 7dp and otherwise half the text width plus 3dp padding; at
        // density 2 a text 20px wide gives max(14, 10 + 6) = 16px.
        float radius = Math.max(dp(7), textBounds.width() / 2f + dp(3));
        // The 1dp gap from the top and right edges leaves room for the half of the 1dp border
        // stroke that lies outside the circle.
        float cx = getWidth() - radius - dp(1);
        float cy = radius + dp(1);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, borderPaint);
        // Text bounds are measured from the baseline, so exactCenterY is negative; subtracting it
        // moves the baseline down until the glyphs are centred on cy.
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), textPaint);
    }
}
