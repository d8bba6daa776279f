package com.lorrorex.courser.common.util;

import android.os.Build;

import com.lorrorex.base.util.MyLogger;

/**
 * Logs the device description once, before device details are sent to the server.
 */
public final class DeviceInfoHelper {

    private static boolean initialized;

    private DeviceInfoHelper() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        MyLogger.d("DeviceInfo", Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")");
    }
}
