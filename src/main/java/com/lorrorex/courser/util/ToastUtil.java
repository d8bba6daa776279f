/*
 * Shows a short toast through the application context, and does nothing when no context is given.
 */
package com.lorrorex.courser.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
