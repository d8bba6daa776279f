package com.lorrorex.courser.api;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.base.util.ToastManager;

/**
 * Checks the status of a reply of the older endpoints: 0 is success; any other status is shown
 * to the user with the server's error text.
 */
public class ApiErrorHandler {

    public static final int STATUS_OK = 0;

    private ApiErrorHandler() {
    }

    /** True when the status is an error (then its text, if any, has been shown). */
    public static boolean handleError(Context context, int status, String errorInfo) {
        if (status == STATUS_OK) {
            return false;
        }
        if (context != null && !TextUtils.isEmpty(errorInfo)) {
            ToastManager.getInstance().showToastCenter(context, errorInfo, ToastManager.TOAST_TYPE.ERROR);
        }
        return true;
    }
}
