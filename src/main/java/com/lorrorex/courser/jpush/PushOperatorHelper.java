/*
 * A lazily created singleton whose four result callbacks each write the push operation's reply to
 * the debug log under one tag; none of them keeps state or reads the context.
 */
package com.lorrorex.courser.jpush;

import android.content.Context;

import com.lorrorex.base.util.MyLogger;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push alias, tag and mobile-number operations that
 * MyJPushMessageReceiver hands on, and logs each one.
 */
public class PushOperatorHelper {
    private static final String TAG = "PushOperatorHelper";
    /**
     * The field is volatile so that a thread seeing a non-null instance also sees it fully built,
     * as the double-checked locking in getInstance needs.
     */
    private static volatile PushOperatorHelper instance;

    private PushOperatorHelper() {
    }

    public static PushOperatorHelper getInstance() {
        // The first check skips the lock once the instance exists. The second check, made inside
        // the lock, stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (PushOperatorHelper.class) {
                if (instance == null) {
                    instance = new PushOperatorHelper();
                }
            }
        }
        return instance;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        MyLogger.d(TAG, "alias operation result: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        MyLogger.d(TAG, "check tag operation result: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        MyLogger.d(TAG, "mobile number operation result: " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        MyLogger.d(TAG, "tag operation result: " + message);
    }
}
