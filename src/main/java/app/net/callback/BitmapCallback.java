package app.net.callback;

import android.graphics.Bitmap;

public class BitmapCallback extends e.g.b.f.b_2 {

    protected ResponseListener listener;

    public BitmapCallback() {
    }

    public BitmapCallback(ResponseListener listener) {
        this.listener = listener;
    }

    public BitmapCallback(int maxWidth, int maxHeight, ResponseListener listener) {
        super(maxWidth, maxHeight);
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
    public void a(e.g.b.m.f_2<Bitmap> response) {
        super.a(response);
        if (listener != null) {
            listener.onCacheResponse(response);
            listener.onCacheSuccess(response.a());
        }
    }

    @Override
    public void b(e.g.b.m.f_2<Bitmap> response) {
        if (listener != null) {
            listener.onResponse(response);
            listener.onDataParsed(response.a());
            listener.onSuccess(response.a());
        }
    }

    @Override
    public void c(com.lzy.okgo.request.base.d_2<Bitmap, ? extends com.lzy.okgo.request.base.d_2> request) {
        super.c(request);
        if (listener != null) {
            listener.onRequest(request);
            listener.onStart();
        }
    }

    @Override
    public void e(e.g.b.m.f_2<Bitmap> response) {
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
