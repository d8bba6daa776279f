// Stands in for the Xiaomi push SDK's receiver base class (com.xiaomi.mipush.sdk.PushMessageReceiver), a host SDK not served on Maven Central.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives pushes and command results. onReceive reads the broadcast made by one of the intent
 * builders below and calls the matching method; a test (or a run) sends such an intent to the
 * app's receiver to deliver a push as the SDK would.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PASS_THROUGH = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.xiaomi.mipush.MESSAGE_CLICKED";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    static final String EXTRA_MESSAGE = "mipush_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (ACTION_COMMAND_RESULT.equals(action) && message instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) message);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            if (ACTION_PASS_THROUGH.equals(action)) {
                onReceivePassThroughMessage(context, pushMessage);
            } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
                onNotificationMessageArrived(context, pushMessage);
            } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
                onReceiveMessage(context, pushMessage);
            }
        }
    }

    /** An intent delivering message as action (pass-through, arrived or clicked). */
    public static Intent messageIntent(String action, MiPushMessage message) {
        return new Intent(action).putExtra(EXTRA_MESSAGE, message);
    }

    /** An intent delivering the result of a command. */
    public static Intent commandIntent(MiPushCommandMessage message) {
        return new Intent(ACTION_COMMAND_RESULT).putExtra(EXTRA_MESSAGE, message);
    }

    /** A notification the user tapped. */
    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
