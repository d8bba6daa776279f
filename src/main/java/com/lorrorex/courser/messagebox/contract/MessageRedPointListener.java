package com.lorrorex.courser.messagebox.contract;

/**
 * Receives the number of unread messages, for the red point on the message entry.
 */
public interface MessageRedPointListener {
    void onUnreadCount(int count);
}
