// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: options of a peer message.
package io.agora.rtm;

/**
 * Options of a peer message. With offline messaging on, a message to a peer that is not logged in
 * is kept and delivered when that peer logs in.
 */
public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
