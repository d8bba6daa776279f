/*
 * Renders a blurred, downsampled copy of another view, optionally cut down to a band of bottom
 * rows, and tints it with an overlay color. Each onDraw calls updateBitmaps to size the bitmaps
 * and RenderScript allocations to the target view. It then draws the target into a shrunken
 * canvas, runs the intrinsic blur, crops if a height was given, and draws the result back scaled
 * up at the target's offset. The RenderScript context is destroyed on detach and rebuilt on
 * re-attach with the stored script radius.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.lorrorex.courser.R;

public class BlurringView extends View {
    private RenderScript renderScript;
    private Bitmap inputBitmap;
    private Bitmap outputBitmap;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private Canvas blurCanvas;
    private int lastWidth;
    private int lastHeight;
    /**
     * Makes updateBitmaps rebuild the canvas and allocations on the next draw.
     */
    private boolean dirty;
    private ScriptIntrinsicBlur blurScript;
    private View blurredView;
    /**
     * Crop height in dp from setBlurredView, or -1 for no crop; it does not set the blur strength.
     */
    private int blurRadius;
    private int downsampleFactor;
    private int overlayColor;
    /**
     * Blur strength given to the script, kept so a recreated script can be configured again.
     */
    private int scriptRadius;


    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultOverlayColor = Color.parseColor("#50FFFFFF");


        // The script must exist before the attribute setters below run, because setBlurRadius
        // calls it.
        initRenderScript(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        // Defaults are radius 11, downsample factor 6 and an overlay of semi-transparent white.
        // The intrinsic blur accepts radii above 0 up to 25.
        setBlurRadius(a.getInt(0, 11));
        setDownsampleFactor(a.getInt(1, 6));
        setOverlayColor(a.getColor(2, defaultOverlayColor));
        a.recycle();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the bottom cropHeight rows at full width and recycles the source when a new bitmap
     * comes back. A cropHeight larger than the bitmap makes the start row negative, so
     * createBitmap throws; blurAndTrim catches that, and outputBitmap keeps the uncropped result.
     */
    private Bitmap cropBitmapBottom(Bitmap bitmap, int cropHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - cropHeight, width, cropHeight, null, false);

        if (null != bitmap && !bitmap.equals(cropped) && !bitmap.isRecycled()) {
            //回收原图像
            bitmap.recycle();
        }
        return cropped;
    }

    private void initRenderScript(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    protected void blur() {
        try {
            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outputBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same blur as blur(). A trimHeight of -1 leaves the output whole; any other value
     * replaces outputBitmap with its bottom rows.
     */
    protected void blurAndTrim(int trimHeight) {
        try {
            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outputBitmap);
            if (trimHeight != -1) {
                outputBitmap = cropBitmapBottom(outputBitmap, trimHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when a bitmap could not be allocated.
     */
    protected boolean updateBitmaps() {
        int newWidth = blurredView.getWidth();
        int newHeight = blurredView.getHeight();
        if (blurCanvas == null || dirty || lastWidth != newWidth || lastHeight != newHeight) {
            dirty = false;
            lastWidth = newWidth;
            lastHeight = newHeight;
            int scaledWidth = newWidth / downsampleFactor;
            int scaledHeight = newHeight / downsampleFactor;
            // Rounds each scaled size to a multiple of 4 that is 1 to 4 pixels above the quotient.
            // A 1080x1920 view with factor 6 gives 180x320, then 184x324; a 100-pixel side gives
            // 16, then 20.
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // Bitmaps are reallocated only when the scaled size changes. The canvas and
            // allocations are rebuilt on every pass through this branch, for example after
            // re-attach sets dirty.
            if (outputBitmap == null || outputBitmap.getWidth() != scaledWidth
                    || outputBitmap.getHeight() != scaledHeight) {
                inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (inputBitmap == null) {
                    return false;
                }
                outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (outputBitmap == null) {
                    return false;
                }
            }
            blurCanvas = new Canvas(inputBitmap);
            // The scale lets the target draw at full size into the small bitmap.
            blurCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach, the context from the constructor already exists, so nothing happens.
        // After a detach, this recreates the context and script, restores the radius and marks
        // dirty, so the allocations are rebuilt against the new context.
        if (renderScript == null) {
            initRenderScript(getContext());
            blurScript.setRadius(scriptRadius);
            dirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != blurredView) {

            boolean ready = updateBitmaps();
            if (ready) {
                // Fills the input with the target's solid background color, or with transparent,
                // so the previous frame is cleared before the target is drawn.
                if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                    inputBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
                } else {
                    inputBitmap.eraseColor(Color.TRANSPARENT);
                }
                // 截取并渲染

                blurredView.draw(blurCanvas);
                // For example, 50 dp at density 3 is 150 px, and with factor 6 it gives (150 + 5)
                // / 6 = 25 rows.
                if (blurRadius != -1) {
                    // The blurRadius field is the crop height in dp set by setBlurredView, not the
                    // script radius. It is converted to downsampled pixels, rounding up. -1 is
                    // passed through unconverted and means no crop.
                    blurAndTrim((dpToPx(getContext(), blurRadius) + downsampleFactor - 1) / downsampleFactor);
                } else {
                    blurAndTrim(blurRadius);
                }


                canvas.save();
                // getX and getY are relative to each view's parent, so this lines the blur up with
                // the target when both share a parent. Scaling by the factor restores full size.
                canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(outputBitmap, 0, 0, null);
                canvas.restore();
            }

            // The overlay is drawn even when the bitmaps could not be prepared, but not when no
            // target view is set.
            canvas.drawColor(overlayColor);
        }


    }

    /**
     * @param radius blur radius
     */
    public void setBlurRadius(int radius) {
        // The script gets this value, and it is kept for re-creation. The blurRadius field is not touched.
        scriptRadius = radius;
        blurScript.setRadius(radius);
    }

    /**
     * @param blurredView the view your want to be blurred
     * @param raduis      模糊的高度,-1为全部模糊
     */
    public void setBlurredView(View blurredView, int raduis) {
        this.blurredView = blurredView;
        this.blurRadius = raduis;
    }


    /**
     * @param factor the factor to scale the view down by before blurring.
     *               The higher the factor, the lower the resolution.
     */
    public void setDownsampleFactor(int factor) {
        // Throws for zero or negative factors; an unchanged factor does not force a rebuild.
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }
}
