package com.lorrorex.courser.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.lorrorex.courser.CourserApplication;

import java.io.File;

/**
 * The one request queue of the older screens, made on first use. Each request is tagged, so
 * cancel(tag) drops those of a screen that goes away.
 */
public class NetworkQueue {

    private static RequestQueue queue;

    private NetworkQueue() {
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            // What Volley.newRequestQueue builds, without its pre-Gingerbread branch: that names
            // the Apache HttpClient, which newer Androids lack.
            queue = new RequestQueue(new DiskBasedCache(new File(CourserApplication.getAppContext().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static <T> Request<T> add(Request<T> request, Object tag) {
        request.setTag(tag);
        return queue().add(request);
    }

    /** Same as add. */
    public static <T> Request<T> addRequest(Request<T> request, Object tag) {
        return add(request, tag);
    }

    public static void cancel(Object tag) {
        queue().cancelAll(tag);
    }
}
