/*
 * Event pairing a question id with an int num; build stores num unchanged, so zero or negative
 * values reach receivers as given.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityUpdateAnswerNumEvent extends BaseEvent {

    public String questionId;
    public int num;

    public static CommunityUpdateAnswerNumEvent build(String questionId, int num) {
        CommunityUpdateAnswerNumEvent event = new CommunityUpdateAnswerNumEvent();
        event.questionId = questionId;
        event.num = num;
        return event;
    }

}
