/*
 * Signals a click on the class reminder. Build copies the given key into the inherited eventKey
 * field and sets nothing else.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 点击上课提醒
 */

public class ClassRemindClickEvent extends BaseEvent {
    public static ClassRemindClickEvent build(String eventKey) {
        ClassRemindClickEvent event = new ClassRemindClickEvent();
        event.eventKey = eventKey;
        return event;
    }
}
