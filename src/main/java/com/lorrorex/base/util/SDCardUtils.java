/*
 * Returns the path string of the device's primary external storage directory.
 */
package com.lorrorex.base.util;

import android.os.Environment;

public class SDCardUtils {
    public static String getFirstExtraPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
