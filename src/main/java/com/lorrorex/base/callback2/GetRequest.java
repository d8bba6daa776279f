package com.lorrorex.base.callback2;

import app.net.request.BaseResponse;
import app.net.request.SyncRequest;

/**
 * GET wrapper used by the presenters; modelClass is passed through unchanged.
 */
public final class GetRequest<T extends BaseResponse> extends SyncRequest<T> {
    public GetRequest(String url, Class modelClass) {
        super(url, modelClass);
    }
}
