/*
 * Sends a Volley request whose reply body is parsed by Gson into clazz. The constructor chooses
 * where the params go: into the body of a POST, or the URL query of any other method. Volley then
 * calls parseNetworkResponse and hands the parsed object to deliverResponse, which passes it to
 * the listener.
 */
package com.lorrorex.courser.network;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request of the older screens whose JSON reply is read into an object of the given class.
 * The params go in the form body of a POST and in the query of any other method.
 */
public class ApiRequest<T> extends Request<T> {

    /**
     * One Gson instance is shared by every request.
     */
    private static final Gson GSON = new Gson();

    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    public ApiRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // withQuery is static because it runs before super(). A POST keeps its URL, and its params
        // reach the body through getParams.
        super(method, method == Method.POST ? url : withQuery(url, params), errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    /** A GET request without params. */
    public ApiRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, null, listener, errorListener);
    }

    private static String withQuery(String url, Map<String, String> params) {
        // With null or empty params the URL is returned unchanged.
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys and values are encoded and added after any existing query: "/a?x=1" with y = "2
            // 3" becomes "/a?x=1&y=2%203".
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    protected Map<String, String> getParams() {
        // Null for the GET constructor.
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the Content-Type header, or UTF-8 if there is none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = GSON.fromJson(json, clazz);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // An unknown charset or malformed JSON reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener the result is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
