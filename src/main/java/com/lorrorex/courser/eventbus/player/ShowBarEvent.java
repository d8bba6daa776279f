/*
 * Carries no payload beyond the inherited eventKey, which build sets; the event type alone conveys
 * meaning.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class ShowBarEvent extends BaseEvent {

    public static ShowBarEvent build(String eventKey) {
        ShowBarEvent event = new ShowBarEvent();
        event.eventKey = eventKey;
        return event;
    }
}
