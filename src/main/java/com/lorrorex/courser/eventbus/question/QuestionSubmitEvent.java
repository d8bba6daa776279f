/*
 * Carries the result of a submitted question answer as a public boolean, which the static build
 * factory sets once.
 */
package com.lorrorex.courser.eventbus.question;

import com.lorrorex.base.event.BaseEvent;

/**
 * 问答提交答案时发出信息
 */

public class QuestionSubmitEvent extends BaseEvent {
    public boolean answerResult;//答案是否正确  true为正确，false为错误

    public static QuestionSubmitEvent build(boolean answerResult) {
        QuestionSubmitEvent event = new QuestionSubmitEvent();
        event.answerResult = answerResult;
        return event;
    }
}
