package app.net.callback;

import java.io.File;

public class FileCallback extends e.g.b.f.d_2 {

    protected ResponseListener listener;

    public FileCallback() {
    }

    public FileCallback(String destFileDir, ResponseListener listener) {
        super(destFileDir);
        this.listener = listener;
    }

    public FileCallback(String destFileDir, String destFileName, ResponseListener listener) {
        super(destFileDir, destFileName);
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
    public void a(e.g.b.m.f_2<File> response) {
        super.a(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.a());
        }
    }

    @Override
    public void b(e.g.b.m.f_2<File> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.a());
            listener.onSuccess(response.a());
        }
    }

    @Override
    public void c(com.lzy.okgo.request.base.d_2<File, ? extends com.lzy.okgo.request.base.d_2> request) {
        super.c(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    @Override
    public void e(e.g.b.m.f_2<File> response) {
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
