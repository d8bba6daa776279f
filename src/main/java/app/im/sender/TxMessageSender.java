/*
 * Contract for sending messages in plain, quiet, result-waiting or retried form. Each form reports
 * success, or an error code and text, through a callback typed to the message.
 */
package app.im.sender;

import com.lorrorex.im.tx.msg.base.TxMessage;

public interface TxMessageSender {

    <T extends TxMessage<?>> void sendWithRetry(T msg, SendCallback<T> callback, int retryCount);

    <T extends TxMessage<?>> void send(T msg, SendCallback<T> callback);

    <T extends TxMessage<?>> void sendQuietly(T msg, SendCallback<T> callback);

    <T extends TxMessage<?>> void sendForResult(T msg, SendCallback<T> callback);

    interface SendCallback<T> {
        void onSuccess(T msg);

        void onError(T msg, int errCode, String errInfo);
    }
}
