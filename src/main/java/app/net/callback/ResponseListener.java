package app.net.callback;

public interface ResponseListener<T> {
    void downloadProgress(e.g.b.m.e_2 progress);

    @Deprecated
    void onCacheResponse(e.g.b.m.f_2<T> response);

    void onCacheSuccess(T data);

    @Deprecated
    void onErrorResponse(e.g.b.m.f_2<T> response);

    void onFailure();

    void onDataParsed(T data);

    @Deprecated
    void onRequest(com.lzy.okgo.request.base.d_2<T,? extends com.lzy.okgo.request.base.d_2> request);

    void onStart();

    @Deprecated
    void onResponse(e.g.b.m.f_2<T> response);

    void onSuccess(T data);

    void uploadProgress(e.g.b.m.e_2 progress);

    void onFinish();
}
