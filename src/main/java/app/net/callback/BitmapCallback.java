/*
 * Adapts OkGo's bitmap download callback to a ResponseListener. Each lifecycle event runs the
 * superclass handler and then forwards to the listener, often as two calls: one with the raw
 * response or request and one with just the decoded Bitmap. When the listener is null, only the
 * superclass handlers run.
 */
package app.net.callback;

import android.graphics.Bitmap;

public class BitmapCallback extends com.lzy.okgo.callback.BitmapCallback {

    /**
     * Optional; every forwarding method checks it for null before use.
     */
    protected ResponseListener listener;

    public BitmapCallback() {
    }

    public BitmapCallback(ResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the maximum dimensions to the library's bitmap decoding.
     */
    public BitmapCallback(int maxWidth, int maxHeight, ResponseListener listener) {
        super(maxWidth, maxHeight);
        this.listener = listener;
    }

    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        super.downloadProgress(progress);
        if (listener != null) {
            listener.downloadProgress(progress);
        }
    }

    /**
     * Calls the raw-response method first, then the one that gets only the decoded body.
     */
    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
        super.onCacheSuccess(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.body());
        }
    }

    /**
     * Calls the listener in a fixed order with the same body: onResponse, then onDataParsed, then
     * onSuccess.
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.body());
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<Bitmap, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    /**
     * onErrorResponse gets the failed response, then onFailure signals failure without any data.
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<Bitmap> response) {
        super.onError(response);
        if (listener != null) {
            listener.onErrorResponse(response);
            listener.onFailure();
        }
    }

    @Override
    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
        super.uploadProgress(progress);
        if (listener != null) {
            listener.uploadProgress(progress);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (listener != null) {
            listener.onFinish();
        }
    }
}
