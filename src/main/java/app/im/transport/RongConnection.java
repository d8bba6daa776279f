/*
 * Implements ImClient on the RongIMClient SDK, turning each interface call into one SDK call and
 * SDK results into the app's callbacks, usually with an ImLog entry. The converter and the
 * main-looper handler are package-visible because the history path reads them: fetchHistory passes
 * a ChatRoomHistoryCallback that uses them to decode off the main thread and to deliver on it.
 */
package app.im.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.im.callback.ChatRoomCallback;
import app.im.callback.ConnectionStatusListener;
import app.im.callback.HistoryListener;
import app.im.callback.MessageReceiveListener;
import app.im.client.ImClient;
import app.im.log.ImLog;

import com.lorrorex.im.msg.LXMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongConnection implements ImClient {
    MessageConverter2 converter;
    /**
     * Bound to the main looper so that decoded history reaches listeners on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public RongConnection(MessageConverter2 converter) {
        this.converter = converter;
    }

    @Override
    public void connect() {
        // Ends the current SDK session if the client instance exists; nothing is opened here.
        if (RongIMClient.getInstance() != null) {
            RongIMClient.getInstance().logout();
        }
    }

    @Override
    public void login(final String token, @Nullable final ClientCallback callback) {
        // A token-incorrect error goes to onCancel instead of onError, so callers can tell a bad
        // token from other failures; other errors pass the code's value and enum name.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String userId) {
                ImLog.logVerbose("connect onSuccess: " + userId);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    ImLog.logDebug("connect onTokenIncorrect");
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else {
                    ImLog.logDebug(String.format("connect onError:(%s, %s) ", errorCode.getValue(), errorCode.name()));
                    if (callback != null) {
                        callback.onError(errorCode.getValue(), errorCode.name());
                    }
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {

            }
        });
    }

    /**
     * 切换AppKey
     */
    @Override
    public void leaveRoom(String appKey) {
        if (RongIMClient.getInstance() != null) {
            // Passes the argument to the SDK as the new app key.
            RongIMClient.getInstance().switchAppKey(appKey);
        }
    }

    @Override
    public void setListener(final MessageReceiveListener listener) {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // Every received message is logged before the listener check, so messages are
                // logged even when no listener is set.
                MessageLog.logReceived(message);
                if (listener != null) {
                    LXMessage<?> lxMessage = converter.decode(message);
                    if (lxMessage == null) { // 消息转换失败
                        // Returning false also covers messages the converter cannot decode, which
                        // the app listener never sees.
                        return false;
                    }
                    return listener.onReceived(lxMessage, left, offline);
                }
                return false;
            }
        });
    }

    @Override
    public void disconnect() {
        if (RongIMClient.getInstance() != null) {
            RongIMClient.getInstance().disconnect();
        }
    }

    @Override
    public void sendMessage(@Nullable final ConnectionStatusListener listener) {
        // Installs the SDK connection status listener; each change is logged and is forwarded as
        // value and message when a listener was given.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                ImLog.logVerbose(String.format("ConnectionStatus onChanged:(%s, %s) ", status.getValue(), status.getMessage()));
                if (listener != null) {
                    listener.onStatusChanged(status.getValue(), status.getMessage());
                }
            }
        });
    }

    @Override
    public void fetchHistory(String roomId, long recordTime, int count, SortOrder sortOrder, final HistoryListener listener) {
        // Ascending is the default, so any order other than TIMESTAMP_DESC, including null,
        // requests ascending history.
        RongIMClient.TimestampOrder timestampOrder = RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC;
        if (SortOrder.TIMESTAMP_DESC == sortOrder) {
            timestampOrder = RongIMClient.TimestampOrder.RC_TIMESTAMP_DESC;
        }
        RongIMClient.getInstance().getChatroomHistoryMessages(roomId, recordTime, count, timestampOrder, new ChatRoomHistoryCallback(this, listener));
    }

    @Override
    public void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
    }

    @Override
    public void sendRank(String roomId, int defMessageCount, final ChatRoomCallback callback) {
        // Joins the chat room and passes defMessageCount through to the SDK; both outcomes are
        // logged with the room id and forwarded when a callback is given.
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ImLog.logVerbose(String.format("joinChatRoom onSuccess: %s", roomId));
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ImLog.logVerbose(String.format("joinChatRoom ErrorCode:(%s,%s), roomId: %s", errorCode.getValue(), errorCode.getMessage(), roomId));
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    @Override
    public void subscribe(String roomId, final ChatRoomCallback callback) {
        // Leaves the chat room; unlike the join, results are forwarded without logging.
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }
}
