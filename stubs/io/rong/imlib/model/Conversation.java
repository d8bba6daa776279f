// Stands in for the RongCloud IMLib SDK's conversation model (io.rong.imlib.model.Conversation), a host SDK not served on Maven Central.
package io.rong.imlib.model;

/**
 * A conversation; only its type is used here.
 */
public class Conversation {

    /** Kinds of conversation a message belongs to. */
    public enum ConversationType {
        PRIVATE,
        GROUP,
        CHATROOM,
        SYSTEM
    }
}
