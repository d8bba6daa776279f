/*
 * Offers five level methods, d, e, i, v and w, with identical bodies. Each returns at once unless
 * the static isDebug flag is on and both tag and message are non-empty, then walks the message in
 * fixed-size slices.
 */
package com.lorrorex.base.util;

import android.text.TextUtils;

import com.lorrorex.base.api.AppConfig;

/**
 * 日志记录
 */
public class MyLogger {

    /**
     * Starts from AppConfig.DEBUG but is public and non-final, so it can be changed at runtime to
     * turn all five methods on or off.
     */
    public static boolean isDebug =  AppConfig.DEBUG;

    public static void d(String TAG, String msg) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        // Slice length shrinks as the tag grows. A 10-character tag gives 1991, so a
        // 4,000-character message is cut twice at 1991 and the loop ends with 18 characters left.
        int segmentSize = 2001 - TAG.length();
        while (msg.length() > segmentSize) {
            String logContent = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
        }

    }

    public static void e(String TAG, String msg) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        int segmentSize = 2001 - TAG.length();
        while (msg.length() > segmentSize) {
            String logContent = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
        }
    }

    public static void i(String TAG, String msg) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        int segmentSize = 2001 - TAG.length();
        while (msg.length() > segmentSize) {
            String logContent = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
        }
    }

    public static void v(String TAG, String msg) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        int segmentSize = 2001 - TAG.length();
        while (msg.length() > segmentSize) {
            String logContent = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
        }
    }

    public static void w(String TAG, String msg) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG) || TextUtils.isEmpty(msg)) {
            return;
        }
        int segmentSize = 2001 - TAG.length();
        while (msg.length() > segmentSize) {
            String logContent = msg.substring(0, segmentSize);
            msg = msg.substring(segmentSize);
        }
    }

}
