/*
 * Stacks an ImageView drawn through a matrix under a CropOverlayView. layoutPicture computes where
 * the scaled bitmap lands and hands that rectangle to the overlay, which holds the crop window.
 * getCroppedImage maps the window from view pixels back to bitmap pixels through the same
 * rectangle, so it needs layoutPicture to have run once a size is known and a bitmap is set.
 */
package com.lorrorex.courser.errorbook.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a picture with a crop window over it ({@link CropOverlayView}) and cuts out the part of
 * the picture inside the window.
 */
public class CropImageView extends FrameLayout {

    /** How the picture is fitted into the view. */
    public enum ScaleType {
        FIT_CENTER,
        CENTER_INSIDE
    }

    /** Told each time the user changes the crop window. */
    public interface OnCropWindowChangedListener {
        void onCropWindowChanged();
    }

    private final ImageView imageView;
    private final CropOverlayView overlayView;
    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // MATRIX makes the ImageView draw with exactly the matrix from layoutPicture, so the drawn
        // picture and the overlay's rectangle agree.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new CropOverlayView(context);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCropWindowChangedListener(final OnCropWindowChangedListener listener) {
        overlayView.setOnWindowChangedListener(listener == null ? null : new CropOverlayView.OnWindowChangedListener() {
            @Override
            public void onWindowChanged() {
                listener.onCropWindowChanged();
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        layoutPicture();
    }

    /** Fits the picture again and resets the crop window to the whole picture. */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        layoutPicture();
    }

    /** The part of the picture inside the crop window, or null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF shown = overlayView.getBitmapRect();
        RectF window = overlayView.getWindowRect();
        if (shown.isEmpty() || window.isEmpty()) {
            // With nothing laid out yet or an empty window, the whole original bitmap object is
            // returned.
            return bitmap;
        }
        // One factor serves both axes because the picture is scaled uniformly. For example, a
        // 2000-pixel-wide bitmap shown 500 wide gives 4, so a window left of 60 with the picture's
        // edge at 20 starts at bitmap x 160.
        float scale = bitmap.getWidth() / shown.width();
        int left = clamp((int) ((window.left - shown.left) * scale), bitmap.getWidth() - 1);
        int top = clamp((int) ((window.top - shown.top) * scale), bitmap.getHeight() - 1);
        // The width is cut to what remains right of left and kept at least 1, since createBitmap
        // rejects zero sizes and regions past the bitmap's edge.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) (window.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) (window.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPicture();
    }

    private void layoutPicture() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit. For example, a 1000x500 view and a
        // 2000x2000 bitmap give min(0.5, 0.25) = 0.25, a 500x500 picture with dx 250 and dy 0.
        // CENTER_INSIDE then caps the scale at 1 so small pictures are never enlarged.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        if (scaleType == ScaleType.CENTER_INSIDE) {
            scale = Math.min(1f, scale);
        }
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
        overlayView.setBitmapRect(new RectF(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }
}
