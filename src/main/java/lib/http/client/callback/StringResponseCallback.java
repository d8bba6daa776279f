/*
 * Reads an OkHttp response body as text for an OkGo callback; a missing body gives null.
 */
package lib.http.client.callback;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * A callback that receives the response body as text.
 */
public abstract class StringResponseCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String text = body.string();
        // The response is closed here once the text is read.
        response.close();
        return text;
    }
}
