package lib.http.client.model;

import okhttp3.MediaType;

/**
 * Constants of the HTTP client.
 */
public final class HttpConstants {

    /** Media type of JSON bodies. */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private HttpConstants() {
    }
}
