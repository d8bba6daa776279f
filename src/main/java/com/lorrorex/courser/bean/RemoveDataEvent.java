/*
 * Holds an event key and an id as strings, with getters but no setters.
 */
package com.lorrorex.courser.bean;

public class RemoveDataEvent {
    private String eventKey;
    private String id;

    public String getEventKey() {
        return eventKey;
    }

    public String getId() {
        return id;
    }
}
