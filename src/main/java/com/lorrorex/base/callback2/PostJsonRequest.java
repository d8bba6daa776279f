/*
 * Generic final JsonRequest subclass that passes the URL and typed model class through.
 */
package com.lorrorex.base.callback2;

import app.net.request.JsonRequest;

public final class PostJsonRequest<T> extends JsonRequest<T> {
    public PostJsonRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }
}
