package com.lorrorex.im.model;

/**
 * Whether a message was sent by this user or received from another.
 */
public enum LXMsgDirection {
    SEND,
    RECEIVE
}
