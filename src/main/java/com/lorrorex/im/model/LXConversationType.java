package com.lorrorex.im.model;

/**
 * Kind of conversation a message belongs to.
 */
public enum LXConversationType {
    PRIVATE,
    GROUP,
    CHAT_ROOM
}
