/*
 * Sends a POST through OkGo behind BaseRequest's builder API, handing the caller's callback to
 * OkGo wrapped in a BitmapCallback. Its constructor takes only a url and no model class, and
 * nothing here refers to modelClass. The PostRequest exists only after initRequest runs with a
 * non-null url, and each builder call forwards to it behind a null check.
 */
package app.net.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.callback.BitmapCallback;
import com.lzy.okgo.OkGo;

public class PlainRequest<T extends BaseModel> extends BaseRequest<T> {

    /**
     * Stays null when url is null, which makes every forwarding method here a no-op.
     */
    private com.lzy.okgo.request.PostRequest request;
    private Object tag;


    public PlainRequest(String url) {
        super(url);
    }

    @Override
    public BaseRequest<T> addHeader(String headerName, String headerValue) {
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
        // A null tag is ignored and any earlier tag stays, so a later cancel still targets that
        // earlier tag.
        if (tag != null) {
            this.tag = tag;
            if (request != null)
                request.tag(tag);
        }
        return this;
    }

    @Override
    public BaseRequest<T> cancel() {
        if (tag != null)
            OkGo.getInstance().cancelTag(tag);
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
        // Returns the untyped PostRequest, so callers must cast it to configure OkGo further.
        if (request != null)
            return request;
        return null;
    }

    @Override
    protected void initRequest() {
        if (url != null) {
            request = OkGo.post(url);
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
            request.upJson(mediaType);
        return super.setMediaType(mediaType);
    }
}
