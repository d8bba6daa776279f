/*
 * Event carrying the string id of an answer; build copies the id into the public field, which
 * receivers read directly.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityReplySuccessEvent extends BaseEvent {

    public String answerId;

    public static CommunityReplySuccessEvent build(String answerId) {
        CommunityReplySuccessEvent event = new CommunityReplySuccessEvent();
        event.answerId = answerId;
        return event;
    }

}
