package lib.pay.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls of the pay requests; run them off the main thread.
 */
public final class HttpUtil {

    private static final MediaType TEXT = MediaType.parse("text/xml; charset=utf-8");
    private static OkHttpClient client;

    private HttpUtil() {
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Posts the text as the body and returns the answer's bytes; an empty array when the call
     * fails.
     */
    public static byte[] post(String url, String entity) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(TEXT, entity == null ? "" : entity))
                .build();
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new byte[0];
            }
            return body.bytes();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
