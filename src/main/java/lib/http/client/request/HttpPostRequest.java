package lib.http.client.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Response;

/**
 * A POST request, run with a callback or blocking.
 */
public class HttpPostRequest<T> extends PostRequest<T> {

    public HttpPostRequest(String url) {
        super(url);
    }

    /**
     * Runs the request on the calling thread (not the main one); the caller closes the response.
     */
    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody())).execute();
    }
}
