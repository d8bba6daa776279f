package com.lorrorex.courser.common.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 文字渐变色 Span
 *
 * 使用示例：
 * String text = "Hello world";
 * SpannableString ss = new SpannableString(text);
 * ss.setSpan(new GradientTextSpan(0), 0, text.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
 * mTvContent.setText(ss);
 */
public class GradientTextSpan extends ReplacementSpan {

    /**
     * Set in getSize and read in draw, so draw depends on a prior measure. A single instance
     * reused across several spans keeps only the last measured width.
     */
    private int textWidth;
    private int gradientType;

    public GradientTextSpan(int gradientType) {
        this.gradientType = gradientType;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The vertical gradient starts at (0, 0) of the canvas; the diagonal one starts at the span's x
        // and ascent. Their height is the font's ascent-to-descent span.
        float textHeight = paint.descent() - paint.ascent();

        Shader shader = null;
        //红绿竖向渐变
        if (gradientType == 0) {
            shader = new LinearGradient(
                    0, 0, 0, textHeight,
                    Color.RED, Color.GREEN,
                    Shader.TileMode.REPEAT);
        } else { //三色斜向渐变
            int fromColor = 0xFFDD3D4A;
            int toColor = 0xFFED0FE9;
            int toColor2 = 0xFFFCE289;

            shader = new LinearGradient(
                    x, y + paint.ascent(),
                    x + textWidth, y + paint.ascent() + textHeight,
                    new int[]{fromColor, toColor, toColor2},
                    new float[]{0.1f, 0.5f, 1.0f},
                    Shader.TileMode.CLAMP);
        }
        // This changes the Paint that was passed in, and the shader stays on it after draw.
        paint.setShader(shader);

        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 计算之后，size用于布局TextView的大小
        textWidth = Math.round(paint.measureText(text, start, end));
        // 获取绘制文本矩形的尺寸 (用于布局)
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // fm is null when only the width is requested. Copying the paint's own metrics keeps the
        // line height unchanged.
        if (fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;

        }
        return textWidth;
    }
}
