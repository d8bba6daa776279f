package app.im.callback;

import androidx.annotation.NonNull;

import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.tx.msg.base.TxMessage;

/**
 * Receives incoming messages: chat-room messages through onReceived, group custom messages
 * through onMessageReceived. Each does nothing unless overridden.
 */
public interface MessageReceiveListener {

    /**
     * @param left    how many messages are still to come in this batch
     * @param offline whether the message was stored while the user was offline
     * @return whether the message was handled
     */
    default boolean onReceived(@NonNull LXMessage<?> message, int left, boolean offline) {
        return false;
    }

    default void onMessageReceived(@NonNull TxMessage<?> message) {
    }
}
