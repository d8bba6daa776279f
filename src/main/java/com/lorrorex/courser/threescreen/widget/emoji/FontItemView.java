/*
 * Draws one font choice as a pill-shaped background filled with a linear gradient between the
 * font's two colors. When the font is marked checked, a selection icon is added in the
 * bottom-right corner. setData supplies the label, colors, gradient direction and checked state.
 * onMeasure sizes the view from the label's text bounds, and onDraw reuses those bounds to place
 * the gradient, so nothing is drawn while the label is empty.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.threescreen.FontResponse;

public class FontItemView extends View {

    private static final int COLOR_CHECKED = 0xffffffff;

    private final RectF rect = new RectF();

    /**
     * These sizes are converted from dp once, with the system display metrics. For example, at a
     * density of 3, 13dp becomes 39px.
     */
    private final float textSize = dpToPx(13f);

    private final float strokeWidth = dpToPx(1f);

    private final int iconSize = dpToPx(13f);

    private final int topPadding = dpToPx(10f);

    private final int baseColor = 0;

    /**
     * This is filled by onMeasure and read by onDraw, so it holds the bounds of the label from the
     * last measure pass.
     */
    private final Rect textBounds;
    private final TextPaint textPaint;
    private final Paint paint;

    /**
     * A new gradient is created on every draw from the current width and the current colors.
     */
    private LinearGradient gradient;

    private boolean checked = false;

    private String text;
    /**
     * Both colors stay at -1 if setData never receives a start and end color value.
     */
    private int startColor = -1;
    private int endColor = -1;

    private boolean horizontalGradient;


    public FontItemView(Context context) {
        this(context, null);
    }

    public FontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
        // The fill paint draws the rounded background. Its shader is replaced by the gradient in
        // onDraw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLOR_CHECKED);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(COLOR_CHECKED);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * Converts with the system display metrics instead of this view's own resources.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Decodes the selection icon scaled so that its width becomes iconSize pixels. A first pass
     * with inJustDecodeBounds reads only the width. The second pass uses that width as inDensity
     * and iconSize as inTargetDensity, so the scale is iconSize / outWidth. For example, a
     * 60px-wide image with iconSize 39 decodes 39px wide.
     */
    private Bitmap getBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.live_icon_select, options);
        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        options.inTargetDensity = iconSize;
        return BitmapFactory.decodeResource(getResources(), R.drawable.live_icon_select, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        if (!TextUtils.isEmpty(text)) {
            int textHeight = textBounds.bottom - textBounds.top;
            int textWidth = textBounds.right - textBounds.left;
            // x is the horizontal center shifted left by half the icon size. For example, with a
            // width of 200 and iconSize 39, x = 80.5.
            float x = (getWidth() / 2f) - (iconSize / 2f);
            // A horizontal gradient runs from x - textWidth/2 to x + textWidth/2 along the line y
            // = topPadding. Otherwise the gradient runs down from topPadding to topPadding +
            // textHeight at a fixed x.
            if (horizontalGradient) {
                float max = x + textWidth / 2f;
                float min = x - textWidth / 2f;
                gradient = new LinearGradient(min, topPadding, max, topPadding, startColor, endColor, Shader.TileMode.CLAMP);
            } else {
                gradient = new LinearGradient(x - textWidth / 2f, topPadding, x - textWidth / 2f, topPadding + textHeight, startColor, endColor, Shader.TileMode.CLAMP);
            }
            if (gradient != null) {
                paint.setShader(gradient);
            }
            // 半径
            float radius = (0 + getHeight()) / 2f;
            // Insetting by half the stroke width keeps the shape inside the view's bounds.
            rect.left = strokeWidth / 2f;
            rect.top = strokeWidth / 2f;
            rect.right = getWidth() - strokeWidth / 2f;
            rect.bottom = (0 + getHeight()) - strokeWidth / 2f - 0;
            // 画圆角背景
            canvas.drawRoundRect(rect, radius, radius, paint);
            //告诉用户选了哪个字体
            if (checked) {
                // The icon is decoded again on every draw while the view is checked. It is drawn
                // with its top-left corner at (width - iconSize, height - iconSize).
                Bitmap bitmap = getBitmap();
                canvas.drawBitmap(bitmap, getWidth() - iconSize, getHeight() - iconSize, paint);
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The label's bounds are measured here and kept in textBounds for onDraw.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textHeight = textBounds.bottom - textBounds.top;
        int textWidth = textBounds.right - textBounds.left;

        int w = resolveSize(textWidth, widthMeasureSpec);
        // The wanted height is the text height plus topPadding above and below. For example, text
        // 30px tall with topPadding 30 asks for 90px. resolveSize then bounds this by the parent's
        // measure spec.
        int h = resolveSize(0 + topPadding * 2 + textHeight, heightMeasureSpec);
        setMeasuredDimension(w, h);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * The view is only redrawn when the state actually changes.
     */
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setData(FontResponse.Font font) {
        if (font != null) {
            text = font.showName;
            checked = font.isUsing();
            horizontalGradient = font.isHorizontalGradient();
            String start = font.startColorValue;
            String end = font.endColorValue;
            // The colors are only updated when both values are present. A missing leading "#" is
            // added before parsing, so "FFFFFF" becomes "#FFFFFF".
            if (start != null && end != null) {
                if (!start.startsWith("#")) {
                    start = "#" + start;
                }

                if (!end.startsWith("#")) {
                    end = "#" + end;
                }

                startColor = Color.parseColor(start);
                endColor = Color.parseColor(end);
            }
            // Only a redraw is requested, so a new label length takes effect at the next measure
            // pass.
            invalidate();
        }
    }
}
