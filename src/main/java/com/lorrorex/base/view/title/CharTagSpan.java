/*
 * Draws its text range as a row of separate characters, each inside its own rounded box, in blue
 * or in gray when grayed, optionally led by a filled box with a white "荐". getSize measures the
 * first character and stores charWidth and prefixLength for draw to read, so draw depends on
 * getSize having run first for the same span. Spacing fields are dp converted to pixels through
 * the application context when the span is built.
 */
package com.lorrorex.base.view.title;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.AppResources;
import com.lorrorex.base.util.DisplayUtils;

public class CharTagSpan extends ReplacementSpan {

    private int cornerRadius = 4; //圆角
    /**
     * leftPadding only enters the width returned by getSize, while draw places the first character
     * at x + rightPadding.
     */
    private int leftPadding = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 7);
    private int rightPadding = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 3);
    private int charSpacing = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 8);
    private int boxInset = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 2);
    private double strokeOffset = DisplayUtils.dpToPx(BaseApplication.getAppContext(), 1);

    private Rect textBounds = new Rect();
    private boolean recommended = false;
    private boolean suppressRecommend;
    private int charWidth;
    private int prefixLength;
    private boolean grayed = false;

    public void setStrokeOffset(double strokeOffset) {
        this.strokeOffset = strokeOffset;
    }

    public void setCharSpacing(int charSpacing) {
        this.charSpacing = charSpacing;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }


    public CharTagSpan(boolean recommend, boolean grayed) {
        this.recommended = recommend;
        this.grayed = grayed;
    }

    /**
     * With suppressRecommend set, no "荐" is added or counted, but recommended still makes draw
     * fill the first box and paint a white "荐" over it.
     */
    public CharTagSpan(boolean recommend, boolean suppressRecommend, boolean grayed) {
        this.recommended = recommend;
        this.grayed = grayed;
        this.suppressRecommend = suppressRecommend;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        if (recommended && !suppressRecommend) {
            text = "荐" + text;
        }

        if (suppressRecommend) {
            prefixLength = 0;
        }

        // The prefixed copy is one character longer, and end + prefixLength widens the slice to
        // match: start 0 and end 2 over "荐" plus two characters give all three.
        CharSequence tag = text.subSequence(start, end + prefixLength);
        paint.setAntiAlias(true);
        paint.getFontMetricsInt();

        if (grayed) {
            paint.setColor(Color.parseColor("#A1A1A1"));
        } else {
            paint.setColor(Color.parseColor("#0082fe"));
        }


        int xOffset = 0;
        int charX = 0;
        for (int i = 0; i < tag.length(); i++) {
            char eachChar = tag.charAt(i);
            if (i == 0) {
                // Only the first character's ink bounds are measured, and every later box reuses
                // them; later characters advance by the stored charWidth plus charSpacing.
                paint.getTextBounds(String.valueOf(tag), i, i + 1, textBounds);
                charX = (int) (x + rightPadding);
                if (recommended) {
                    xOffset = charX;
                }
            } else {
                charX = charX + charWidth + charSpacing;
            }

            // This lifts the baseline by 11% of y - top. Example: top = 0, y = 100 gives 89.
            float charY = (float) (y - (1 - 0.78) * (y - top) / 2);
            canvas.drawText(String.valueOf(eachChar), charX, charY, paint);

            // The box reaches boxInset past each side of the glyph. Its top is a glyph height
            // above the baseline, raised by the same 11% again and then lowered 2 px, and its
            // bottom is 2 px below y.
            float startX = charX - boxInset;
            double startYd = (charY - textBounds.height()) - (1 - 0.78) * (y - top) / 2 + 2;
            float endX = charX + textBounds.width() + boxInset;
            float endY = (float) (y + 2);
            RectF rectF = new RectF(startX, (float) startYd, endX, endY);

            if (recommended && i == 0) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (grayed) {
                    paint.setColor(Color.parseColor("#A1A1A1"));
                } else {
                    paint.setColor(Color.parseColor("#0082fe"));
                }

            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            paint.setStrokeWidth(BaseApplication.getAppContext().getResources().getDimension(AppResources.Dimen.x1));
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // The paint is the caller's. Its style goes back to FILL before the next character's
            // text, which STROKE would otherwise draw as an outline.
            paint.setStyle(Paint.Style.FILL);
        }

        if (recommended) {
            double rjy = y;
            double textHeight = textBounds.height();
            // The white 荐 baseline rises by half of h/0.78 - h, where h is the first glyph's
            // height: h = 39 gives 50 - 39 = 11, so the baseline sits 5.5 px above y.
            double fix = textHeight / 0.78;
            double offset = fix - textBounds.height();

            double charHeight = rjy - offset / 2;
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("荐", xOffset, (float) charHeight, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fmInt) {

        if (suppressRecommend) {
            prefixLength = 0;
        } else {
            prefixLength = recommended ? 1 : 0;
        }

        CharSequence tag = text.subSequence(start, end);

        //注意：用以判断宽度的字符必须和循环的字符一致，否则计算有偏差
        charWidth = (int) paint.measureText(tag.subSequence(0, 1).toString());
        // Each slot is charWidth wide, with charSpacing between slots: two characters plus the
        // prefix, charWidth 30, charSpacing 24 and paddings 21 and 9 give 90 + 48 + 30 = 168.
        return (tag.length() + prefixLength) * charWidth + (charSpacing * (tag.length() + prefixLength - 1)) + leftPadding + rightPadding;
    }
}
