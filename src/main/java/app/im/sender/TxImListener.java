/*
 * Contract for a chat room transport. It covers the connection lifecycle, room subscription,
 * sending messages, gifts and notices, and a heartbeat that can be started, stopped or
 * reconfigured.
 */
package app.im.sender;

import app.im.callback.ChatRoomJoinCallback;
import app.im.callback.ChatRoomListener;
import app.im.callback.SignalingCallback;

public interface TxImListener {

    void connect();

    void disconnect();

    void reconnect();

    /**
     * Notices report through a join callback, while messages and gifts use a signaling callback.
     */
    void sendNotice(String message, String extra, ChatRoomJoinCallback callback);

    void sendMessage(String message, String extra, SignalingCallback callback);

    void sendGift(String message, String extra, SignalingCallback callback);

    void leaveRoom(String roomId);

    void subscribe(String roomId, ChatRoomListener roomListener);

    void startHeartbeat();

    void stopHeartbeat();

    boolean isConnected();

    boolean setHeartbeat(int intervalMills, boolean resetConnected);
}
