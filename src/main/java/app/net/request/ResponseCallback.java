/*
 * Gives ResponseListener no-op defaults so a subclass overrides only the hooks it needs; only
 * onCacheResponse and onCacheSuccess do anything. Being abstract, it leaves any listener method it
 * does not define to its subclasses.
 */
package app.net.request;

import app.net.callback.ResponseListener;
import com.lorrorex.base.ResultCallback2;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;

public abstract class ResponseCallback<T> implements ResponseListener<T> {

    /**
     * 请求开始
     */
    @Override
    public void onStart() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    @Deprecated
    public void onRequest(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {

    }


    @Override
    @Deprecated
    public void onCacheResponse(Response<T> data) {
        // Logs the exception carried by the cached response; data must be non-null, or this line
        // throws.
        OkLogger.printStackTrace(data.getException());
    }


    @Override
    @Deprecated
    public void onResponse(Response<T> data) {
    }


    @Override
    @Deprecated
    public void onErrorResponse(Response<T> data) {
    }

    /**
     * Empty by default, so a subclass that must react to a failure has to override it.
     */
    @Override
    public void onFailure() {
    }

    /**
     * One of the failure names of ResultCallback2: reaches the failure callback the subclass
     * overrides.
     */
    @Override
    public void onCacheSuccess(T data) {
        ResultCallback2.Failure.relay(this, data, 3);
    }

}
