// Stands in for the Sobot customer-service SDK's entry point (com.sobot.chat.SobotApi), a host SDK not served on Maven Central.
package com.sobot.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sobot.chat.api.model.Information;

/**
 * Customer-service entry point. init succeeds locally; a chat session is opened only for an
 * initialized SDK and an app key that matches the one given to init, and is recorded (the
 * service's chat screen is not part of the stand-in).
 */
public class SobotApi {
    private static final String TAG = "SobotApi";
    private static String appKey;
    private static String partnerId;
    private static Information lastSession;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
        partnerId = partnerid;
    }

    /**
     * Opens a session for information; returns silently when not initialized or the app key
     * differs.
     */
    public static void startSobotChat(Context context, Information information) {
        if (context == null || information == null || TextUtils.isEmpty(appKey)
                || !appKey.equals(information.getAppkey())) {
            Log.w(TAG, "startSobotChat: SDK not initialized for this app key");
            return;
        }
        lastSession = information;
        Log.i(TAG, "startSobotChat: session for partner " + information.getPartnerid());
    }
}
