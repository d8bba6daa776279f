// Stands in for the Bugly crash-reporting SDK (com.tencent.bugly.crashreport.CrashReport), a host service: the
// served SDK installs a crash handler that ends the JVM, and its report server can't be reached here.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the app id and channel the app sets; crashes go to the log, nothing is uploaded.
 */
public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;
    private static String appChannel;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "crash reporting for " + id + (debug ? " (debug)" : ""));
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
        Log.i(TAG, "app " + appId + " channel " + appChannel);
    }
}
