package app.net.callback;

public abstract class DelegatingCallback<T> extends e.g.b.f.a_2<T> {

    protected Class<T> clazz;
    protected ResponseListener listener;

    {
        clazz = (Class<T>) TypeToken2.class;
    }

    public DelegatingCallback() {
    }

    public DelegatingCallback(Class<T> clazz, ResponseListener listener) {
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    public void C(e.g.b.m.e_2 progress) {
        super.C(progress);
        if (listener != null) {
            listener.downloadProgress(progress);
        }
    }

    @Override
    public void a(e.g.b.m.f_2<T> response) {
        super.a(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.a());
        }
    }

    @Override
    public void b(e.g.b.m.f_2<T> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.a());
            listener.onSuccess(response.a());
        }
    }

    @Override
    public void c(com.lzy.okgo.request.base.d_2<T, ? extends com.lzy.okgo.request.base.d_2> request) {
        super.c(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    @Override
    public void e(e.g.b.m.f_2<T> response) {
        super.e(response);
        if (listener != null) {
            listener.onErrorResponse(response);
            listener.onFailure();
        }
    }

    @Override
    public void j0(e.g.b.m.e_2 progress) {
        super.j0(progress);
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
