/*
 * Adapts OkGo's file download callback to a ResponseListener, forwarding each lifecycle event
 * after the superclass handler runs. Events with a response give the listener the raw response and
 * then the downloaded File body. With a null listener, only the superclass handlers run.
 */
package app.net.callback;

import java.io.File;

public class FileCallback extends com.lzy.okgo.callback.FileCallback {

    protected ResponseListener listener;

    public FileCallback() {
    }

    /**
     * Only the destination directory is given, so the superclass chooses the file name.
     */
    public FileCallback(String destFileDir, ResponseListener listener) {
        super(destFileDir);
        this.listener = listener;
    }

    /**
     * Sets both the directory and the file name of the downloaded file.
     */
    public FileCallback(String destFileDir, String destFileName, ResponseListener listener) {
        super(destFileDir, destFileName);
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
     * Forwards the raw cached response first, then its File body.
     */
    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<File> response) {
        super.onCacheSuccess(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.body());
        }
    }

    /**
     * The listener gets onResponse, onDataParsed and onSuccess in that order, all with the same
     * File.
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.body());
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    /**
     * onErrorResponse with the failed response, then onFailure.
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<File> response) {
        super.onError(response);
        if (listener != null) {
            listener.onErrorResponse(response);
            listener.onFailure();
        }
    }

    @Override
    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
        super.uploadProgress(progress);
        // Forwards the library's progress object unchanged.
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
