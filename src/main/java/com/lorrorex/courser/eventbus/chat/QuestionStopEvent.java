/*
 * Event that wraps the data of a question that has stopped, readable through a getter only.
 */
package com.lorrorex.courser.eventbus.chat;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.chat.QuestionStopData;

public class QuestionStopEvent extends BaseEvent {

    public QuestionStopEvent(QuestionStopData newQuestion) {
        questionStopData = newQuestion;
    }

    private QuestionStopData questionStopData;

    public QuestionStopData getQuestionStopData() {
        return questionStopData;
    }
}
