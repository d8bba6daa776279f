/*
 * Event carrying an answer id and an accept flag; build fills both public fields, so the one type
 * covers both the true and the false outcome.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityAcceptAnswerEvent extends BaseEvent {

    public String answerId;
    public boolean isAccept;

    public static CommunityAcceptAnswerEvent build(String answerId, boolean isAccept) {
        CommunityAcceptAnswerEvent event = new CommunityAcceptAnswerEvent();
        event.answerId = answerId;
        event.isAccept = isAccept;
        return event;
    }

}
