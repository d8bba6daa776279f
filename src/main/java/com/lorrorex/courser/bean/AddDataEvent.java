/*
 * Pairs an event key with CharSequence data; neither field has a setter or constructor here, so
 * both stay null unless set from outside.
 */
package com.lorrorex.courser.bean;

public class AddDataEvent {
    private String eventKey;
    private CharSequence data;

    public String getEventKey() {
        return eventKey;
    }

    public CharSequence getData() {
        return data;
    }
}
