package app.net.request;

import app.net.callback.ResponseListener;
import e.g.b.m.e_2;
import e.g.b.m.f_2;
import e.g.b.o.d_2;

/**
 * Every hook is an empty default, so subclasses override only what they need.
 */
public abstract class ResponseCallback<T> implements ResponseListener<T> {

    /**
     * 请求开始
     */
    @Override
    public void onStart() {
    }

    @Override
    public void downloadProgress(e_2 progress) {
    }

    @Override
    public void uploadProgress(e_2 progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    @Deprecated
    public void onRequest(com.lzy.okgo.request.base.d_2<T, ? extends com.lzy.okgo.request.base.d_2> request) {

    }


    @Override
    @Deprecated
    public void onCacheResponse(f_2<T> data) {
        // This is the only hook with a body, and a null data throws here.
        d_2.i(data.d());
    }


    @Override
    @Deprecated
    public void onResponse(f_2<T> data) {
    }


    @Override
    @Deprecated
    public void onErrorResponse(f_2<T> data) {
    }

    @Override
    public void onFailure() {
    }

}
