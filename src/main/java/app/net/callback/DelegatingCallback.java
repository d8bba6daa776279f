/*
 * Base OkGo callback that forwards every lifecycle event to an optional ResponseListener after the
 * superclass handler runs. It also holds the target Class that subclasses use to convert response
 * bodies. Success and cache events give the listener the raw response and then the parsed body.
 * Errors give it the raw response and then a data-free failure.
 */
package app.net.callback;

public abstract class DelegatingCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    /**
     * The type that subclasses convert responses into.
     */
    protected Class<T> clazz;
    protected ResponseListener listener;

    {
        // The instance initializer runs before each constructor body, so the two-argument
        // constructor overwrites this default, and the no-argument constructor keeps it.
        clazz = (Class<T>) TypeToken2.class;
    }

    public DelegatingCallback() {
    }

    public DelegatingCallback(Class<T> clazz, ResponseListener listener) {
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        super.downloadProgress(progress);
        if (listener != null) {
            listener.downloadProgress(progress);
        }
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        super.onCacheSuccess(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.body());
        }
    }

    /**
     * Calls onResponse, onDataParsed and onSuccess in that order, each with the same response or
     * its body.
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.body());
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    /**
     * onErrorResponse comes before onFailure, so a listener can inspect the response before the
     * failure callback runs.
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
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
