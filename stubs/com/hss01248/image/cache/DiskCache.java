// Stand-in for hss01248 ImageLoader DiskCache (the library is served only from JitPack).
package com.hss01248.image.cache;

import android.content.Context;

import java.io.File;

/** Files of downloaded big images, one per URL, in the app's cache folder. */
public class DiskCache {

    private static final DiskCache INSTANCE = new DiskCache();
    private File dir;

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    /** Sets the folder from the app's cache dir; called by the views that download. */
    public synchronized void init(Context context) {
        if (dir == null) {
            dir = new File(context.getApplicationContext().getCacheDir(), "big_image");
            dir.mkdirs();
        }
    }

    /** Where the image of url is (or would be) kept; null before init. */
    public synchronized File fileFor(String url) {
        if (dir == null || url == null) {
            return null;
        }
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /** The downloaded file of url, or null when it has not been downloaded. */
    public File getCachedFile(String url) {
        File file = fileFor(url);
        return file != null && file.isFile() && file.length() > 0 ? file : null;
    }
}
