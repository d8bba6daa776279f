/*
 * Draws a placeholder over the drawable's bounds: a picture with a slanted band of the primary
 * color across its top, whose left and right ends reach down to given percentages of the height,
 * or, when those percentages are out of range, a white panel with a hint text. Values are
 * collected by the nested builder that newBuilder hands out. build passes the builder to the
 * private constructor, which copies the fields, decodes a bitmap from a resource id when a context
 * is given, and prepares the two paints. All the shape work happens in draw, which reads the
 * stored percentages and bitmap each time it runs.
 */
package com.lorrorex.courser.placeholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.lorrorex.courser.R;

public class FailPlaceholderDrawable extends ShapeDrawable {
    /**
     * Set only through the two bitmap setters; draw needs it to decode the fallback background
     * resource.
     */
    private Context context;
    /**
     * Picture drawn under the band; when it is null or recycled, draw decodes a fallback resource
     * instead.
     */
    private Bitmap bitmap;

    /**
     * Paints the band in the primary color; in the hint branch draw recolors it white and uses it
     * as the panel background.
     */
    private Paint fillPaint;
    /**
     * Set to FILL style in the constructor, so strokePath is painted as a filled area in the
     * secondary color.
     */
    private Paint strokePaint;

    private int primaryColor;
    private int secondaryColor;
    /**
     * Percent of the bounds height where the band's left end sits; draw accepts only 1 to 99 for
     * this and rightPercent, and the builder default of 0 selects the hint text.
     */
    private int leftPercent;
    private int rightPercent;

    /**
     * Only way to get a builder, since the builder's constructor and the drawable's constructor
     * are both private.
     */
    public static PlaceholderBuilderImpl newBuilder() {
        return new PlaceholderBuilderImpl();
    }

