package com.lorrorex.base.callback2;

import app.net.request.BaseModel;
import app.net.request.SyncRequest;

/**
 * GET wrapper used by the presenters; modelClass is passed through unchanged.
 */
public final class GetRequest<T extends BaseModel> extends SyncRequest<T> {
    public GetRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }
}
