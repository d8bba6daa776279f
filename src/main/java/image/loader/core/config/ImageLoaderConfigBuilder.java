package image.loader.core.config;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Settings of the image loader, handed to {@code ImageLoader.init}.
 */
public class ImageLoaderConfigBuilder {

    private boolean flag;
    private String tag;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 100;

    private ImageLoaderConfigBuilder() {
    }

    /**
     * A builder with the default settings; context is the app's.
     */
    public static ImageLoaderConfigBuilder newBuilder(Context context) {
        return new ImageLoaderConfigBuilder();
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
     * Image quality (0-100) the app asks for; kept with the settings.
     */
    public ImageLoaderConfigBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageLoaderConfigBuilder build() {
        return this;
    }

    public boolean isFlag() {
        return flag;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }
}
