package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Asks the course screen to show (show true) or hide (false) the reply input for a comment.
 */
public class ControlReplyViewEvent extends BaseEvent {
    public boolean show;
    public String comment_id;
    public int userId;
    public String stuPostContent;

    public static ControlReplyViewEvent build(boolean show, String commentId, int userId, String stuPostContent) {
        ControlReplyViewEvent event = new ControlReplyViewEvent();
        event.show = show;
        event.comment_id = commentId;
        event.userId = userId;
        event.stuPostContent = stuPostContent;
        return event;
    }
}
