package app.net.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.callback.JsonCallback;
import e.g.b.b_2;
import e.g.b.m.c_2;

/**
 * Unlike the other request classes, request is built with b_2.x and held as g_2, so the builder
 * calls below go to that type.
 */
public class BodyRequest<T extends BaseModel> extends BaseRequest<T> {

    private e.g.b.n.g_2 request;
    private Object tag;

    public BodyRequest(String url, Class<T> T) {
        super(url, T);
    }

    @Override
    public BaseRequest<T> addHeader(String headerName, String headerValue) {
        if (request != null)
            request.f0(headerName, headerValue);
        return this;
    }

    @Override
    public BaseRequest addHeaders(Map<String, String> headers) {
        if (request != null)
            request.i0(headers);
        return this;
    }

    @Override
    public BaseRequest<T> addParam(String key, String val) {
        // Not recorded in the base class, so a parameter added before initRequest is lost.
        if (request != null)
            request.Y(key, val);
        return this;
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        if (tag != null) {
            this.tag = tag;
            if (request != null)
                request.p0(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        if (tag != null)
            b_2.p().e(tag);
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
        // The model class from the constructor goes to JsonCallback with the caller's callback.
        if (request != null)
            request.D(new JsonCallback<>(modelClass, callback));
        return this;
    }

    @Override
    public Object getRequest() {
        if (request != null)
            return request;
        return null;
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = b_2.x(url);
        }
    }

    @Override
    public BaseRequest<T> setCacheKey(String cacheKey) {
        if (request != null)
            request.q(cacheKey);
        return super.setCacheKey(cacheKey);
    }

    @Override
    public BaseRequest<T> setJsonParams(JSONObject json) {
        if (request != null)
            request.h(json);
        return super.setJsonParams(json);
    }

    /**
     * 设置 MediaType
     *
     * @param mediaType value
     * @return Request
     */
    @Override
    public BaseRequest<T> setMediaType(String mediaType) {
        if (request != null && mediaType != null)
            request.i(mediaType, c_2.d);
        return super.setMediaType(mediaType);
    }
}
