/*
 * Returns the path of the primary external storage root directory.
 */
package com.lorrorex.courser.common.util;

import android.os.Environment;

public class SDCardUtils {
    public static String getFirstExtraPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
