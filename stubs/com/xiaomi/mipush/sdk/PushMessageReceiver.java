// Stands in for the Xiaomi push SDK's receiver base class (com.xiaomi.mipush.sdk.PushMessageReceiver), a host SDK not served on Maven Central.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives pushes and command results. Xiaomi's push service broadcasts them to the app's package under
 * the three actions the SDK has the app's receiver declare: messages and command results under
 * RECEIVE_MESSAGE (the message type tells which), arrived notifications under MESSAGE_ARRIVED and
 * failed commands under ERROR. onReceive calls the matching method; send delivers a push as the
 * service would.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    /** Message types: a pass-through message, a notification that arrived, one the user tapped. */
    public static final int TYPE_PASS_THROUGH = 1;
    public static final int TYPE_NOTIFICATION_ARRIVED = 2;
    public static final int TYPE_NOTIFICATION_CLICKED = 3;
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String EXTRA_TYPE = "message_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (message instanceof MiPushCommandMessage
                && (ACTION_RECEIVE_MESSAGE.equals(action) || ACTION_ERROR.equals(action))) {
            onCommandResult(context, (MiPushCommandMessage) message);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            if (ACTION_MESSAGE_ARRIVED.equals(action)) {
                onNotificationMessageArrived(context, pushMessage);
            } else if (ACTION_RECEIVE_MESSAGE.equals(action) && type == TYPE_NOTIFICATION_CLICKED) {
                onReceiveMessage(context, pushMessage);
            } else if (ACTION_RECEIVE_MESSAGE.equals(action) && type == TYPE_PASS_THROUGH) {
                onReceivePassThroughMessage(context, pushMessage);
            }
        }
    }

    /** Broadcasts message of the given type to the app's package, as the push service does. */
    public static void send(Context context, int type, MiPushMessage message) {
        String action = type == TYPE_NOTIFICATION_ARRIVED ? ACTION_MESSAGE_ARRIVED : ACTION_RECEIVE_MESSAGE;
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_MESSAGE, message));
    }

    /** Broadcasts the result of a command to the app's package; a failed command comes as an error. */
    public static void send(Context context, MiPushCommandMessage message) {
        String action = message.getResultCode() == 0 ? ACTION_RECEIVE_MESSAGE : ACTION_ERROR;
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message));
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
