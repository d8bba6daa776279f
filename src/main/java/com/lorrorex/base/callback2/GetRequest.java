package com.lorrorex.base.callback2;

import app.net.request.SyncRequest;

/**
 * GET wrapper used by the presenters; modelClass is passed through unchanged.
 */
public final class GetRequest<T> extends SyncRequest<T> {
    public GetRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }

    /**
     * Same as SyncRequest.setTag, typed as GetRequest so callers can keep the request.
     */
    @Override
    public GetRequest<T> setTag(Object tag) {
        super.setTag(tag);
        return this;
    }
}
