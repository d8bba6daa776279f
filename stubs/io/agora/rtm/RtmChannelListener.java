// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: channel events (members, attributes, messages).
package io.agora.rtm;

import java.util.List;

/**
 * Events of a joined channel.
 */
public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
