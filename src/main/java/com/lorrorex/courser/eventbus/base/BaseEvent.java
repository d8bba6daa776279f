/*
 * Base for event-bus events: holds a string key and a boolean state that callers set and read
 * through plain accessors.
 */
package com.lorrorex.courser.eventbus.base;

public class BaseEvent {
    protected String eventKey;
    protected boolean eventState;

    public boolean isEventState() {
        return eventState;
    }

    public void setEventState(boolean eventState) {
        this.eventState = eventState;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
