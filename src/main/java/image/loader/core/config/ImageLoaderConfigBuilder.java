package image.loader.core.config;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Settings of the image loader, handed to {@code ImageLoader.init}.
 */
public class ImageLoaderConfigBuilder {

    private final Context context;
    private boolean flag;
    private String tag;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 100;

    private ImageLoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoaderConfigBuilder newBuilder(Context context) {
        return new ImageLoaderConfigBuilder(context);
    }

    /**
     * Whether decoded images are downsampled to the size of their view.
     */
    public ImageLoaderConfigBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Tag the loader logs under.
     */
    public ImageLoaderConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ImageLoaderConfigBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    /**
     * JPEG quality (0-100) of images the loader writes to its file cache.
     */
    public ImageLoaderConfigBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageLoaderConfigBuilder build() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public int getQuality() {
        return quality;
    }
}
