package lib.http.client;

import com.lzy.okgo.OkGo;

import lib.http.client.request.HttpGetRequest;
import lib.http.client.request.HttpJsonRequest;
import lib.http.client.request.HttpPostRequest;

/**
 * Entry point of the HTTP client: makes requests and cancels them by tag. Requests run on the
 * shared OkGo client.
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static <T> HttpGetRequest<T> get(String url) {
        return new HttpGetRequest<>(url);
    }

    public static <T> HttpPostRequest<T> post(String url) {
        return new HttpPostRequest<>(url);
    }

    /**
     * A POST request whose body is JSON.
     */
    public static <T> HttpJsonRequest<T> jsonRequest(String url) {
        return new HttpJsonRequest<>(url);
    }

    /**
     * Cancels every queued or running request with this tag.
     */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
