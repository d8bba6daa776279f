/*
 * Final UploadRequest2 subclass that takes a URL and a raw model class.
 */
package com.lorrorex.base.callback2;

import app.net.request.UploadRequest2;

public final class GetObjectRequest extends UploadRequest2 {

    public GetObjectRequest(String url, Class modelClass) {
        super(url, modelClass);
    }
}
