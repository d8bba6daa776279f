/*
 * Key-only event; build creates a new instance and stores the given key in the inherited eventKey
 * field.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class SignFinishEvent extends BaseEvent {
    public static SignFinishEvent build(String eventKey) {
        SignFinishEvent event = new SignFinishEvent();
        event.eventKey = eventKey;
        return event;
    }
}
