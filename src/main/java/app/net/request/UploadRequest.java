/*
 * Builds a POST through HttpClient whose reply goes to a FileCallback built from fileName, fileKey
 * and the caller's ResponseCallback. initRequest is called from the BaseRequest constructor and
 * creates the request only for a non-null url; the other methods act on it only when it exists.
 */
package app.net.request;

import app.net.callback.FileCallback;

import java.util.Map;

import lib.http.client.HttpClient;
import lib.http.client.request.HttpPostRequest;

public class UploadRequest<T extends BaseModel> extends BaseRequest<T> {

    /**
     * No initializer here: it would run after super() and overwrite the request set in
     * initRequest.
     */
    private HttpPostRequest request;
    private Object tag;
    private String fileName;
    private String fileKey;

    public UploadRequest(String url) {
        super(url);
    }

    public UploadRequest(String url, String fileKey) {
        super(url);
        // Set after super(url), so initRequest cannot see it; it is read only in execute. The
        // one-argument constructor leaves both fileKey and fileName null, and this one leaves
        // fileName null.
        this.fileKey = fileKey;
    }

    public UploadRequest(String url, String fileName, String fileKey) {
        super(url);
        this.fileName = fileName;
        this.fileKey = fileKey;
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
        // Only a tag already stored by setTag can be cancelled.
        if (tag != null) {
            HttpClient.getInstance().cancelTag(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
        if (request != null) {
            request.execute(new FileCallback(fileName, fileKey, callback));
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
}
