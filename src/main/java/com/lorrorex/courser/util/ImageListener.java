package com.lorrorex.courser.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Steps of one image load done by {@link ImageRender}.
 */
public interface ImageListener {
    void onStartRequestImage(ImageView view);

    void onComplete(ImageView view, Bitmap bitmap, boolean result, String imageUrl);

    void onError(ImageView view, String error);
}
