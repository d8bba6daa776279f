/*
 * Sends LXMessage objects through the RongIMClient SDK. Each public send method funnels into send,
 * which stamps the direction, local send time, room source and a default device type, encodes the
 * message, and relays the SDK's attach, success and failure events to the caller's callback on the
 * same LXMessage instance. setRoomId and setSendMode only store values that later sends read.
 */
package app.im.transport;

import com.lorrorex.im.model.LXMsgDirection;
import com.lorrorex.im.msg.LXGifMessage;
import com.lorrorex.im.msg.LXGiftMessage;
import com.lorrorex.im.msg.LXJoinChatRoomMessage;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXTextMessage;

import app.im.client.LxMessageSender;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

/**
 * 使用融云SDK发送消息
 */
public class RongMessageSender implements LxMessageSender {

    /**
     * Device type stamped onto senders whose device type is 0; setSendMode replaces it.
     */
    private int deviceType = 2;
    private MessageConverter2 converter;
    /**
     * Room id from setRoomId, copied into each message as its source; null until it is set.
     */
    private String source;

    public RongMessageSender(MessageConverter2 converter) {
        this.converter = converter;
    }

    private <T extends LXMessage<?>> void send(final T lxMessage, final MessageCallback<T> callback) {
        // A null message never reaches the SDK: the callback, if any, gets onError with a null
        // message and code 500.
        if (lxMessage == null) {
            if (callback != null) {
                callback.onError(null, 500, "LXMessage is null");
            }
            return;
        }
        lxMessage.setDirection(LXMsgDirection.SEND);
        // Local time is only provisional, because the SDK callbacks below overwrite it with the
        // SDK's sent time.
        lxMessage.setSendTime(System.currentTimeMillis());
        lxMessage.setSource(source);

        // a sender without a device type gets the configured one
        if(lxMessage.getSender() != null && lxMessage.getSender().getDeviceType() == 0) {
            lxMessage.getSender().setDeviceType(deviceType);
        }

        io.rong.imlib.model.Message rongLXMessage = converter.encode(lxMessage);

        RongIMClient.getInstance().sendMessage(rongLXMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                // onStart and onSuccess fire only with a non-null SDK message. msgId is the SDK's numeric id
                // turned into a string.
                if (callback != null && message != null) {
                    lxMessage.setSendTime(message.getSentTime());
                    lxMessage.setMsgId(String.valueOf(message.getMessageId()));
                    callback.onStart(lxMessage);
                }
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // Logging happens even without a callback, but only when the SDK returns a
                // message.
                if (message != null) {
                    MessageLog.logSent(message);
                }
                if (callback != null && message != null) {
                    lxMessage.setSendTime(message.getSentTime());
                    lxMessage.setMsgId(String.valueOf(message.getMessageId()));
                    callback.onSuccess(lxMessage);
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                // Without an error code the caller gets code 0 and an empty message.
                int code = 0;
                String msg = "";
                if (errorCode != null) {
                    code = errorCode.getValue();
                    msg = errorCode.getMessage();
                }
                if (message != null) {
                    MessageLog.logSendError(code, msg, message);
                }
                // The callback gets onError even when the SDK gives no message; the LXMessage then
                // keeps its local send time and any id set earlier in onAttached.
                if (callback != null) {
                    if (message != null) {
                        lxMessage.setSendTime(message.getSentTime());
                        lxMessage.setMsgId(String.valueOf(message.getMessageId()));
                    }
                    callback.onError(lxMessage, code, msg);
                }
            }
        });
    }

    @Override
    public void sendGif(LXGifMessage gif, MessageCallback<LXGifMessage> callback) {
        send(gif, callback);
    }

    @Override
    public void sendText(LXTextMessage text, MessageCallback callback) {
        send(text, callback);
    }

    @Override
    public void sendGift(LXGiftMessage gift, MessageCallback callback) {
        send(gift, callback);
    }

    @Override
    public <T extends LXMessage<?>> void sendMessage(T message, MessageCallback<T> callback) {
        send(message, callback);
    }

    @Override
    public void setSendMode(int mode) {
        this.deviceType = mode;
    }

    /**
     * Join and quit here only send a message of that type; they do not join or leave a room in the
     * SDK.
     */
    @Override
    public void joinChatRoom(LXJoinChatRoomMessage joins, MessageCallback<LXJoinChatRoomMessage> messageMessageCallback) {
        send(joins, messageMessageCallback);
    }

    @Override
    public void quitChatRoom(final LXQuitChatRoomMessage quit, final MessageCallback<LXQuitChatRoomMessage> callback) {
        send(quit, callback);
    }

    @Override
    public void setRoomId(String roomId) {
        this.source = roomId;
    }
}
