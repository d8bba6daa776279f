// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: a member of a channel.
package io.agora.rtm;

/**
 * A user in a channel: the sender of a channel message, or a member who joined or left.
 */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    public RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
