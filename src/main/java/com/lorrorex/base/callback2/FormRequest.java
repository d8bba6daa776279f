package com.lorrorex.base.callback2;

import app.net.request.UploadRequest;

/**
 * Each constructor forwards its arguments unchanged to the matching UploadRequest constructor.
 */
public final class FormRequest extends UploadRequest {

    public FormRequest(String url) {
        super(url);
    }

    public FormRequest(String url, String fileKey) {
        super(url, fileKey);
    }

    public FormRequest(String url, String fileKey, String filename) {
        super(url, fileKey, filename);
    }

    /**
     * Same as UploadRequest.setTag, typed as FormRequest so callers can keep the request.
     */
    @Override
    public FormRequest setTag(Object tag) {
        super.setTag(tag);
        return this;
    }
}
