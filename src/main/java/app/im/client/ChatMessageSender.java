/*
 * Contract for sending messages into a chat room. It takes a room id and a send mode through
 * separate setters. Messages go out with a callback that reports start, success, or an error with
 * a code and text.
 */
package app.im.client;

import com.lorrorex.im.msg.LXGifMessage;
import com.lorrorex.im.msg.LXGiftMessage;
import com.lorrorex.im.msg.LXJoinChatRoomMessage;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXTextMessage;

import app.lib.im.annotation.SendMode;

public interface ChatMessageSender {

    void setRoomId(String roomId);

    void setSendMode(@SendMode int mode);

    <T extends LXMessage<?>> void sendMessage(T msg, MessageCallback<T> callback);

    /**
     * In these deprecated per-type senders, text and gift take an untyped callback. The generic
     * sendMessage instead ties the callback type to the message type.
     */
    @Deprecated
    void sendText(LXTextMessage textMessage, MessageCallback callback);

    @Deprecated
    void sendGift(LXGiftMessage giftMessage, MessageCallback callback);

    @Deprecated
    void sendGif(LXGifMessage gifMessage, MessageCallback<LXGifMessage> callback);

    void joinChatRoom(LXJoinChatRoomMessage msg, MessageCallback<LXJoinChatRoomMessage> callback);

    void quitChatRoom(LXQuitChatRoomMessage msg, MessageCallback<LXQuitChatRoomMessage> callback);

    interface MessageCallback<T extends LXMessage<?>> {
        void onStart(T msg);

        void onSuccess(T msg);

        void onError(T msg, int errCode, String errInfo);
    }
}
