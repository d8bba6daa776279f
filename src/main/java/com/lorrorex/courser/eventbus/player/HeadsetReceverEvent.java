/*
 * Wraps a single boolean in the inherited eventState field; build sets no eventKey, so only the
 * type and that flag carry meaning.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class HeadsetReceverEvent extends BaseEvent {

    public static HeadsetReceverEvent build(boolean eventState) {
        HeadsetReceverEvent event = new HeadsetReceverEvent();
        event.eventState = eventState;
        return event;
    }
}
