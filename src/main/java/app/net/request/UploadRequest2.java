/*
 * Sends a POST through OkGo that can carry files alongside form fields, behind BaseRequest's
 * builder API. Files go both to the PostRequest and, through super, to BaseRequest, while plain
 * params, headers and the tag go only to the PostRequest. The PostRequest exists only after
 * initRequest runs with a non-null url. Until then each forwarding call is skipped, though the
 * file calls still reach super. execute wraps the callback in a JsonCallback built from
 * modelClass.
 */
package app.net.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;

public class UploadRequest2<T extends BaseModel> extends BaseRequest<T> {

    private com.lzy.okgo.request.PostRequest request;
    private Object tag;

    public UploadRequest2(String url, Class<T> T) {
        super(url, T);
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
    public BaseRequest<T> addFileParam(String key, File file) {
        // super is called even when request is null, so BaseRequest gets the file whether or not
        // OkGo received it.
        if (request != null)
            request.params(key, file);
        return super.addFileParam(key, file);
    }

    @Override
    public BaseRequest<T> addFile(String key, String fileName, File file) {
        // OkGo's params(key, file, fileName) takes the name last, the reverse of this method's
        // argument order.
        if (request != null)
            request.params(key, file, fileName);
        return super.addFile(key, fileName, file);
    }

    @Override
    public BaseRequest<T> addFileList(String key, List<File> files) {
        // Adds each file in the list under the same key.
        if (request != null)
            request.addFileParams(key, files);
        return super.addFileList(key, files);
    }

    @Override
    public BaseRequest<T> addParam(String key, String val) {
        // Unlike the file methods, this makes no super call, so BaseRequest is not given plain
        // params from here.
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
        // Cancels every OkGo call that shares the tag, not only this one.
        if (tag != null)
            OkGo.getInstance().cancelTag(tag);
        return this;
    }

    @Override
    public BaseRequest<T> execute(ResponseCallback<T> callback) {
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
