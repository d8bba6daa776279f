/*
 * Carries no payload beyond the inherited eventKey, which build sets, so receivers can tell
 * instances apart only by type and key.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;

public class OnPaySuccessEvent extends BaseEvent {

    public static OnPaySuccessEvent build(String eventKey) {
        OnPaySuccessEvent event = new OnPaySuccessEvent();
        event.eventKey = eventKey;
        return event;
    }
}
