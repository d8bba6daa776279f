/*
 * Builds a POST through HttpClient that can either run with a callback, parsed by JsonCallback and
 * the model class, or return the raw okhttp Response from executeSync. initRequest, run by the
 * BaseRequest constructor, creates the request only for a non-null url, and each method that uses
 * it checks for it first.
 */
package app.net.request;

import app.net.callback.JsonCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import lib.http.client.HttpClient;
import lib.http.client.request.HttpPostRequest;

import okhttp3.Response;

public class SyncRequest<T> extends BaseRequest<T> {
    /**
     * No initializer: it would run after super() and overwrite the request initRequest created.
     */
    private HttpPostRequest request;
    private Object tag;


    public SyncRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = HttpClient.post(url);
        }
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        if (tag != null) {
            this.tag = tag;
            if (request != null) {
                request.tag(tag);
            }
        }
        return this;
    }

    @Override
    public BaseRequest<T> addParam(String key, String value) {
        if (request != null) {
            request.params(key, value);
        }
        return this;
    }

    @Override
    public BaseRequest<T> addHeader(String key, String value) {
        if (request != null) {
            request.headers(key, value);
        }
        return this;
    }

    @Override
    public BaseRequest<T> addHeaders(Map<String, String> headers) {
        if (request != null) {
            request.headers(headers);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        // Nothing is cancelled until setTag has stored a non-null tag.
        if (tag != null) {
            HttpClient.getInstance().cancelTag(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
        if (request != null) {
            request.execute(new JsonCallback<>(modelClass, callback));
        }
        return this;
    }

    @Override
    public Object getRequest() {
        if (request != null) {
            return request;
        }
        return null;
    }

    /**
     * Returns whatever request.execute() gives, or null when there is no request or that call
     * throws IOException, whose trace is printed. Nothing here closes the returned Response, so
     * the caller owns it.
     */
    public Response executeSync() {
        if (request != null) {
            try {
                return request.execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public BaseRequest<T> addFile(String key, String fileName, File file) {
        return this;
    }

}
