// Stands in for the JPush SDK's entry point (cn.jpush.android.api.JPushInterface), a host SDK not served on Maven Central; registration is done locally.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

/**
 * Push entry point. init registers locally: the device gets a registration id (made once and
 * kept in the app's preferences) and the app is told through the broadcasts the SDK sends to the
 * app's own package (registration, then connection up). A test (or a run) delivers a push with
 * {@link #deliverMessage}, {@link #deliverNotification} or {@link #openNotification}; each
 * reaches the app's receivers as the SDK's broadcast would. The receivers need intent filters for
 * these actions in the manifest.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_local";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers the device: sends the registration broadcast with the registration id, then the
     * connection broadcast with connected = true.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init: registration id " + registrationId);
        }
        Bundle registration = new Bundle();
        registration.putString(EXTRA_REGISTRATION_ID, registrationId);
        send(app, ACTION_REGISTRATION_ID, registration);
        Bundle connection = new Bundle();
        connection.putBoolean(EXTRA_CONNECTION_CHANGE, true);
        send(app, ACTION_CONNECTION_CHANGE, connection);
    }

    /**
     * The registration id made by init, or "" before the first init.
     */
    public static String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    /** Delivers a custom (pass-through) message with its extras JSON; false before init. */
    public static boolean deliverMessage(Context context, String message, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_MESSAGE, message);
        extras.putString(EXTRA_EXTRA, extrasJson);
        return initialized && send(context, ACTION_MESSAGE_RECEIVED, extras);
    }

    /** Delivers a notification that arrived, with its id and extras JSON; false before init. */
    public static boolean deliverNotification(Context context, int notificationId, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        extras.putString(EXTRA_EXTRA, extrasJson);
        return initialized && send(context, ACTION_NOTIFICATION_RECEIVED, extras);
    }

    /** Delivers the user's tap on a notification, with its id and extras JSON; false before init. */
    public static boolean openNotification(Context context, int notificationId, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        extras.putString(EXTRA_EXTRA, extrasJson);
        return initialized && send(context, ACTION_NOTIFICATION_OPENED, extras);
    }

    private static boolean send(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
        return true;
    }
}
