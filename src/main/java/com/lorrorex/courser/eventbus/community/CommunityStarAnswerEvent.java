/*
 * Event pairing an answer id with a star flag; both fields are public and mutable, filled once by
 * build and read directly by receivers.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityStarAnswerEvent extends BaseEvent {

    public String answerId;
    public boolean isStar;

    public static CommunityStarAnswerEvent build(String answerId, boolean isStar) {
        CommunityStarAnswerEvent event = new CommunityStarAnswerEvent();
        event.answerId = answerId;
        event.isStar = isStar;
        return event;
    }
}
