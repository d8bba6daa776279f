/*
 * Final PostRequest subclass built from a URL only, adding no behavior.
 */
package com.lorrorex.base.callback2;

import app.net.request.PostRequest;

public final class StringRequest extends PostRequest {
    public StringRequest(String url) {
        super(url);
    }
}
