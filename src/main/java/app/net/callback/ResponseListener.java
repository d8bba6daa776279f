/*
 * Lists the events that the callback adapters forward: request start, progress, cache hits,
 * success, failure and finish. Each outcome comes as a call with the raw response and then a call
 * with just the data.
 */
package app.net.callback;

import com.lorrorex.base.ResultCallback2;

/**
 * Request callback; its failure names and onSuccess are those of ResultCallback2.
 */
public interface ResponseListener<T> extends ResultCallback2<T> {
    void downloadProgress(com.lzy.okgo.model.Progress progress);

    @Deprecated
    void onCacheResponse(com.lzy.okgo.model.Response<T> response);

    void onCacheSuccess(T data);

    @Deprecated
    void onErrorResponse(com.lzy.okgo.model.Response<T> response);

    /**
     * The adapters call this right after onErrorResponse.
     */
    void onFailure();

    /**
     * The adapters call this between onResponse and onSuccess, with the same body.
     */
    void onDataParsed(T data);

    @Deprecated
    void onRequest(com.lzy.okgo.request.base.Request<T,? extends com.lzy.okgo.request.base.Request> request);

    void onStart();

    @Deprecated
    void onResponse(com.lzy.okgo.model.Response<T> response);

    void onSuccess(T data);

    void uploadProgress(com.lzy.okgo.model.Progress progress);

    void onFinish();
}
