// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: a channel; join, leave and channel messages run in the local cloud of RtmClient.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A channel of the local cloud. Joined channel objects are kept by channel id; a message sent to
 * the channel reaches the listener of every joined member, the sender included.
 */
public class RtmChannel {
    /** Joined channel objects by channel id. */
    private static final Map<String, List<RtmChannel>> ROOMS = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;
    private boolean released;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    /**
     * Joins the channel as the logged-in user; the other members see the new member and every
     * member gets the new count.
     */
    public void join(ResultCallback<Void> callback) {
        String userId = client.getUserId();
        if (released || userId == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_LOGGED_IN, released ? "channel released" : "not logged in");
            return;
        }
        List<RtmChannel> others;
        synchronized (ROOMS) {
            List<RtmChannel> room = room(channelId);
            if (!room.contains(this)) {
                room.add(this);
            }
            memberId = userId;
            others = new ArrayList<>(room);
        }
        client.channels.add(this);
        RtmClient.succeed(callback);
        RtmChannelMember member = new RtmChannelMember(userId, channelId);
        for (RtmChannel other : others) {
            if (other != this) {
                other.memberJoined(member);
            }
            other.countUpdated(others.size());
        }
    }

    /**
     * Leaves the channel; the other members see the member leave.
     */
    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        String leftId;
        synchronized (ROOMS) {
            List<RtmChannel> room = ROOMS.get(channelId);
            if (room == null || !room.remove(this)) {
                RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED, "not in channel " + channelId);
                return;
            }
            if (room.isEmpty()) {
                ROOMS.remove(channelId);
            }
            leftId = memberId;
            memberId = null;
            others = new ArrayList<>(room);
        }
        client.channels.remove(this);
        RtmClient.succeed(callback);
        RtmChannelMember member = new RtmChannelMember(leftId, channelId);
        for (RtmChannel other : others) {
            other.memberLeft(member);
            other.countUpdated(others.size());
        }
    }

    /**
     * Sends message to the channel: the callback reports success and the message reaches every
     * joined member, the sender included.
     */
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (memberId == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED, "not in channel " + channelId);
            return;
        }
        if (message == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "message is null");
            return;
        }
        RtmClient.succeed(callback);
        deliver(channelId, memberId, message.getText());
    }

    /**
     * Leaves the channel if still joined; the object is unusable afterwards.
     */
    public void release() {
        if (memberId != null) {
            leave(null);
        }
        released = true;
    }

    /**
     * Delivers a channel message to every joined member of channelId, as if fromUserId had sent
     * it. Returns the number of members reached.
     */
    public static int injectChannelMessage(String channelId, String fromUserId, String text) {
        return deliver(channelId, fromUserId, text);
    }

    private static int deliver(String channelId, String fromUserId, String text) {
        List<RtmChannel> members;
        synchronized (ROOMS) {
            List<RtmChannel> room = ROOMS.get(channelId);
            members = room == null ? Collections.<RtmChannel>emptyList() : new ArrayList<>(room);
        }
        RtmChannelMember from = new RtmChannelMember(fromUserId, channelId);
        for (RtmChannel member : members) {
            member.messageReceived(new RtmMessage(text), from);
        }
        return members.size();
    }

    private static List<RtmChannel> room(String channelId) {
        List<RtmChannel> room = ROOMS.get(channelId);
        if (room == null) {
            room = new ArrayList<>();
            ROOMS.put(channelId, room);
        }
        return room;
    }

    private void messageReceived(final RtmMessage message, final RtmChannelMember from) {
        if (listener != null) {
            RtmClient.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageReceived(message, from);
                }
            });
        }
    }

    private void memberJoined(final RtmChannelMember member) {
        if (listener != null) {
            RtmClient.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMemberJoined(member);
                }
            });
        }
    }

    private void memberLeft(final RtmChannelMember member) {
        if (listener != null) {
            RtmClient.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMemberLeft(member);
                }
            });
        }
    }

    private void countUpdated(final int count) {
        if (listener != null) {
            RtmClient.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMemberCountUpdated(count);
                }
            });
        }
    }
}
