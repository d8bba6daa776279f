package com.lorrorex.courser;

import com.lorrorex.courser.common.util.AppUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers (user agent, token and user info, device and app info, appid)
 * to every request. The headers are built per request, so a login or a grade change shows up on
 * the next call; a header the request already carries is left as it is.
 */
public class CommonRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        Map<String, String> headers = AppUtils.getRequestHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null && original.header(entry.getKey()) == null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
