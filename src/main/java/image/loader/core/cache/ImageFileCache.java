package image.loader.core.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File cache of downloaded images, one file a URL, under the app's cache folder. Evicting a URL
 * also drops it from the Fresco caches, so the next load fetches it again.
 */
public class ImageFileCache {

    private static final String DIR_NAME = "image_cache";

    private static volatile ImageFileCache instance;

    private File dir;

    private ImageFileCache() {
    }

    public static ImageFileCache getInstance() {
        if (instance == null) {
            synchronized (ImageFileCache.class) {
                if (instance == null) {
                    instance = new ImageFileCache();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the folder from the app context; called by {@code ImageLoader.init}.
     */
    public synchronized void init(Context context) {
        dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private synchronized File getDir() {
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), DIR_NAME);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file holding the image: a local path is its own file, a URL maps to its cache file
     * (which may not exist yet).
     */
    public File getCacheFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return new File(getDir(), "empty");
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        if (url.startsWith("file://")) {
            return new File(Uri.parse(url).getPath());
        }
        return new File(getDir(), keyOf(url));
    }

    /**
     * Drops the image of the URL from the file cache and from the Fresco caches.
     */
    public void evict(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("/") && !url.startsWith("file://")) {
            File file = new File(getDir(), keyOf(url));
            if (file.exists()) {
                file.delete();
            }
        }
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        }
    }

    /**
     * Same as {@link #evict(String)}.
     */
    public void remove(String url) {
        evict(url);
    }

    /**
     * Deletes every cached file.
     */
    public void clear() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static String keyOf(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
