/*
 * Process-wide loader that decodes local image files into downsampled bitmaps on a two-thread pool
 * and keeps them in a memory-bounded LRU cache keyed by file path. display or displayResized
 * stores a target size in shared fields, then loadImage either answers from the cache at once or
 * records a per-key request and queues a LoadTask. The worker reads that request's size in
 * decodeSampled, stores the result with putBitmap, drops the request and posts the callback
 * through mainHandler. Because requestMap holds pending keys, a key already being loaded is
 * ignored until its task finishes.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumImageLoader {

  /**
   * Target size used by display; decodeSampled halves the image until both sides fit within it.
   */
  public static final int DEFAULT_WIDTH = 256;
  public static final int DEFAULT_HEIGHT = 256;
  public static final int THREAD_COUNT = 2;

  /**
   * Built with the no-argument constructor, so it posts to the Looper of the thread that first
   * creates the instance; LoadTask delivers callbacks through it.
   */
  public Handler mainHandler = new Handler();
  private static AlbumImageLoader instance;
  public final String TAG = AlbumImageLoader.class.getSimpleName();
  private ExecutorService executor = null;
  private androidx.collection.LruCache<String, CachedBitmap> bitmapCache;
  /**
   * Keys with a load queued or running, each with the size asked for; recordRequest adds entries
   * and LoadTask removes them when it ends, whether or not decoding worked.
   */
  private HashMap<String, RequestEntry> requestMap;
  /**
   * Size of the current call, set by display or displayResized just before loadImage and read as
   * the fallback when a key has no request entry.
   */
  private int reqWidth;
  private int reqHeight;

  private AlbumImageLoader() {
    int maxMemory = (int) Runtime.getRuntime().maxMemory();
    // The cache budget is a quarter of the heap limit in bytes, so a 256 MB limit gives 64 MB of
    // bitmaps.
    int maxSize = maxMemory / 4;
    bitmapCache = new androidx.collection.LruCache<String, CachedBitmap>(maxSize) {
      @Override
      protected int sizeOf(String key, CachedBitmap bitmap) {
        // Entries are weighed in pixel bytes so the budget counts memory, not entries; a 256x192
        // ARGB_8888 bitmap has 1024 row bytes and costs 1024*192 = 196608.
        return bitmap.bitmap.getRowBytes() * bitmap.bitmap.getHeight();
      }
    };
    requestMap = new HashMap<String, RequestEntry>();
  }

  /**
   * Snapshot of the size asked for one key, so the worker decodes at that size even if later calls
   * change reqWidth and reqHeight.
   */
  private class RequestEntry {
    public String key;
    public int width;
    public int height;
  }

  public synchronized void recordRequest(String key) {
    RequestEntry requestEntry = new RequestEntry();
    requestEntry.width = reqWidth;
    requestEntry.height = reqHeight;
    requestEntry.key = key;
    requestMap.put(key, requestEntry);
  }

  public static AlbumImageLoader getInstance() {
    if (instance == null) {
      instance = new AlbumImageLoader();
    }
    return instance;
  }

  /**
   * Cached bitmap together with the size it was requested at; loadImage compares that size to
   * decide whether the entry can be reused.
   */
  private class CachedBitmap {
    public Bitmap bitmap;
    public int width;
    public int height;
  }

  private synchronized CachedBitmap getCachedEntry(String key) {
    if (!TextUtils.isEmpty(key)) {
      return bitmapCache.get(key);
    }
    return null;
  }

  private synchronized RequestEntry getRequest(String key) {
    return requestMap.get(key);
  }

  /**
   * 加载图片的核心方法
   */
  private void loadImage(ImageView imageView, String key, ImageCallback callback) {
    // Empty keys are ignored and no callback is made.
    if (TextUtils.isEmpty(key)) {
      return;
    }

    CachedBitmap entry = getCachedEntry(key);
    if (null != entry) {
      // The cached width and height are the size requested for the key, taken in putBitmap.
      boolean needReload = entry.width != reqWidth || entry.height != reqHeight;
      if (needReload) {
        bitmapCache.remove(key);
      }
    }

    // A cached bitmap of matching size is delivered synchronously on the caller's thread;
    // otherwise the request is recorded before the task is queued, so repeated display calls for
    // the key return early.
    Bitmap bitmap = getBitmap(key);
    if (bitmap != null && !bitmap.isRecycled()) {
      if (callback != null) {
        callback.onLoaded(imageView, bitmap, key);
      }
    } else {
      recordRequest(key);
      getExecutor().execute(new LoadTask(this, key, callback, imageView));
    }
  }

  public interface ImageCallback {
    void onLoaded(ImageView imageView, Bitmap bitmap, Object... params);
  }

  final synchronized void removeRequest(String key) {
    requestMap.remove(key);
  }

  /**
   * Interrupts running loads and drops queued ones; the next getExecutor call creates a fresh
   * pool.
   */
  public synchronized void shutdown() {
    if (executor != null) {
      executor.shutdownNow();
      executor = null;
    }
  }

  public synchronized void clearCache() {
    // Removes only bitmaps; pending request entries are left as they are.
    bitmapCache.evictAll();
  }

  public synchronized Bitmap getBitmap(String key) {
    if (!TextUtils.isEmpty(key)) {
      CachedBitmap entry = bitmapCache.get(key);
      if (null != entry) {
        return entry.bitmap;
      }
    }
    return null;
  }

  public synchronized ExecutorService getExecutor() {
    if (executor == null) {
      executor = Executors.newFixedThreadPool(THREAD_COUNT);
    }
    return executor;
  }

  public synchronized void display(ImageView imageView, String key, ImageCallback callback) {
    // A key whose load is still pending is dropped here, so this call's callback never fires and
    // the view keeps what it already shows.
    if (requestMap.containsKey(key)) {
      return;
    }
    // The size is set and loadImage runs under this same lock, so recordRequest snapshots the size
    // of this call and not another thread's.
    reqWidth = DEFAULT_WIDTH;
    reqHeight = DEFAULT_HEIGHT;
    loadImage(imageView, key, callback);
  }

  public synchronized void displayResized(ImageView imageView, String key, ImageCallback callback, int reqWidth, int reqHeight) {
    if (requestMap.containsKey(key)) {
      return;
    }
    this.reqWidth = reqWidth;
    this.reqHeight = reqHeight;
    loadImage(imageView, key, callback);
  }

  public synchronized void putBitmap(String key, Bitmap bitmap) {
    if (!TextUtils.isEmpty(key) && bitmap != null) {
      CachedBitmap entry = new CachedBitmap();
      entry.bitmap = bitmap;
      RequestEntry request = requestMap.get(key);
      // The request entry is still present because LoadTask removes it only after this call, so it
      // supplies the size to store; with no entry the current shared size is used.
      entry.width = request != null ? request.width : reqWidth;
      entry.height = request != null ? request.height : reqHeight;
      bitmapCache.put(key, entry);
    }
  }

  /**
   * 解析缩略图
   */
  public Bitmap decodeSampled(String path) throws IOException {
    // The first pass reads only the dimensions; the stream is then closed and reopened for the
    // real decode.
    BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(new File(path)));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(inputStream, null, options);
    inputStream.close();

    int inSampleSize = 0;
    RequestEntry request = getRequest(path);
    int width = request != null ? request.width : reqWidth;
    int height = request != null ? request.height : reqHeight;
    // Finds the smallest shift k at which both sides fit: a 1024x768 file with a 256x256 target
    // goes 1024>256 so k=1, 512>256 so k=2, then 256 and 192 fit, giving inSampleSize 4 and a
    // 256x192 bitmap.
    while (((options.outWidth >> inSampleSize) > (width) || (options.outHeight >> inSampleSize) > (height))) {
      inSampleSize++;
    }

    inputStream = new BufferedInputStream(new FileInputStream(new File(path)));
    // Decode bitmap with inSampleSize set
    options.inSampleSize = (int) Math.pow(2, inSampleSize);
    options.inJustDecodeBounds = false;
    try {
      return BitmapFactory.decodeStream(inputStream, null, options);
    } finally {
      inputStream.close();
    }
  }

}
