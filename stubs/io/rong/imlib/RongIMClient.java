// Stands in for the RongCloud IMLib SDK's client (io.rong.imlib.RongIMClient), a host SDK not served on Maven Central; connect, chat rooms and sends run in a local in-process cloud.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IM client working against a local cloud held in this process. connect succeeds for any
 * non-empty token once init has run (the token names the user here); joined chat rooms keep their
 * history; a message sent to a chat room is stored in its history, and the cloud hands a sent
 * message to the other members, not back to its sender (only a private message sent to this user
 * itself comes back, direction SEND). A test (or a run) puts a message from another user in with
 * {@link #injectMessage}, and signs this user out as another device's login does with
 * {@link #kickOffline}. Every callback is posted to the main looper, as the SDK reports from its
 * own thread.
 */
public class RongIMClient {

    /** Errors of operations and sends. */
    public enum ErrorCode {
        NOT_INIT(33001, "client is not initialized"),
        NOT_CONNECTED(30001, "client is not connected"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Errors of connect. */
    public enum ConnectionErrorCode {
        RC_CONN_NOT_INITIALIZED(34001),
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Outcome of opening the local message database during connect. */
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /** Order of a history page. */
    public enum TimestampOrder {
        RC_TIMESTAMP_DESC,
        RC_TIMESTAMP_ASC
    }

    /** Outcome of connect. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** Outcome of an operation without a result (join, quit). */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Receives every incoming message; left is how many are still queued behind it. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /** Receives connection status changes. */
    public interface ConnectionStatusListener {

        /** Connection status; 0 is connected, as the app reads it. */
        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            SIGN_OUT(12, "user sign out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** History of every chat room of the local cloud, oldest first. */
    private static final Map<String, List<Message>> ROOM_HISTORY = new HashMap<>();

    private static Context context;
    private static String appKey;
    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private String userId;
    private final Set<String> joinedRooms = new HashSet<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.context = context == null ? null : context.getApplicationContext();
        RongIMClient.appKey = appKey;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Connects as the user the token names: the status goes to connecting and connected, the
     * database opens and the callback gets the user id. Before init, or with an empty token,
     * connect fails.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            connectFailed(callback, ConnectionErrorCode.RC_CONN_NOT_INITIALIZED);
            return INSTANCE;
        }
        if (TextUtils.isEmpty(token)) {
            connectFailed(callback, ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return INSTANCE;
        }
        INSTANCE.userId = token;
        status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(token);
                }
            });
        }
        return INSTANCE;
    }

    /** Leaves every chat room and disconnects; the status goes to unconnected. */
    public void disconnect() {
        leave(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Leaves every chat room and signs out; the status goes to signed out. */
    public void logout() {
        leave(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void leave(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (userId != null) {
            userId = null;
            joinedRooms.clear();
            status(newStatus);
        }
    }

    /**
     * Signs the connected user out as the cloud does when the same user logs in on another
     * device: the status goes to kicked offline. Returns false when nobody is connected.
     */
    public static boolean kickOffline() {
        if (INSTANCE.userId == null) {
            return false;
        }
        INSTANCE.leave(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        return true;
    }

    /** Signs out and uses appKey from now on. */
    public void switchAppKey(String appKey) {
        logout();
        RongIMClient.appKey = appKey;
    }

    /**
     * Joins the chat room; after onSuccess the last defMessageCount messages of its history (none
     * when not positive) arrive through the receive listener.
     */
    public void joinChatRoom(final String roomId, int defMessageCount, final OperationCallback callback) {
        if (userId == null || TextUtils.isEmpty(roomId)) {
            operationFailed(callback, userId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        joinedRooms.add(roomId);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
        List<Message> recent = new ArrayList<>();
        synchronized (ROOM_HISTORY) {
            List<Message> history = ROOM_HISTORY.get(roomId);
            if (history != null && defMessageCount > 0) {
                recent.addAll(history.subList(Math.max(0, history.size() - defMessageCount), history.size()));
            }
        }
        for (int i = 0; i < recent.size(); i++) {
            receive(copyFor(recent.get(i)), recent.size() - 1 - i);
        }
    }

    public void quitChatRoom(String roomId, final OperationCallback callback) {
        if (userId == null) {
            operationFailed(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        joinedRooms.remove(roomId);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * A page of the chat room's history: ascending, the count messages sent after recordTime;
     * descending, the count messages sent before recordTime (0: the latest), newest first. The
     * sync time is the sent time of the page's last message (recordTime when the page is empty).
     */
    public void getChatroomHistoryMessages(String roomId, long recordTime, int count, TimestampOrder order,
                                           final IRongCallback.IChatRoomHistoryMessageCallback callback) {
        if (callback == null) {
            return;
        }
        if (userId == null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                }
            });
            return;
        }
        final List<Message> page = new ArrayList<>();
        synchronized (ROOM_HISTORY) {
            List<Message> history = ROOM_HISTORY.get(roomId);
            if (history != null) {
                if (order == TimestampOrder.RC_TIMESTAMP_ASC) {
                    for (Message message : history) {
                        if (message.getSentTime() > recordTime && page.size() < count) {
                            page.add(copyFor(message));
                        }
                    }
                } else {
                    for (int i = history.size() - 1; i >= 0 && page.size() < count; i--) {
                        Message message = history.get(i);
                        if (recordTime <= 0 || message.getSentTime() < recordTime) {
                            page.add(copyFor(message));
                        }
                    }
                }
            }
        }
        final long syncTime = page.isEmpty() ? recordTime : page.get(page.size() - 1).getSentTime();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(page, syncTime);
            }
        });
    }

    /**
     * Sends message: it gets an id, this user as sender and the send time (onAttached), then
     * onSuccess, or onError when not connected or not in the chat room. A chat room message is
     * kept in the room's history; only a private message sent to this user comes back through
     * the receive listener.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                });
            }
            return;
        }
        stamp(message, userId, Message.MessageDirection.SEND);
        final ErrorCode error;
        if (userId == null) {
            error = ErrorCode.NOT_CONNECTED;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !joinedRooms.contains(message.getTargetId())) {
            error = ErrorCode.NOT_IN_CHATROOM;
        } else {
            error = null;
        }
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAttached(message);
                    if (error == null) {
                        callback.onSuccess(message);
                    } else {
                        callback.onError(message, error);
                    }
                }
            });
        }
        if (error == null) {
            deliver(message);
        }
    }

    /**
     * Delivers a message from senderUserId to this client as the cloud would: a chat room message
     * is kept in the room's history and reaches the receive listener when the room is joined;
     * group and private messages reach it while connected. Returns whether it reached the
     * listener's queue.
     */
    public static boolean injectMessage(String targetId, Conversation.ConversationType type, String senderUserId,
                                        MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        stamp(message, senderUserId, Message.MessageDirection.RECEIVE);
        return deliver(message);
    }

    /** Gives a new message its id, send time, sender, direction and unique id, as the cloud does. */
    private static void stamp(Message message, String senderUserId, Message.MessageDirection direction) {
        message.setMessageId(NEXT_ID.getAndIncrement());
        message.setSentTime(System.currentTimeMillis());
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setUId(UUID.randomUUID().toString());
    }

    private static boolean deliver(Message message) {
        RongIMClient client = INSTANCE;
        boolean chatRoom = message.getConversationType() == Conversation.ConversationType.CHATROOM;
        if (chatRoom) {
            synchronized (ROOM_HISTORY) {
                List<Message> history = ROOM_HISTORY.get(message.getTargetId());
                if (history == null) {
                    history = new ArrayList<>();
                    ROOM_HISTORY.put(message.getTargetId(), history);
                }
                history.add(message);
            }
        }
        if (client.userId == null) {
            return false;
        }
        boolean reaches;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            reaches = message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && message.getTargetId().equals(client.userId);
        } else if (chatRoom) {
            reaches = client.joinedRooms.contains(message.getTargetId());
        } else {
            reaches = true;
        }
        if (reaches) {
            client.receive(client.copyFor(message), 0);
        }
        return reaches;
    }

    /** The copy of a stored message this client receives: its own local id and receive time. */
    private Message copyFor(Message stored) {
        Message copy = Message.obtain(stored.getTargetId(), stored.getConversationType(), stored.getContent());
        copy.setMessageId(NEXT_ID.getAndIncrement());
        copy.setSentTime(stored.getSentTime());
        copy.setReceivedTime(System.currentTimeMillis());
        copy.setSenderUserId(stored.getSenderUserId());
        copy.setUId(stored.getUId());
        copy.setMessageDirection(userId != null && userId.equals(stored.getSenderUserId())
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return copy;
    }

    private void receive(final Message message, final int left) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageWrapperListener listener = receiveListener;
                if (listener != null) {
                    listener.onReceived(message, left, false, false);
                }
            }
        });
    }

    private static void status(final ConnectionStatusListener.ConnectionStatus status) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener listener = statusListener;
                if (listener != null) {
                    listener.onChanged(status);
                }
            }
        });
    }

    private static void connectFailed(final ConnectCallback callback, final ConnectionErrorCode code) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    private static void operationFailed(final OperationCallback callback, final ErrorCode code) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }
}
