// Stand-in for OkGo 3 Request (com.lzy.net:okgo is not served on Maven Central).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * A request being built: URL, headers, parameters and tag, run over OkHttp by execute. R is the
 * concrete request type, returned by each builder method so calls chain.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /**
     * Stored but never read in this stub, which never caches; in OkGo 3 it is the key under which
     * a response is cached.
     */
    protected String cacheKey;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headers(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    /** The body sent, or null for requests without one. */
    protected abstract RequestBody generateRequestBody();

    /** The OkHttp request for the given body. */
    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headerBuilder.set(header.getKey(), header.getValue());
        }
        builder.headers(headerBuilder.build());
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /** Runs the request; the callback hears each step (see {@link Callback}). */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest(wrapBody(generateRequestBody(), callback));
        } catch (RuntimeException e) {
            deliverError(callback, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    deliverError(callback, rawResponse,
                            new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()));
                    return;
                }
                try {
                    final T body = callback.convertResponse(rawResponse);
                    final Response<T> response = Response.success(false, body, rawResponse);
                    mainHandler.post(() -> {
                        callback.onSuccess(response);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, rawResponse, t);
                }
            }
        });
    }

    /** Hook for requests with a body to report upload progress. */
    protected RequestBody wrapBody(RequestBody body, Callback<T> callback) {
        return body;
    }

    private void deliverError(final Callback<T> callback, okhttp3.Response rawResponse, Throwable t) {
        final Response<T> response = Response.error(false, rawResponse, t);
        mainHandler.post(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }

    protected Handler getMainHandler() {
        return mainHandler;
    }
}
