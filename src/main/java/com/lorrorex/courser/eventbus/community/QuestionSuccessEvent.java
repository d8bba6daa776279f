/*
 * Event with no fields of its own; build only sets the eventKey inherited from BaseEvent.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;

public class QuestionSuccessEvent extends BaseEvent {

    public static QuestionSuccessEvent build(String eventKey) {
        QuestionSuccessEvent event = new QuestionSuccessEvent();
        event.eventKey = eventKey;
        return event;
    }

}
