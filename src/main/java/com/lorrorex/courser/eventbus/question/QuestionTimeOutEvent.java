/*
 * Signals that the time allowed to answer a question ran out. It holds no data of its own, so
 * build only creates an instance.
 */
package com.lorrorex.courser.eventbus.question;

import com.lorrorex.base.event.BaseEvent;

/**
 * 在question时因为超过限定回答时间（如问答）时发出信息
 */

public class QuestionTimeOutEvent extends BaseEvent {
    public static QuestionTimeOutEvent build() {
        QuestionTimeOutEvent event = new QuestionTimeOutEvent();
        return event;
    }
}
