/*
 * Adapts an app.net GetRequest to the older BaseRequestCallback interface. There is no separate
 * send call: setCallback both starts the request and bridges its results.
 */
package com.lorrorex.base.network;

import app.net.request.BaseModel;
import app.net.request.GetRequest;
import app.net.request.ResponseCallback;

/**
 * GET request that starts as soon as its callback is set.
 */
public class HttpRequest<T extends BaseModel> {

    private final GetRequest<T> request;

    public HttpRequest(String url, Class<T> modelClass) {
        request = new GetRequest<>(url, modelClass);
    }

    public void setTag(Object tag) {
        request.setTag(tag);
    }

    /**
     * Sends the request; the result goes to callback.
     */
    public void setCallback(final BaseRequestCallback callback) {
        // onSuccess and onFailure are forwarded as onRequestSuccess and onRequestFailure.
        // onDataParsed must be implemented but does nothing, so only success and failure reach the
        // caller.
        request.execute(new ResponseCallback<T>() {
            @Override
            public void onDataParsed(T data) {
            }

            @Override
            public void onSuccess(T data) {
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailure(T data) {
                callback.onRequestFailure(data);
            }
        });
    }

    public void cancel() {
        request.cancel();
    }
}
