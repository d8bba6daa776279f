package lib.http.client.request;

import com.lzy.okgo.request.PostRequest;

/**
 * A POST request whose body is JSON ({@code upJson}) or a typed string ({@code upString}).
 */
public class HttpJsonRequest<T> extends PostRequest<T> {

    public HttpJsonRequest(String url) {
        super(url);
    }

    /**
     * With caching off, the request asks the server and any proxy not to answer from a cache.
     */
    public HttpJsonRequest<T> cacheEnabled(boolean enabled) {
        if (enabled) {
            headers.remove("Cache-Control");
        } else {
            headers("Cache-Control", "no-cache");
        }
        return this;
    }
}
