// Stand-in for lzy NineGridView (com.lzy.widget:ninegridview is not served on Maven Central).
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Holder of the image loader contract of the nine-picture grid. */
public class NineGridView {

    /** Shows the grid's pictures. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        /** The cached bitmap of url, or null. */
        Bitmap getCacheImage(String url);
    }
}
