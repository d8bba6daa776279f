/*
 * Wraps android.util.Log at five levels, drops everything unless isDebug is set, and splits long
 * messages into several log lines. All five methods follow the same steps: return when debugging
 * is off or when the tag or message is empty, log fixed-size chunks while the text is too long,
 * then log the remainder.
 */
package com.lorrorex.courser.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.lorrorex.base.api.AppConfig;

public class MyLogger {
    /**
     * Read from AppConfig.DEBUG once, when the class loads; it is public and non-final, so other
     * code can turn logging on or off at run time.
     */
    public static boolean isDebug = AppConfig.DEBUG;

    public static void e(final String TAG, String content) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The chunk size shrinks as the tag grows: 2001 minus the tag length. With a 3-character
        // tag each chunk is 1998 characters, so a 5000-character message prints as 1998, 1998 and
        // a final 1004.
        int max = 2000 + 1;
        max -= TAG.length();
        // The loop runs only while more than one chunk remains; the last piece, which may be
        // exactly max long, is logged after the loop.
        while (content.length() > max) {
            String logContent = content.substring(0, max);
            content = content.substring(max);
            Log.e(TAG, logContent);
        }
        Log.e(TAG, content);
    }

    public static void w(final String TAG, String content) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int max = 2000 + 1;
        max -= TAG.length();
        while (content.length() > max) {
            String logContent = content.substring(0, max);
            content = content.substring(max);
            Log.w(TAG, logContent);
        }
        Log.w(TAG, content);
    }

    public static void i(final String TAG, String content) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int max = 2000 + 1;
        max -= TAG.length();
        while (content.length() > max) {
            String logContent = content.substring(0, max);
            content = content.substring(max);
            Log.i(TAG, logContent);
        }
        Log.i(TAG, content);
    }

    public static void d(final String TAG, String content) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int max = 2000 + 1;
        max -= TAG.length();
        while (content.length() > max) {
            String logContent = content.substring(0, max);
            content = content.substring(max);
            Log.d(TAG, logContent);
        }
        Log.d(TAG, content);
    }

    public static void v(final String TAG, String content) {
        if (!isDebug) {
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int max = 2000 + 1;
        max -= TAG.length();
        while (content.length() > max) {
            String logContent = content.substring(0, max);
            content = content.substring(max);
            Log.v(TAG, logContent);
        }
        Log.v(TAG, content);
    }
}
