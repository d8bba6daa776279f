/*
 * Keeps messages grouped by peer id in a HashMap with no synchronization. Each peer's list is
 * created the first time that peer gets a message, holds messages in the order they were added,
 * and is dropped on removeMessages.
 */
package com.lorrorex.courser.livetool;

import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCache {
    private Map<String, List<RtmMessage>> messages = new HashMap<>();

    /**
     * Returns the stored list itself, so callers see later additions. An unknown peer gets a new
     * empty list that is not stored.
     */
    List<RtmMessage> getMessages(String peerId) {
        if (messages.containsKey(peerId)) {
            return messages.get(peerId);
        } else {
            return new ArrayList<>();
        }
    }

    void addMessage(RtmMessage message, String peerId) {
        List<RtmMessage> messageList;
        if (messages.containsKey(peerId)) {
            messageList = messages.get(peerId);
        } else {
            messageList = new ArrayList<>();
        }
        if (messageList != null) {
            messageList.add(message);
        }
        if (!messages.containsKey(peerId)) {
            messages.put(peerId, messageList);
        }
    }

    void removeMessages(String peerId) {
        messages.remove(peerId);
    }
}
