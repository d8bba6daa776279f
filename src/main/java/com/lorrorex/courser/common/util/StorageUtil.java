/*
 * Returns the path string of the primary external storage directory from Environment.
 */
package com.lorrorex.courser.common.util;

import android.os.Environment;

public class StorageUtil {

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
