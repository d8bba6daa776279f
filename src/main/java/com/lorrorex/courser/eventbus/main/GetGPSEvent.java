package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

/**
 * Result of a location request: success tells whether a position was obtained.
 */
public class GetGPSEvent extends BaseEvent {
    public boolean success;

    public static GetGPSEvent build(boolean success) {
        GetGPSEvent event = new GetGPSEvent();
        event.success = success;
        event.eventState = success;
        return event;
    }
}
