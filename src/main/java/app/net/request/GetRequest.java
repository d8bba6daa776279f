/*
 * Builds a GET through HttpClient and delivers its result to a ResponseCallback wrapped in a
 * JsonCallback together with the model class. initRequest runs from the BaseRequest constructor
 * and creates the underlying request only for a non-null url. The parameter, header, execute and
 * getRequest calls do nothing without that request, so a null url gives a no-op builder.
 */
package app.net.request;

import app.net.callback.JsonCallback;

import java.io.File;
import java.util.Map;

import lib.http.client.HttpClient;
import lib.http.client.request.HttpGetRequest;

public class GetRequest<T extends BaseModel> extends BaseRequest<T> {

    /**
     * Must keep no initializer: field initializers run after super() returns and would overwrite
     * the value initRequest assigned.
     */
    private HttpGetRequest request;
    private Object tag;

    public GetRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = HttpClient.get(url);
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
        // Cancels through the shared client by the tag stored in setTag; if no non-null tag was
        // ever set, nothing is cancelled.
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

    @Override
    public BaseRequest<T> addFile(String key, String fileName, File file) {
        return this;
    }

}
