/*
 * Wraps a single boolean in the inherited eventState field; build sets no eventKey, so only the
 * type and that flag carry meaning.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class PhoneReceiverEvent extends BaseEvent {

    public static PhoneReceiverEvent build(boolean eventState) {
        PhoneReceiverEvent event = new PhoneReceiverEvent();
        event.eventState = eventState;
        return event;
    }
}
