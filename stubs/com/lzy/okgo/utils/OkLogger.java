// Stand-in for OkGo 3 OkLogger (com.lzy.net:okgo is not served on Maven Central).
package com.lzy.okgo.utils;

import android.util.Log;

/** Logs under the tag "OkGo". */
public class OkLogger {

    private static final String TAG = "OkGo";

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.w(TAG, t);
        }
    }
}
