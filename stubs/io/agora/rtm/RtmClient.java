// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: the client; login, peer messages and channels run in a local in-process cloud.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RTM client working against a local cloud held in this process. Logged-in clients are kept by
 * user id; a peer message reaches the client logged in as that peer, a channel message reaches
 * every joined member of the channel, the sender included, as the cloud echoes it to the room.
 * Every callback and listener call is posted to the main looper, as the SDK reports from its own
 * thread. A test (or a run) puts a message in with {@link #injectPeerMessage} or
 * {@link RtmChannel#injectChannelMessage}.
 */
public class RtmClient {
    /** Connection states and reasons reported to RtmClientListener#onConnectionStateChanged. */
    static final int STATE_DISCONNECTED = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int REASON_LOGIN = 1;
    static final int REASON_LOGIN_SUCCESS = 2;
    static final int REASON_LOGOUT = 8;

    /** Error codes given to ResultCallback#onFailure. */
    static final int ERR_INVALID_ARGUMENT = 2;
    static final int ERR_PEER_UNREACHABLE = 3;
    static final int ERR_ALREADY_LOGGED_IN = 8;
    static final int ERR_NOT_LOGGED_IN = 101;
    static final int ERR_NOT_JOINED = 102;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The local cloud: clients by logged-in user id, and kept offline messages by peer id. */
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    private static final Map<String, List<String[]>> OFFLINE = new HashMap<>();

    private final String appId;
    private final RtmClientListener listener;
    private String userId;
    private int logFileSize;
    private int logFilter;
    private String logFile;
    final List<RtmChannel> channels = new ArrayList<>();

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    /**
     * Creates a client for the app id; an empty app id is refused as the SDK refuses it.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new Exception("RtmClient: context and app id are required");
        }
        return new RtmClient(appId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        this.logFileSize = fileSizeInKBytes;
        return 0;
    }

    public int setLogFilter(int filter) {
        this.logFilter = filter;
        return 0;
    }

    public int setLogFile(String filePath) {
        this.logFile = filePath;
        return 0;
    }

    /**
     * Logs in as userId: the state goes to connecting and connected, the callback reports
     * success, and messages kept for this user while offline are delivered.
     */
    public void login(String token, final String userId, final ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            fail(callback, ERR_INVALID_ARGUMENT, "user id is empty");
            return;
        }
        synchronized (ONLINE) {
            if (this.userId != null) {
                fail(callback, ERR_ALREADY_LOGGED_IN, "already logged in as " + this.userId);
                return;
            }
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        stateChanged(STATE_CONNECTING, REASON_LOGIN);
        stateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
        succeed(callback);
        List<String[]> kept;
        synchronized (ONLINE) {
            kept = OFFLINE.remove(userId);
        }
        if (kept != null) {
            for (String[] message : kept) {
                receive(new RtmMessage(message[1]), message[0]);
            }
        }
    }

    /**
     * Leaves every joined channel and logs out; the state goes to disconnected.
     */
    public void logout(ResultCallback<Void> callback) {
        String oldUserId;
        synchronized (ONLINE) {
            oldUserId = userId;
            if (oldUserId != null && ONLINE.get(oldUserId) == this) {
                ONLINE.remove(oldUserId);
            }
            userId = null;
        }
        for (RtmChannel channel : new ArrayList<>(channels)) {
            channel.leave(null);
        }
        if (oldUserId != null) {
            stateChanged(STATE_DISCONNECTED, REASON_LOGOUT);
        }
        succeed(callback);
    }

    /**
     * Sends message to the peer logged in as peerId. A peer that is not logged in gets it at its
     * next login when offline messaging is on; otherwise the send fails as unreachable.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(peerId) || message == null) {
            fail(callback, ERR_INVALID_ARGUMENT, "peer id and message are required");
            return;
        }
        String text = message.getText();
        RtmClient peer;
        synchronized (ONLINE) {
            peer = ONLINE.get(peerId);
            if (peer == null && options != null && options.enableOfflineMessaging) {
                List<String[]> kept = OFFLINE.get(peerId);
                if (kept == null) {
                    kept = new ArrayList<>();
                    OFFLINE.put(peerId, kept);
                }
                kept.add(new String[]{userId, text});
            }
        }
        if (peer == null && (options == null || !options.enableOfflineMessaging)) {
            fail(callback, ERR_PEER_UNREACHABLE, "peer " + peerId + " is not online");
            return;
        }
        succeed(callback);
        if (peer != null) {
            peer.receive(new RtmMessage(text), userId);
        }
    }

    /**
     * Creates a channel object bound to this client; it joins the channel with RtmChannel#join.
     */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    String getUserId() {
        return userId;
    }

    /**
     * Delivers a peer message to the client logged in as toUserId, as if fromPeerId had sent
     * it. Returns false when nobody is logged in as toUserId.
     */
    public static boolean injectPeerMessage(String toUserId, String fromPeerId, String text) {
        RtmClient peer;
        synchronized (ONLINE) {
            peer = ONLINE.get(toUserId);
        }
        if (peer == null) {
            return false;
        }
        peer.receive(new RtmMessage(text), fromPeerId);
        return true;
    }

    private void receive(final RtmMessage message, final String fromPeerId) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessageReceived(message, fromPeerId);
            }
        });
    }

    private void stateChanged(final int state, final int reason) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionStateChanged(state, reason);
            }
        });
    }

    static void succeed(final ResultCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    static void fail(final ResultCallback<Void> callback, int code, String description) {
        if (callback == null) {
            return;
        }
        final ErrorInfo errorInfo = new ErrorInfo(code, description);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errorInfo);
            }
        });
    }
}
