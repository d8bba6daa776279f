/*
 * Event naming one question by its string id; build stores the id as given, with no check for a
 * null or empty value.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class CommunityAnswerQuestionEvent extends BaseEvent {

    public String questionId;

    public static CommunityAnswerQuestionEvent build(String questionId) {
        CommunityAnswerQuestionEvent event = new CommunityAnswerQuestionEvent();
        event.questionId = questionId;
        return event;
    }

}
