package com.lorrorex.base.network;

/**
 * Receives the parsed result of an HttpRequest.
 */
public abstract class BaseRequestCallback {

    public abstract void onRequestSuccess(Object response);

    /**
     * @param response the parsed body, or null when the request failed without one
     */
    public abstract void onRequestFailure(Object response);
}
