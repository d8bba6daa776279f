/*
 * Background job that decodes one path through the loader, caches the result and posts the
 * callback.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadTask implements Runnable {
  final AlbumImageLoader loader;
  final String path;
  final ImageView view;
  final AlbumImageLoader.ImageCallback callback;
  Bitmap bitmap;

  LoadTask(AlbumImageLoader loader, String path, AlbumImageLoader.ImageCallback callback, ImageView view) {
    this.loader = loader;
    this.path = path;
    this.callback = callback;
    this.view = view;
  }

  @Override
  public void run() {
    try {
      // Any failure is only logged, leaving bitmap null.
      bitmap = loader.decodeSampled(path);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (null == bitmap) {
      // The request is removed even on failure, so a later display call for this path can try
      // again.
      loader.removeRequest(path);
      return;
    }
    // putBitmap runs before removeRequest so it can still read the requested size from the request
    // entry.
    loader.putBitmap(path, bitmap);
    loader.removeRequest(path);
    if (callback != null) {
      loader.mainHandler.post(new CallbackRunnable(this));
    }
  }

}
