package com.lorrorex.base.net;

import app.net.request.ResponseCallback;

/**
 * Callback of the requests in this package: override onSuccess and a failure method
 * (onFailure), optionally onStart and onFinish.
 */
public abstract class RequestCallback<T> extends ResponseCallback<T> {

    @Override
    public void onDataParsed(T data) {
    }
}
