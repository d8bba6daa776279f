/*
 * Final ModelRequest subclass that takes a URL and an untyped model class.
 */
package com.lorrorex.base.callback2;

import app.net.request.ModelRequest;

public final class ObjectRequest extends ModelRequest {
    public ObjectRequest(String url, Class modelClass) {
        super(url, modelClass);
    }
}
