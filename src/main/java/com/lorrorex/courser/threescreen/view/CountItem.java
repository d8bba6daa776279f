/*
 * Draws a compact badge: a rounded bar filled with a fading diagonal gradient, a small icon at the
 * top-left, then a count, a small "x" and a suffix text in one row. onMeasure and onDraw both lay
 * out the row through the same three setup methods. Those methods reuse one TextPaint and leave
 * their measurements in the shared textBounds and fontMetrics fields, so each caller must read
 * those fields right after the matching setup call. setData swaps the two texts and asks for a new
 * layout, since the width depends on them, and onSizeChanged rebuilds the gradient for each new
 * size.
 */
package com.lorrorex.courser.threescreen.view;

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
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

public class CountItem extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF backgroundRect = new RectF();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private final Rect textBounds = new Rect();
    private Shader gradient;
    private String countText = "A";
    private String suffixText = "6";

    private static final String multiplySign = "x";

    public CountItem(Context context) {
        this(context, null);
    }

    public CountItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts with the system display metrics rather than this view's resources, and truncates
     * toward zero, so 1.5dp at density 1.5 gives 2px, not 2.25.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The first pass reads only the source size. Setting inDensity to that width and
     * inTargetDensity to the argument makes the decoder scale by targetDensity/outWidth, so the
     * result is targetDensity pixels wide: a 44px-wide image with 11dp = 22px comes out 22px wide,
     * with its height scaled alike. Each onDraw call decodes the image again.
     */
    private Bitmap loadScaledBitmap(int targetDensity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_start, options);
        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        options.inTargetDensity = targetDensity;
        return BitmapFactory.decodeResource(getResources(), R.drawable.icon_start, options);
    }

    /**
     * reset clears whatever style the previous setup left, so size, colour and typeface are set
     * afresh; the bounds and font metrics then measure countText at 18dp monospace.
     */
    private void setupCountPaint() {
        textPaint.reset();
        textPaint.setColor(getResources().getColor(R.color.cl_ffffffff));
        textPaint.setTextSize(dpToPx(18));
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.getTextBounds(countText, 0, countText.length(), textBounds);
        textPaint.getFontMetrics(fontMetrics);
    }

    private void setupSuffixPaint() {
        textPaint.reset();
        textPaint.setColor(getResources().getColor(R.color.cl_ffffffff));
        textPaint.setTextSize(dpToPx(14));
        String text = suffixText;
        // A one-character suffix is measured with a leading space so it reserves the width of two
        // characters; onDraw then shifts the bare character by half that width.
        if (text.length() == 1) {
            text = " " + text;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.getFontMetrics(fontMetrics);
    }

    /**
     * Measures the "x" sign at 11dp; no font metrics are taken here, so fontMetrics keeps the
     * values from the previous setup.
     */
    private void setupMultiplyPaint() {
        textPaint.reset();
        textPaint.setColor(getResources().getColor(R.color.cl_ffffffff));
        textPaint.setTextSize(dpToPx(11));
        textPaint.getTextBounds(multiplySign, 0, multiplySign.length(), textBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int backgroundTotalWidth = getWidth();
        // The top 2dp stays outside the bar, and the radius is half the bar height so the left end
        // forms a full semicircle.
        final int backgroundTotalHeight = getHeight() - dpToPx(2);
        final int radius = backgroundTotalHeight / 2;

        // background
        backgroundPaint.setShader(gradient);
        backgroundPaint.setColor(Color.BLACK);
        backgroundRect.left = 0;
        backgroundRect.top = dpToPx(2);
        // Extending the rectangle one radius past the right edge pushes the right rounded corners
        // off the view, so only the left end looks rounded.
        backgroundRect.right = backgroundTotalWidth + radius;
        backgroundRect.bottom = getHeight();
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        // icon
        canvas.drawBitmap(loadScaledBitmap(dpToPx(11)), 0, 0, textPaint);

        // count
        setupCountPaint();
        // The count starts one radius in, clear of the rounded left end, which matches the
        // resultHeight / 2 term in onMeasure.
        float countTextX = radius;
        float countTextY = getHeight() - dpToPx(6);
        canvas.drawText(countText, countTextX, countTextY, textPaint);

        // multiply
        float multiplyX = countTextX + textBounds.left + textBounds.width() + dpToPx(8);
        float multiplyY = getHeight() - dpToPx(8);
        setupMultiplyPaint();
        canvas.drawText(multiplySign, multiplyX, multiplyY, textPaint);

        // suffix
        float suffixX = multiplyX + textBounds.left + textBounds.width() + dpToPx(2);
        float suffixY = getHeight() - dpToPx(7);
        setupSuffixPaint();
        // Half the width of the space-padded text: if " 6" is 16px wide, "6" shifts by 8px and
        // sits centred in the reserved slot.
        float offset = suffixText.length() == 1 ? textBounds.width() >> 1 : 0;
        canvas.drawText(suffixText, suffixX + offset, suffixY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth, resultHeight;

        // count
        setupCountPaint();
        // Each width adds textBounds.left so any left bearing counts, the same sum onDraw uses to
        // advance x.
        int textWidth = textBounds.left + textBounds.width();
        int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);

        // multiply
        setupMultiplyPaint();
        int multiplyWidth = textBounds.left + textBounds.width();

        // suffix
        setupSuffixPaint();
        int suffixWidth = textBounds.left + textBounds.width();

        // dpToPx(1.5f) is truncated before doubling; at density 2 it gives 3px, so 6px of padding
        // is added to the font height.
        resultHeight = textHeight + dpToPx(1.5f) * 2;

        // Ignores the measure specs. The width is half the height for the rounded end, then each
        // text width with the same 8dp and 2dp gaps onDraw uses, plus 6dp at the end.
        resultWidth = resultHeight / 2 + textWidth + dpToPx(8) + multiplyWidth + dpToPx(2) + suffixWidth + dpToPx(6);
        setMeasuredDimension(resultWidth, resultHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs diagonally from the bar's top-left to the view's bottom-right, from an opaque
        // colour to the same colour at zero alpha. onDraw only attaches the shader, so a new size
        // needs this method to run.
        gradient = new LinearGradient(0, dpToPx(2), getWidth(), getHeight(), 0xffff6eaa, 0x00ff6eaa, Shader.TileMode.CLAMP);
    }

    public void setData(String countText, String suffix) {
        // Null or empty input is ignored and the previous texts stay shown.
        if (TextUtils.isEmpty(countText) || TextUtils.isEmpty(suffix)) {
            return;
        }
        this.countText = countText;
        this.suffixText = suffix;
        requestLayout();
    }
}
