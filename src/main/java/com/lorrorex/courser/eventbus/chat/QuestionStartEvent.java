/*
 * Event that wraps the data of a question that has started, readable through a getter only.
 */
package com.lorrorex.courser.eventbus.chat;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.chat.QuestionStartData;

public class QuestionStartEvent extends BaseEvent {

    public QuestionStartEvent(QuestionStartData newQuestion) {
        questionStartData = newQuestion;
    }

    private QuestionStartData questionStartData;
    public QuestionStartData getQuestionStartData() {
        return questionStartData;
    }
}
