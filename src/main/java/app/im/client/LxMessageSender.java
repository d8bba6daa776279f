package app.im.client;

import com.lorrorex.im.msg.LXMessage;

/**
 * The chat-room message sender the app uses.
 */
public interface LxMessageSender extends ChatMessageSender {

    /**
     * Progress of one message being sent.
     */
    interface LxMessageCallback<T extends LXMessage<?>> extends MessageCallback<T> {
    }
}
