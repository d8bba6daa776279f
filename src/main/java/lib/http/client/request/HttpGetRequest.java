package lib.http.client.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.IOException;

import okhttp3.Response;

/**
 * A GET request, run with a callback or blocking.
 */
public class HttpGetRequest<T> extends GetRequest<T> {

    public HttpGetRequest(String url) {
        super(url);
    }

    /**
     * Runs the request on the calling thread (not the main one); the caller closes the response.
     */
    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody())).execute();
    }
}
