package app.net.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import lib.http.client.HttpClient;

import org.json.JSONObject;

/**
 * Builder-style wrapper: setters return this so calls chain.
 */
public abstract class BaseRequest<T> {
    public static final int DEFAULT_CODE = 1;

    protected String url;
    protected Class<T> modelClass;

    /**
     * initRequest runs inside this constructor, before subclass field initializers and constructor
     * bodies. It may rely on url only.
     */
    public BaseRequest(String url, Class<T> modelClass) {
        this.url = url;
        this.modelClass = modelClass;
        initRequest();
    }

    /**
     * modelClass stays null with this constructor.
     */
    public BaseRequest(String url) {
        this.url = url;
        initRequest();
    }


    protected abstract void initRequest();

    public abstract BaseRequest<T> addParam(String key, String value);

    /**
     * Adds every entry of params with addParam; a null map adds nothing.
     */
    public BaseRequest<T> addParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public abstract BaseRequest<T> addHeader(String key, String value);

    public abstract BaseRequest<T> addHeaders(Map<String, String> headers);


    /**
     * These defaults ignore their arguments and return this; only subclasses that override them
     * act on the values.
     */
    public BaseRequest<T> setCacheEnabled(boolean isEnable) {
        return this;
    }

    public BaseRequest<T> setCacheKey(String key) {
        return this;
    }

    public BaseRequest<T> setJsonParams(JSONObject object) {
        return this;
    }

    public BaseRequest<T> setMediaType(String mediaType) {
        return this;
    }

    /**
     * Sends json as the request body; same as setJsonParams.
     */
    public BaseRequest<T> setJson(JSONObject json) {
        return setJsonParams(json);
    }

    /**
     * Sends json as the request body; same as setJsonParams.
     */
    public BaseRequest<T> upJsonObject(JSONObject json) {
        return setJsonParams(json);
    }

    /**
     * Sends an already serialized JSON string as the request body; same as setCacheKey.
     */
    public BaseRequest<T> upJsonString(String json) {
        return setCacheKey(json);
    }

    /**
     * Sends an already serialized JSON string as the request body; same as setCacheKey.
     */
    public BaseRequest<T> setJsonBody(String json) {
        return setCacheKey(json);
    }

    public BaseRequest<T> addFileParam(String key, File file) {
        return this;
    }

    public BaseRequest<T> addFile(String key, String fileName, File file) {
        return this;
    }

    public BaseRequest<T> addFileList(String key, List<File> fileList) {
        return this;
    }

    public abstract BaseRequest<T> setTag(Object tag);

    public abstract BaseRequest<T> cancel();
    
    public abstract BaseRequest<T> execute(ResponseCallback<T> callback);

    /**
     * Starts the request; same as execute.
     */
    public BaseRequest<T> enqueue(ResponseCallback<T> callback) {
        return execute(callback);
    }


    //取消网络请求
    public static void cancelByTag(Object tag) {
        HttpClient.getInstance().cancelTag(tag);
    }
    
    public abstract Object getRequest();
}
