/*
 * Final BodyRequest subclass that forwards a URL and a raw model class unchanged.
 */
package com.lorrorex.base.callback2;

import app.net.request.BodyRequest;

public final class PostObjectRequest extends BodyRequest {

    public PostObjectRequest(String url, Class modelClass) {
        super(url, modelClass);
    }
}
