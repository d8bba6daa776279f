// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: client events (connection state, peer messages).
package io.agora.rtm;

import java.util.Map;

/**
 * Events of an RtmClient: connection state changes and messages from peers.
 */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
