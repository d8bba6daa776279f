/*
 * Carries no payload beyond the inherited eventKey, which build sets, so receivers can tell
 * instances apart only by type and key.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;

public class OnOrderExpressEvent extends BaseEvent {

    public static OnOrderExpressEvent build(String eventKey) {
        OnOrderExpressEvent event = new OnOrderExpressEvent();
        event.eventKey = eventKey;
        return event;
    }

}
