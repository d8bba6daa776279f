package com.lorrorex.courser.util;

import android.content.Context;
import android.os.Environment;

import com.lorrorex.base.BaseApplication;

import java.io.File;

/**
 * Finds a removable SD card next to the primary external storage.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * Root path of a mounted removable SD card, or null when there is none.
     */
    public static String getExtSdcardPath() {
        Context context = BaseApplication.getContext();
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir == null || !Environment.isExternalStorageRemovable(dir)
                    || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int idx = path.indexOf("/Android/data");
            return idx > 0 ? path.substring(0, idx) : path;
        }
        return null;
    }
}
