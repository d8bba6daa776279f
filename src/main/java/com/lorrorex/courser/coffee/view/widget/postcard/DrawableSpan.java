/*
 * getSize reports the drawable's bounds width as the span width. It also widens the line metrics
 * so a drawable taller than the text still fits. draw shifts the canvas to centre the drawable
 * between the line's top and bottom, then paints it at its own bounds.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws a drawable in place of the characters it covers, centred on the text line; the drawable's
 * bounds give its size.
 */
public class DrawableSpan extends ReplacementSpan {
    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            int center = pfm.ascent + textHeight / 2;
            // Example: ascent -20 and descent 5 give textHeight 25 and center -8. A drawable 40
            // high then sets ascent to -28 and descent to 12.
            fm.ascent = Math.min(pfm.ascent, center - height / 2);
            // Using height - height / 2 instead of height / 2 covers odd heights fully. For height
            // 21 the span reaches from center-10 to center+11.
            fm.descent = Math.max(pfm.descent, center + height - height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // Save and restore keep the translation from moving any text drawn after this span.
        canvas.save();
        // Centres within the line box it is given, not on the baseline. Any offset in the bounds'
        // top or left is added on top of this translation.
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
