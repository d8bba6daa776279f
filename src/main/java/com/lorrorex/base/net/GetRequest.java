/*
 * Wraps an app.net GetRequest behind a chainable builder that works as a RequestHandle: set a tag,
 * execute with a callback, and cancel later.
 */
package com.lorrorex.base.net;

import app.net.request.BaseModel;

/**
 * GET request with a chained tag; the response is parsed as modelClass.
 */
public class GetRequest<T extends BaseModel> implements com.lorrorex.netlibrary.request.RequestHandle {

    private final app.net.request.GetRequest<T> request;

    public GetRequest(String url, Class<T> modelClass) {
        request = new app.net.request.GetRequest<>(url, modelClass);
    }

    public GetRequest<T> tag(Object tag) {
        request.setTag(tag);
        return this;
    }

    /**
     * Returns this, so the caller can keep the object as the handle it cancels later.
     */
    public GetRequest<T> execute(RequestCallback<T> callback) {
        request.execute(callback);
        return this;
    }

    @Override
    public void cancel() {
        request.cancel();
    }
}
