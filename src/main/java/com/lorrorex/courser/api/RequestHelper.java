package com.lorrorex.courser.api;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorrorex.courser.network.NetworkQueue;

/**
 * Reports to the server whose reply nobody reads (progress, play records, visits): a GET sent
 * through NetworkQueue, tagged so the sender's requests can be cancelled with it.
 */
public class RequestHelper {

    private RequestHelper() {
    }

    public static void sendRequest(String url, Object tag) {
        NetworkQueue.add(new StringRequest(Request.Method.GET, url, response -> { }, error -> { }), tag);
    }

    /** Same as sendRequest. */
    public static void send(String url, Object tag) {
        sendRequest(url, tag);
    }
}
