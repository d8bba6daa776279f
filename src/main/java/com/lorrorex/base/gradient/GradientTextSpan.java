/*
 * Text span that paints the characters it covers with a two-color linear gradient, either
 * horizontally across a given width or vertically over a given height. Because it implements
 * UpdateAppearance, the text is redrawn with the new paint shader without being laid out again.
 */
package com.lorrorex.base.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    private int startColor;
    private int endColor;
    /**
     * Span of the horizontal gradient in pixels, starting from the paint origin.
     */
    private int width;
    /**
     * Set only by the six-argument constructor and left at zero otherwise.
     */
    private int height;
    private String direction;
    private float ratio;

    public GradientTextSpan(int startColor, int endColor, int width, String direction) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.direction = direction;
    }

    public GradientTextSpan(int startColor, int endColor, int width, String direction, float ratio) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.direction = direction;
        this.ratio = ratio;
    }

    public GradientTextSpan(int startColor, int endColor, int width,int height, String direction, float ratio) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Only the exact string "vertical" selects the vertical gradient; null, empty or any other
        // value falls back to horizontal.
        boolean vertical = !TextUtils.isEmpty(direction) && "vertical".equals(direction);
        if (vertical) {
            tp.setShader(new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            // CLAMP holds the end color past the gradient's end, so with width 200 any text drawn
            // beyond x = 200 is painted solid in endColor.
            tp.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
