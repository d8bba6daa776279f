package app.im;

import android.content.Context;

import app.im.callback.ChatRoomCallback;
import app.im.callback.ConnectionStatusListener;
import app.im.callback.MessageReceiveListener;
import app.im.client.ImClient;
import app.im.client.LxMessageSender;
import app.im.log.ImLog;
import app.im.transport.MessageConverter2;
import app.im.transport.RongConnection;
import app.im.transport.RongMessageSender;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's IM entry: set up once by {@link #init}, it holds the chat-room client and the
 * message sender, which share one message converter.
 */
public class RongCloudManager {

    /**
     * Settings of the IM connection.
     */
    public static class RongCloudConfigBuilder {
        private String appKey;
        private boolean debug;
        private String businessType;
        private double timeoutSeconds;

        public RongCloudConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public RongCloudConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Business the connection serves, e.g. "lecture".
         */
        public RongCloudConfigBuilder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public RongCloudConfigBuilder setAppType(String appType) {
            return setBusinessType(appType);
        }

        public RongCloudConfigBuilder setTimeoutSeconds(double timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public RongCloudConfigBuilder setVersion(double version) {
            return setTimeoutSeconds(version);
        }

        public String getAppKey() {
            return appKey;
        }
    }

    private static RongCloudManager instance;

    private final RoomConnection client;
    private final LxMessageSender sender;

    private RongCloudManager() {
        MessageConverter2 converter = new MessageConverter2();
        this.client = new RoomConnection(converter);
        this.sender = new RongMessageSender(converter);
    }

    /**
     * Starts the IM SDK with the builder's app key; debug turns the IM log on. A second call
     * replaces the first setup.
     */
    public static synchronized void init(Context context, RongCloudConfigBuilder builder) {
        RongCloudConfigBuilder config = builder != null ? builder : new RongCloudConfigBuilder();
        ImLog.setEnabled(config.debug);
        RongCloudManager manager = new RongCloudManager();
        manager.client.init(context.getApplicationContext() != null ? context.getApplicationContext() : context, config.getAppKey());
        instance = manager;
    }

    /**
     * The manager; before {@link #init}, one over the SDK not yet set up, whose logout and
     * disconnect find no connection to close.
     */
    public static RongCloudManager getInstance() {
        RongCloudManager manager = instance;
        return manager != null ? manager : new RongCloudManager();
    }

    /**
     * The chat-room client, or null before {@link #init}.
     */
    public static ImClient getClient() {
        return instance != null ? instance.client : null;
    }

    /**
     * The message sender, or null before {@link #init}.
     */
    public static LxMessageSender getSender() {
        return instance != null ? instance.sender : null;
    }

    /**
     * Receives every incoming message, decoded.
     */
    public void setMessageReceiveListener(MessageReceiveListener listener) {
        client.setListener(listener);
    }

    public void setMessageListener(MessageReceiveListener listener) {
        setMessageReceiveListener(listener);
    }

    /**
     * Receives the changes of the connection status.
     */
    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        // RongConnection installs its connection status listener through sendMessage.
        client.sendMessage(listener);
    }

    public void setConnectionListener(ConnectionStatusListener listener) {
        setConnectionStatusListener(listener);
    }

    /**
     * Logs the user out: the connection closes and no more pushes are received.
     */
    public void logout() {
        if (RongIMClient.getInstance() != null) {
            RongIMClient.getInstance().logout();
        }
    }

    /**
     * Closes the connection; pushes still arrive.
     */
    public void disconnect() {
        client.disconnect();
    }

    /**
     * Ends what a live room started: the chat rooms it joined and has not quit are quit. The
     * connection and the listeners stay, so the app's messages keep arriving after the room.
     */
    public void release() {
        client.quitRooms();
    }

    /**
     * The connection, keeping the chat rooms joined (sendRank) and not yet quit (subscribe).
     */
    private static class RoomConnection extends RongConnection {
        private final Set<String> rooms = new LinkedHashSet<>();

        RoomConnection(MessageConverter2 converter) {
            super(converter);
        }

        @Override
        public void sendRank(String roomId, int defMessageCount, ChatRoomCallback callback) {
            rooms.add(roomId);
            super.sendRank(roomId, defMessageCount, callback);
        }

        @Override
        public void subscribe(String roomId, ChatRoomCallback callback) {
            rooms.remove(roomId);
            super.subscribe(roomId, callback);
        }

        void quitRooms() {
            for (String roomId : new ArrayList<>(rooms)) {
                subscribe(roomId, null);
            }
        }
    }
}
