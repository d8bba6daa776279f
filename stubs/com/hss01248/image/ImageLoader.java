// Stand-in for hss01248 ImageLoader's cache control (the library is served only from JitPack).
package com.hss01248.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hss01248.image.cache.DiskCache;

/** Drops one picture from the caches so that its next load fetches it again. */
public class ImageLoader {

    public static void clearCacheByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        }
        java.io.File file = DiskCache.getInstance().getCachedFile(url);
        if (file != null) {
            file.delete();
        }
    }
}
