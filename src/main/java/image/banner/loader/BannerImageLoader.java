package image.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import image.loader.core.ImageLoader;
import image.loader.core.request.ImageRequest;

/**
 * Loads the pictures of a banner: makes each page's image view and shows the page's picture in it.
 */
public class BannerImageLoader {

    /**
     * A drawee view when Fresco runs, a plain image view otherwise.
     */
    public ImageView createImageView(Context context) {
        if (Fresco.hasBeenInitialized()) {
            return new SimpleDraweeView(context);
        }
        return new ImageView(context);
    }

    /**
     * Shows the picture (a URL string, a resource id or anything whose text is a URL).
     */
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageRequest.Builder builder = ImageLoader.with(context).scaleType(ImageRequest.SCALE_CENTER_CROP);
        if (path instanceof Integer) {
            builder.loadResource((Integer) path);
        } else {
            builder.load(path == null ? null : String.valueOf(path));
        }
        builder.into(imageView);
    }
}
