package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Asks the course screen to show (bool true) or hide the reply input for a comment.
 */
public class ControlReplyViewEvent extends BaseEvent {
    public boolean bool;
    public String comment_id;
    public int userId;
    public String stuPostContent;

    public static ControlReplyViewEvent build(boolean show, String commentId, int userId, String stuPostContent) {
        ControlReplyViewEvent event = new ControlReplyViewEvent();
        event.bool = show;
        event.comment_id = commentId;
        event.userId = userId;
        event.stuPostContent = stuPostContent;
        return event;
    }
}
