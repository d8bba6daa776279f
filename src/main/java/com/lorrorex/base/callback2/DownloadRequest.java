/*
 * Final PlainRequest subclass built from a URL alone, adding no behavior.
 */
package com.lorrorex.base.callback2;

import app.net.request.PlainRequest;

public final class DownloadRequest extends PlainRequest {

    public DownloadRequest(String url) {
        super(url);
    }
}
