// Stands in for the Bugly crash-reporting SDK (com.tencent.bugly.crashreport.CrashReport), a host service: the
// served SDK installs a crash handler that ends the JVM, and its report server can't be reached here.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the app id and channel the app sets and catches the crashes of every thread, as the SDK does: each
 * crash is reported to the log with them (nothing is uploaded), then handed on to the handler that stood before.
 */
public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;
    private static String appChannel;
    private static boolean handlerInstalled;

    public static synchronized void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "crash reporting for " + id + (debug ? " (debug)" : ""));
        if (!handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    Log.e(TAG, "crash of app " + appId + " channel " + appChannel + " in thread " + thread.getName(), e);
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    } else {
                        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
        Log.i(TAG, "app " + appId + " channel " + appChannel);
    }
}
