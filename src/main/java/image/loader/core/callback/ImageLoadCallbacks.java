package image.loader.core.callback;

import android.graphics.Bitmap;

/**
 * Callbacks of the image loader.
 */
public final class ImageLoadCallbacks {

    private ImageLoadCallbacks() {
    }

    /**
     * Receives the decoded bitmap of a request started with {@code into(listener)} or
     * {@code loadBitmap(listener)}. Called on the main thread.
     */
    public interface BitmapLoadListener {

        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }
}
