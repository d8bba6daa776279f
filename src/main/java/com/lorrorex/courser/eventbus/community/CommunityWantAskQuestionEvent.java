/*
 * Event naming one question by its string id; build stores it unchecked, so a null id reaches
 * receivers as is.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityWantAskQuestionEvent extends BaseEvent {

    public String questionId;

    public static CommunityWantAskQuestionEvent build(String questionId) {
        CommunityWantAskQuestionEvent event = new CommunityWantAskQuestionEvent();
        event.questionId = questionId;
        return event;
    }

}
