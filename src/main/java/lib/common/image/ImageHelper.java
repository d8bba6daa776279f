/*
 * Loads images into Bitmaps from four kinds of source: numbered app resources, http(s) URLs
 * downloaded with OkHttp into the image file cache, content streams, and other strings that the
 * file cache maps to files. loadBitmap runs decode on a shared pool of three threads and posts the
 * result to the main thread. decode and download block the thread that calls them. The
 * Bitmap.Config set here is read by each later decode, and one OkHttpClient serves all downloads
 * of an instance.
 */
package lib.common.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import image.loader.core.cache.ImageFileCache;
import image.loader.core.callback.ImageLoadCallbacks;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches and decodes images into bitmaps for targets that are not drawee views: plain
 * ImageViews and bitmap listeners. Network images go through the file cache.
 */
public class ImageHelper {

    /**
     * This pool is static, so every ImageHelper shares it: at most three loads decode at once and
     * the rest wait in its queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * It is bound to the main looper so listener callbacks run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public ImageHelper() {
    }

    /**
     * A null config is ignored, which keeps the previous one (ARGB_8888 by default).
     */
    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        if (bitmapConfig != null) {
            this.bitmapConfig = bitmapConfig;
        }
    }

    /**
     * It is synchronized because pool threads may download at the same time, and they all get the
     * one lazily built client.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Loads the image at uri (http(s) URL, file path, file://, content:// or res:/id) in the
     * background and reports on the main thread.
     */
    public void loadBitmap(final Context context, final String uri, final ImageLoadCallbacks.BitmapLoadListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Any decode error, including a res: uri with no digits, is printed and
                    // becomes a null result, so the listener hears onLoadFailed.
                    bitmap = decode(context, uri, 0, 0);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is checked for null only here, after the decode has already
                        // run.
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.onBitmapLoaded(result);
                        } else {
                            listener.onLoadFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes the image synchronously, scaled down to about width x height when both are
     * positive. Returns null when the image can't be had.
     */
    public Bitmap decode(Context context, String uri, int width, int height) throws IOException {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = bitmapConfig;
        if (uri.startsWith("res:")) {
            // Every non-digit is stripped, so res:/42 gives id 42; a uri with no digits makes
            // parseInt throw.
            int resId = Integer.parseInt(uri.replaceAll("[^0-9]", ""));
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        }
        File file;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            file = download(uri);
        } else if (uri.startsWith(ContentResolver.SCHEME_CONTENT) || uri.startsWith("android.resource")) {
            // Content and android.resource streams are decoded straight from the stream, so width
            // and height are not applied to them.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        } else {
            // Any other string, such as a file path, is mapped to a file by the cache, and that
            // file must already exist.
            file = ImageFileCache.getInstance().getCacheFile(uri);
        }
        if (file == null || !file.exists()) {
            return null;
        }
        // Sizing takes two passes: the first reads only the bounds and the second decodes with the
        // sample size.
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            // The loop doubles while one more halving still meets both targets. For 1000x800 to
            // 200x200 it goes 1, 2, 4 and stops because 1000/8=125 is under 200, which gives a
            // 250x200 bitmap.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            // Without this reset the final decode would again return only bounds and no bitmap.
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Downloads the URL into its cache file unless it is there already.
     */
    public File download(String url) throws IOException {
        File file = ImageFileCache.getInstance().getCacheFile(url);
        // An empty cache file counts as missing and is fetched again.
        if (file.exists() && file.length() > 0) {
            return file;
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-success status or a missing body yields null, which decode turns into a null
            // bitmap.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // The thread id keeps two pool threads that fetch the same URL from writing one temp
            // file, and the cache file only appears through the rename after the copy ends.
            File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // If the rename fails, the partial temp file is removed and the download returns null.
            if (!tmp.renameTo(file)) {
                tmp.delete();
                return null;
            }
            return file;
        }
    }
}
