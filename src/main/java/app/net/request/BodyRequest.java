/*
 * Adapts BaseRequest's builder API to an OkGo PUT request. initRequest creates the PutRequest only
 * when url is non-null. Each later builder call forwards to it behind a null check, so calls made
 * before that, or with a null url, are silently dropped. execute hands the caller's
 * ResponseCallback to OkGo wrapped in a JsonCallback built from modelClass, and cancel reaches the
 * call only through the tag kept here.
 */
package app.net.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

/**
 * Unlike the other request classes, request is built with OkGo.put and held as PutRequest, so the builder
 * calls below go to that type.
 */
public class BodyRequest<T extends BaseModel> extends BaseRequest<T> {

    /**
     * Null until initRequest runs with a non-null url; each forwarding method checks it first.
     */
    private com.lzy.okgo.request.PutRequest request;
    private Object tag;

    public BodyRequest(String url, Class<T> T) {
        super(url, T);
    }

    @Override
    public BaseRequest<T> addHeader(String headerName, String headerValue) {
        // Headers, params and the tag go only to the OkGo request. Unlike setJsonParams, these
        // methods do not call super, so BaseRequest is not handed them from here.
        if (request != null)
            request.headers(headerName, headerValue);
        return this;
    }

    @Override
    public BaseRequest addHeaders(Map<String, String> headers) {
        if (request != null)
            request.headers(headers);
        return this;
    }

    @Override
    public BaseRequest<T> addParam(String key, String val) {
        if (request != null)
            request.params(key, val);
        return this;
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        if (tag != null) {
            this.tag = tag;
            if (request != null)
                request.tag(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        // OkGo cancels every call carrying this tag, so a tag shared by several requests stops
        // them all. With no tag set, nothing is cancelled.
        if (tag != null)
            OkGo.getInstance().cancelTag(tag);
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
        // Without a request the callback is never invoked, so the caller gets no error either.
        if (request != null)
            request.execute(new JsonCallback<>(modelClass, callback));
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
            request = OkGo.put(url);
        }
    }

    @Override
    public BaseRequest<T> setCacheKey(String cacheKey) {
        if (request != null)
            request.upJson(cacheKey);
        return super.setCacheKey(cacheKey);
    }

    @Override
    public BaseRequest<T> setJsonParams(JSONObject json) {
        if (request != null)
            request.upJson(json);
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
            request.upString(mediaType, HttpParams.MEDIA_TYPE_JSON);
        return super.setMediaType(mediaType);
    }
}
