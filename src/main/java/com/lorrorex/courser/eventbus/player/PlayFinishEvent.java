/*
 * Carries no payload beyond the inherited eventKey, which build sets; the event type alone conveys
 * meaning.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class PlayFinishEvent extends BaseEvent {

    public static PlayFinishEvent build(String eventKey) {
        PlayFinishEvent event = new PlayFinishEvent();
        event.eventKey = eventKey;
        return event;
    }
}
