package com.lorrorex.courser.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;
import image.loader.core.request.ImageRequest;

/**
 * Shows pictures from URLs in image views through the app's image loader.
 */
public final class ImageRender {

    private static final ImageRender INSTANCE = new ImageRender();

    private ImageRender() {
    }

    public static ImageRender getInstance() {
        return INSTANCE;
    }

    /** Loads url into view; defaultResId (0 for none) shows while loading and on failure. */
    public void setImage(ImageView view, String url, int defaultResId) {
        setImage(view, url, defaultResId, defaultResId);
    }

    /** Loads url into view with a placeholder and an error picture (0 for none). */
    public void setImage(ImageView view, String url, int placeholderResId, int errorResId) {
        if (view == null) {
            return;
        }
        ImageRequest.Builder builder = ImageLoader.with(view.getContext()).load(url);
        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            builder.error(errorResId);
        }
        builder.into(view);
    }

    /**
     * Loads url as a bitmap and reports the steps to listener, which decides what the view shows.
     * With no listener the bitmap is set on the view.
     */
    public void setImage(final ImageView view, final String url, int placeholderResId, int errorResId,
                         boolean crop, final ImageListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            setImage(view, url, placeholderResId, errorResId);
            return;
        }
        listener.onStartRequestImage(view);
        ImageLoader.with(view.getContext()).load(url).into(new ImageLoadCallbacks.BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                listener.onComplete(view, bitmap, bitmap != null, url);
            }

            @Override
            public void onLoadFailed() {
                listener.onError(view, "load failed: " + url);
            }
        });
    }
}
