/*
 * Builds a POST through HttpClient and hands the reply to a BitmapCallback that wraps the caller's
 * ResponseCallback. Only a url is taken, so modelClass is never set and no model class reaches the
 * callback. initRequest, called from the BaseRequest constructor, creates the request only for a
 * non-null url, and the other methods act on it only when it exists.
 */
package app.net.request;

import app.net.callback.BitmapCallback;

import java.util.Map;

import lib.http.client.HttpClient;
import lib.http.client.request.HttpPostRequest;

public class PostRequest<T extends BaseModel> extends BaseRequest<T> {

    /**
     * Kept without an initializer, since one would run after super() and replace the request set
     * by initRequest.
     */
    private HttpPostRequest request;
    private Object tag;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = HttpClient.post(url);
        }
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        // A null tag is ignored and leaves any earlier tag in place.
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
    public BaseRequest addHeaders(Map<String, String> headers) {
        if (request != null) {
            request.headers(headers);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        if (tag != null) {
            HttpClient.getInstance().cancelTag(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
        if (request != null) {
            request.execute(new BitmapCallback(callback));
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
