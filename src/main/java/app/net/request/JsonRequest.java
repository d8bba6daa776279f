/*
 * Builds a JSON-body request through HttpClient and parses the reply with JsonCallback and the
 * model class. The BaseRequest constructor calls initRequest, which creates the request only for a
 * non-null url, and every override forwards to that request only when it exists. BaseRequest
 * routes setJson and upJsonObject to setJsonParams, and upJsonString and setJsonBody to
 * setCacheKey, so here all four end in upJson on the request.
 */
package app.net.request;

import app.net.callback.JsonCallback;

import java.util.Map;

import lib.http.client.HttpClient;
import lib.http.client.model.HttpConstants;
import lib.http.client.request.HttpJsonRequest;

import org.json.JSONObject;

public class JsonRequest<T> extends BaseRequest<T> {
    /**
     * No initializer allowed: it would run after super() and overwrite what initRequest set.
     */
    private HttpJsonRequest request;
    private Object tag;

    public JsonRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = HttpClient.jsonRequest(url);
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
    public BaseRequest addHeaders(Map<String, String> headers) {
        if (request != null) {
            request.headers(headers);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        // Without a prior non-null setTag there is no tag, and nothing is cancelled.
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
    public BaseRequest<T> setCacheEnabled(boolean isEnable) {
        if (request != null) {
            request.cacheEnabled(isEnable);
        }
        // The super calls only return this, so each override returns the same builder.
        return super.setCacheEnabled(isEnable);
    }

    @Override
    public BaseRequest<T> setCacheKey(String key) {
        // Callers pass the serialized JSON body here; it is posted as the request body.
        if (request != null) {
            request.upJson(key);
        }
        return super.setCacheKey(key);
    }

    @Override
    public BaseRequest<T> setJsonParams(JSONObject object) {
        if (request != null) {
            request.upJson(object);
        }
        return super.setJsonParams(object);
    }

    @Override
    public BaseRequest<T> setMediaType(String mediaType) {
        // The argument goes to upString as the content, paired with HttpConstants.MEDIA_TYPE; a
        // null argument sends nothing.
        if (request != null && mediaType != null) {
            request.upString(mediaType, HttpConstants.MEDIA_TYPE);
        }
        return super.setMediaType(mediaType);
    }
}
