/*
 * Implements the sending half of the IM layer over four SDK paths: group custom bytes with a
 * caller-chosen priority, C2C text, C2C custom bytes, and group text at priority 0. Each of the
 * four checks msg, serialises msg.getData(), sends to msg.getTargetId() and relays the SDK result
 * to callback together with the original msg. On the receiving side, ImClient parses only custom
 * messages, so bodies sent by send or sendForResult do not reach its messageListener.
 */
package app.im.tencent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.im.ImConstants;
import app.im.sender.TxMessageSender;

/**
 * Serialises msg.getData() with Gson and sends it through the SDK singleton. In every send method
 * an empty serialised body sends nothing and never invokes callback, and an exception raised while
 * serialising or sending is reported to callback as error code 500.
 */
public class TencentMessageSender implements TxMessageSender {

    /**
     * A default Gson, separate from the adapted one MessageConverter uses for parsing, so outgoing
     * bodies follow Gson's standard rules.
     */
    Gson gson = new Gson();


    @Override
    public <T extends TxMessage<?>> void sendWithRetry(final T msg, final SendCallback<T> callback, int priority) {
        // callback is used without a null check on this path, so a null msg requires a non-null
        // callback; the later paths check it.
        if (msg == null) {
            callback.onError(null, 500, "TxMessage is null");
            return;
        }
        try {
            // Serialisation runs inside the try, so a Gson failure reaches callback as a 500
            // error.
            final String body = gson.toJson(msg.getData());
            MyLogger.i(ImConstants.TAG, "聊天室自定义消息发送=" + body);
            if (!TextUtils.isEmpty(body)) {
                // The body bytes use the platform default charset, the same one ImClient uses to
                // decode them, and targetId is sent as the group ID.
                V2TIMManager.getInstance().sendGroupCustomMessage(body.getBytes(), msg.getTargetId(), priority, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        MyLogger.i(ImConstants.TAG, "聊天室自定义消息发送成功");
                        if (callback != null) {
                            // Hands back the caller's own msg rather than the SDK message, so
                            // callers can match the result to what they sent.
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        MyLogger.i(ImConstants.TAG, "聊天室自定义消息发送失败");
                        if (callback != null) {
                            callback.onError(msg, code, desc);
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                // Only exceptions thrown synchronously land here; SDK failures arrive later
                // through onError with the SDK's own code.
                callback.onError(msg, 500, e.toString());
            }
        }
    }

    @Override
    public <T extends TxMessage<?>> void send(final T msg, final SendCallback<T> callback) {
        if (msg == null) {
            callback.onError(null, 500, "TxMessage is null");
            return;
        }
        try {
            String body = gson.toJson(msg.getData());
            if (!TextUtils.isEmpty(body)) {
                // Sends a plain text message to targetId as a user ID. Unlike the other three
                // paths, this one writes no log line.
                V2TIMManager.getInstance().sendC2CTextMessage(body, msg.getTargetId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(msg, code, desc);
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(msg, 500, e.toString());
            }
        }
    }

    @Override
    public <T extends TxMessage<?>> void sendQuietly(final T msg, final SendCallback<T> callback) {
        if (msg == null) {
            callback.onError(null, 500, "TxMessage is null");
            return;
        }
        try {
            String body = gson.toJson(msg.getData());
            MyLogger.i(ImConstants.TAG, "自定义消息发送=" + body);
            if (!TextUtils.isEmpty(body)) {
                // Custom bytes to a single user, the form that ImClient's onRecvC2CCustomMessage
                // decodes and parses.
                V2TIMManager.getInstance().sendC2CCustomMessage(body.getBytes(), msg.getTargetId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        MyLogger.i(ImConstants.TAG, "自定义消息发送成功");
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        MyLogger.i(ImConstants.TAG, "自定义消息发送失败");
                        if (callback != null) {
                            callback.onError(msg, code, desc);
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(msg, 500, e.toString());
            }
        }
    }

    @Override
    public <T extends TxMessage<?>> void sendForResult(final T msg, final SendCallback<T> callback) {
        if (msg == null) {
            callback.onError(null, 500, "TxMessage is null");
            return;
        }
        try {
            String body = gson.toJson(msg.getData());
            MyLogger.i(ImConstants.TAG, "聊天室消息发送=" + body);
            if (!TextUtils.isEmpty(body)) {
                // Group text with the priority fixed at 0, where sendWithRetry lets the caller
                // choose.
                V2TIMManager.getInstance().sendGroupTextMessage(body, msg.getTargetId(), 0, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        MyLogger.i(ImConstants.TAG, "聊天室消息发送成功");
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        MyLogger.i(ImConstants.TAG, "聊天室消息发送失败");
                        if (callback != null) {
                            callback.onError(msg, code, desc);
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(msg, 500, e.toString());
            }
        }

    }

    public <T extends TxMessage<?>> void sendGroupCustomMessageHighPriority(final T msg, final SendCallback<T> callback) {
        // Fixes the priority at 1 and otherwise behaves exactly as sendWithRetry.
        sendWithRetry(msg, callback, 1);
    }
}
