/*
 * Draws an image drawable through an alpha mask that a subclass supplies. Each draw renders the
 * drawable into an offscreen layer, then paints the mask over it with DST_IN, so only pixels under
 * opaque parts of the mask remain when the layer is composited back. The mask comes from
 * createMask and is cached until setType clears it or the bitmap is recycled.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Produces an ImageView wrapping a SimpleDraweeView that supports an optional mask.
 */
public abstract class MaskedImage extends SimpleDraweeView {

    /**
     * Shared by every instance; DST_IN keeps the image already drawn and scales its alpha by the
     * mask's alpha, so transparent mask pixels cut the image away.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_ALT = 2;
    /**
     * Exposed to this package through getType, so mask-building code can read the current type.
     */
    private int type = TYPE_DEFAULT;
    private Bitmap maskBitmap;
    private Paint maskPaint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        try {
            int w, h;

            // Create the mask paint once
            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(maskXfermode);
            }

            // The offscreen layer isolates the image so DST_IN affects only it and not what was
            // drawn beneath the view; restoring to sc composites the masked result.
            final int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            w = getWidth();
            h = getHeight();

            // Draw the drawable
            int saveCount = canvas.save();

            if (getImageMatrix() != null) {
                canvas.concat(getImageMatrix());
            } else {
                drawable.setBounds(0, 0, w, h);
            }
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);

            // The mask is rebuilt after the type changes or when it was recycled
            if (maskBitmap == null || maskBitmap.isRecycled()) {
                // The mask is drawn at the origin without scaling, so its bitmap size decides how
                // much of the view it covers.
                maskBitmap = createMask();
            }

            // Let's draw the bitmap mask
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            canvas.restoreToCount(sc);


        } catch (Exception e) {
            // A failure while drawing is printed and dropped, and the rest of the frame is
            // skipped.
            e.printStackTrace();
        }
    }

    public void setType(int type) {
        this.type = type;
        // Clearing the cache here defers createMask to the next onDraw.
        this.maskBitmap = null;
    }

    public abstract Bitmap createMask();

}
