/*
 * Carries no payload beyond the inherited eventKey, which build sets, so receivers can tell
 * instances apart only by type and key.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;

public class OnOrderCancelEvent extends BaseEvent {

    public static OnOrderCancelEvent build(String eventKey) {
        OnOrderCancelEvent event = new OnOrderCancelEvent();
        event.eventKey = eventKey;
        return event;
    }

}
