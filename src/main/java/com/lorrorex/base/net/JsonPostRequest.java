/*
 * Wraps an app.net JsonRequest behind a chainable builder: set a tag, set the JSON body with
 * upJson, then execute with a callback. cancel goes straight to the wrapped request.
 */
package com.lorrorex.base.net;

import org.json.JSONObject;

import app.net.request.BaseModel;
import app.net.request.JsonRequest;

/**
 * POST request with a JSON body; the response is parsed as modelClass.
 */
public class JsonPostRequest<T extends BaseModel> implements com.lorrorex.netlibrary.request.RequestHandle {

    private final JsonRequest<T> request;

    public JsonPostRequest(String url, Class<T> modelClass) {
        request = new JsonRequest<>(url, modelClass);
    }

    public JsonPostRequest<T> tag(Object tag) {
        request.setTag(tag);
        return this;
    }

    public JsonPostRequest<T> upJson(JSONObject json) {
        request.setJsonParams(json);
        return this;
    }

    /**
     * Returns this, so the same object can be kept and cancelled later through RequestHandle.
     */
    public JsonPostRequest<T> execute(RequestCallback<T> callback) {
        request.execute(callback);
        return this;
    }

    @Override
    public void cancel() {
        request.cancel();
    }
}