    @Override
    public void draw(Canvas canvas) {
        // ShapeDrawable paints the RectShape with its own paint first; everything below is drawn
        // on top of it.
        super.draw(canvas);
        Rect bounds = getBounds();
        // Covers the whole bounds in the primary color before either branch draws over it.
        canvas.drawRect(bounds, fillPaint);
        // Any percentage at 0 or below, or at 100 or above, takes the hint branch; for example,
        // left 0 (the builder default) with right 50 shows the text.
        if (leftPercent <= 0 || rightPercent <= 0 || leftPercent >= 100 || rightPercent >= 100) {
            fillPaint.setColor(Color.WHITE);
            canvas.drawRect(bounds, fillPaint);
            TextPaint textPaint = new TextPaint();
            textPaint.setARGB(0xff, 0xff, 0, 0);

            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(40);
            textPaint.setStrokeWidth(5);

            String hintText = "大兄弟，你敢不敢把参数给我设置对了呀，不要瞎搞好吗？\n left和right的值是一定要设置的，并且left和right的值要大于0小于100，懂了吧大兄弟。";
            // The text wraps at the bounds' right edge, measured from the layout origin, with
            // normal alignment and single line spacing.
            StaticLayout layout = new StaticLayout(hintText, textPaint, bounds.right, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
            canvas.save();
            // Shifts the text 20 px right and a third of the way down; save and restore keep this
            // shift from affecting later drawing.
            canvas.translate(20, bounds.bottom / 3);
            layout.draw(canvas);
            canvas.restore();
        } else {
            // Each value is height times percent, scaled by 0.01 where it is used: with
            // bounds.bottom 300 and leftPercent 30, leftValue is 9000 and the band's left end
            // lands at y 90.
            double leftValue = bounds.bottom * leftPercent;
            double rightValue = bounds.bottom * rightPercent;

            Path fillPath = new Path();

            // No moveTo precedes these calls, so the path starts at (0,0). It runs down the left
            // edge, across to the right edge at that side's height, and back up to the top,
            // enclosing the band.
            fillPath.lineTo(bounds.left, bounds.top);
            fillPath.lineTo(bounds.left, (int) (leftValue * 0.01));
            fillPath.lineTo(bounds.right, (int) (rightValue * 0.01));
            fillPath.lineTo(bounds.right, bounds.top);

            strokePaint.setStrokeWidth(10);
            Path strokePath = new Path();
            // The outline runs from the band's left end down to the bottom, along the bottom, and
            // up the right edge to the band's other end.
            strokePath.moveTo(0, (int) (leftValue * 0.01));
            strokePath.lineTo(0, (int) (leftValue * 0.01));
            strokePath.lineTo(bounds.left, bounds.bottom);
            strokePath.lineTo(bounds.right, bounds.bottom);
            strokePath.lineTo(bounds.right, (int) (rightValue * 0.01));


            // Uses the supplied bitmap only if it exists and has not been recycled; drawing a
            // recycled bitmap throws.
            if (bitmap != null && !bitmap.equals("") && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            } else {
                // The fallback picture is decoded from resources on every draw that reaches this
                // line, and it needs the context set through a builder setter.
                canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.teacher_fail_bg), null, bounds, null);
            }

            // Order matters: picture first, then the outline, then the band, so both shapes sit on
            // top of the picture.
            canvas.drawPath(strokePath, strokePaint);
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    private FailPlaceholderDrawable(PlaceholderBuilderImpl builder) {
        super(builder.shape);
        this.context = builder.context;
        this.primaryColor = builder.primaryColor;
        this.secondaryColor = builder.secondaryColor;
        this.leftPercent = builder.leftPercent;
        this.rightPercent = builder.rightPercent;

        if (builder.bitmap != null) {
            this.bitmap = builder.bitmap;
        }

        // Runs after the bitmap copy, so a nonzero resource id wins over a given bitmap; an id of
        // 0 counts as unset.
        if (builder.context != null && builder.bitmapResId != 0) {
            this.bitmap = BitmapFactory.decodeResource(builder.context.getResources(), builder.bitmapResId);
        }

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(primaryColor);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(secondaryColor);
    }

    @Override
    public int getOpacity() {
        // Reports translucent, so the system does not assume every pixel is opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public interface PlaceholderBuilder {
        /**
         * 设置bitmap图片（和setBitmapResId设置一个就可以，后者会覆盖前者）
         */
        PlaceholderBuilder setBitmap(Context context, Bitmap bitmap);

        /**
         * 设置bitmap图片的资源id（和setBitmap设置一个就可以，本方法会覆盖setBitmap）
         */
        PlaceholderBuilder setBitmapResId(Context context, int bitmapResId);

        //设置主色调
        PlaceholderBuilder setPrimaryColor(int color);
        //设置描绘相色
        PlaceholderBuilder setSecondaryColor(int color);
        //设置左边的倾斜程度，0-100为position
        PlaceholderBuilder setLeftPercent(int percent);
        //设置右边的倾斜程度
        PlaceholderBuilder setRightPercent(int percent);

        //创建占位图drawable
        FailPlaceholderDrawable build();
    }

    public static class PlaceholderBuilderImpl implements PlaceholderBuilder {

        private RectShape shape;
        private Bitmap bitmap;
        private Context context;
        private int bitmapResId;
        private int primaryColor;
        private int secondaryColor;
        private int leftPercent;
        private int rightPercent;


        /**
         * Defaults are white for both colors and 0 for both percentages, which draw treats as
         * invalid until both percent setters get values from 1 to 99.
         */
        private PlaceholderBuilderImpl() {
            shape = new RectShape();
            primaryColor = Color.WHITE;
            secondaryColor = Color.WHITE;
            leftPercent = 0;
            rightPercent = 0;
        }

        @Override
        public PlaceholderBuilder setBitmap(Context context, Bitmap bitmap) {
            // Also keeps the context, because draw may need it for the fallback resource.
            this.context = context;
            this.bitmap = bitmap;
            return this;
        }

        @Override
        public PlaceholderBuilder setBitmapResId(Context context, int bitmapResId) {
            this.context = context;
            this.bitmapResId = bitmapResId;
            return this;
        }

        @Override
        public PlaceholderBuilder setPrimaryColor(int color) {
            this.primaryColor = color;
            return this;
        }

        @Override
        public PlaceholderBuilder setSecondaryColor(int color) {
            this.secondaryColor = color;
            return this;
        }

        @Override
        public PlaceholderBuilder setLeftPercent(int percent) {
            this.leftPercent = percent;
            return this;
        }

        @Override
        public PlaceholderBuilder setRightPercent(int percent) {
            this.rightPercent = percent;
            return this;
        }

        @Override
        public FailPlaceholderDrawable build() {
            return new FailPlaceholderDrawable(this);
        }
    }
}
