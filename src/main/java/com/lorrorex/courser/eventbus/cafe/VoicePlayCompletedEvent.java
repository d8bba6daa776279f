/*
 * Event posted under an event key when voice playback completes; the key is set through
 * setEventKey.
 */
package com.lorrorex.courser.eventbus.cafe;

import com.lorrorex.base.event.BaseEvent;

public class VoicePlayCompletedEvent extends BaseEvent {

    public static VoicePlayCompletedEvent build(String eventKey) {
        VoicePlayCompletedEvent event = new VoicePlayCompletedEvent();
        event.setEventKey(eventKey);
        return event;
    }
}
