package com.lorrorex.courser.coffee.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrorex.base.user.Session;

/**
 * The signed-in user's role, and the bitmaps saved from the screens that depend on it.
 */
public final class RoleUtils {

    private RoleUtils() {
    }

    /**
     * Whether the signed-in user is a teacher.
     */
    public static boolean isTeacher(Context context) {
        return Session.initInstance().isTeacher();
    }

    /**
     * The bitmap ready to be written to a file: null when there is none or it was recycled, and
     * an immutable ARGB copy of a bitmap in another config.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }
}
