/*
 * Builds a TxMessage of type boxMsg whose sender carries only the signed-in user's id, addresses
 * it to the target user id written as text, and sends it one-to-one. Success and failure are only
 * logged, so the caller gets no result back.
 */
package com.lorrorex.courser.chat;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.NewMessage;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

import app.im.sender.TxMessageSender;
import app.im.tx.core.ImConstants;

/**
 * Sends a message-box notice (NewMessage) to one user as a one-to-one IM message of type "boxMsg"
 * from the signed-in user.
 */
public class ChatMessageSender {

    private static final String TAG = "ChatMessageSender";

    /**
     * The private constructor means the class is used only through its static method.
     */
    private ChatMessageSender() {
    }

    public static void sendMessage(int userId, NewMessage msg) {
        TxUserInfo sender = new TxUserInfo();
        sender.setUserID(SignInUser.getInstance().getUserId());
        // The int userId is passed as a string, so 42 becomes "42" as the receiver.
        TxMessage<NewMessage> message = new TxMessage<>("boxMsg", sender, String.valueOf(userId), msg);
        new ImConstants.MessageSender().sendC2CMessage(message, new TxMessageSender.SendCallback<TxMessage<NewMessage>>() {
            @Override
            public void onSuccess(TxMessage<NewMessage> sent) {
                MyLogger.d(TAG, "box message sent to " + userId);
            }

            @Override
            public void onError(TxMessage<NewMessage> sent, int errCode, String errInfo) {
                MyLogger.e(TAG, "box message to " + userId + " failed: " + errCode + " " + errInfo);
            }
        });
    }
}
