// Stands in for the RongCloud IMLib SDK's callback types (io.rong.imlib.IRongCallback), a host SDK not served on Maven Central.
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Callbacks of sends and chat room history.
 */
public interface IRongCallback {

    /** Progress of a send: the message is stored (onAttached), then sent or failed. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** A page of chat room history and the time to fetch the next page from. */
    interface IChatRoomHistoryMessageCallback {
        void onSuccess(List<Message> messages, long syncTime);

        void onError(RongIMClient.ErrorCode errorCode);
    }
}
