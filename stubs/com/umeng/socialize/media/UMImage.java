// Stands in for the Umeng share SDK's image media (com.umeng.socialize.media.UMImage), a host SDK not served on Maven Central.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, from a bitmap or a drawable resource, with an optional thumbnail.
 */
public class UMImage {
    private final Context context;
    private final Bitmap bitmap;
    private final int resourceId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.bitmap = null;
        this.resourceId = resourceId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
