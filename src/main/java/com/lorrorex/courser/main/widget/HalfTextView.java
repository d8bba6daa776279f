/*
 * TextView that shortens a text so it fits in about ellipsisLines lines, minus half the view's
 * width, and ends it with an ellipsis. The width is only known after layout, so setAutoText waits
 * for the next global layout, works out the width once, and sets the shortened text.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

public class HalfTextView extends AppCompatTextView {

    /**
     * Fixed at 2; no setter changes it.
     */
    private int ellipsisLines = 2;

    public HalfTextView(Context context) {
        this(context, null);
    }

    public HalfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoText(final CharSequence originalText) {

        // A null or empty text returns at once, and the current text stays.
        if (TextUtils.isEmpty(originalText)) {
            return;
        }
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                /* Remove listener as soon as possible to reduce the impact of its duplicate calls */
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example: width 600 with 20 padding on each side gives 560 per line, so 2 * 560 -
                // 600 / 2 = 820 px are available for the text.
                final int ellipsisWidth = ellipsisLines * (getWidth() - getPaddingLeft() - getPaddingRight()) - getWidth() / 2;

                TextPaint textPaint = getPaint();
                textPaint.setTextSize(getTextSize());

                CharSequence ellipsisString = TextUtils.ellipsize(originalText, textPaint, ellipsisWidth, TextUtils.TruncateAt.END);

                setText(ellipsisString);
            }
        });
    }

}
