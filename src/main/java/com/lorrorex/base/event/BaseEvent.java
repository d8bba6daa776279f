/*
 * Plain base for event-bus payloads holding a key and a boolean state; the create() factories
 * shown set neither.
 */
package com.lorrorex.base.event;

public class BaseEvent {
    protected String eventKey;
    protected boolean eventState;

    public String getEventKey() {
        return eventKey;
    }

    public boolean isEventState() {
        return eventState;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setEventState(boolean eventState) {
        this.eventState = eventState;
    }
}
