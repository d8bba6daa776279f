package app.net.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.callback.BitmapCallback;
import e.g.b.b_2;

/**
 * Builder methods reach request only after initRequest has created it. Earlier calls, and any call
 * when url is null, are dropped silently.
 */
public class PlainRequest<T extends BaseModel> extends BaseRequest<T> {

    private e.g.b.n.f_2 request;
    private Object tag;


    public PlainRequest(String url) {
        super(url);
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
        if (request != null)
            request.Y(key, val);
        return this;
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        // A null tag is ignored, so any earlier tag stays in place for cancel to use.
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
        if (request != null) {
            // The callback is wrapped in BitmapCallback, and this request is built with no model
            // class.
            request.D(new BitmapCallback(callback));
        }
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
            request = b_2.w(url);
        }
    }

    @Override
    public BaseRequest<T> setCacheKey(String cacheKey) {
        if (request != null)
            request.q(cacheKey);
        // The value is also stored in the base class, even when request is null; addHeader and
        // addParam do not do this.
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
            request.l(mediaType);
        return super.setMediaType(mediaType);
    }
}
