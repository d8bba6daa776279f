/*
 * Builds a multipart upload on a wrapped UploadRequest2: chain a tag, form fields and file lists,
 * then execute with a callback. Each builder method forwards to the wrapped request and returns
 * this.
 */
package com.lorrorex.base.net;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.net.request.BaseModel;
import app.net.request.UploadRequest2;

/**
 * Multipart POST of form fields and files; the response is parsed as modelClass.
 */
public class UploadRequest<T extends BaseModel> implements com.lorrorex.netlibrary.request.RequestHandle {

    private final UploadRequest2<T> request;

    public UploadRequest(String url, Class<T> modelClass) {
        request = new UploadRequest2<>(url, modelClass);
    }

    public UploadRequest<T> tag(Object tag) {
        request.setTag(tag);
        return this;
    }

    /**
     * Each map entry is passed to addParam one at a time. A null map adds nothing and still
     * returns this, so the chain goes on.
     */
    public UploadRequest<T> params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * The whole list is handed over under a single form key, so one field can carry several files.
     */
    public UploadRequest<T> addFileParams(String key, List<File> files) {
        request.addFileList(key, files);
        return this;
    }

    public UploadRequest<T> execute(RequestCallback<T> callback) {
        request.execute(callback);
        return this;
    }

    @Override
    public void cancel() {
        request.cancel();
    }
}
