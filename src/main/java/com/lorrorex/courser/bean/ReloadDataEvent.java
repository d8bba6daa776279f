/*
 * Exposes only a getter for a private event key that nothing in this file sets.
 */
package com.lorrorex.courser.bean;

public class ReloadDataEvent {
    private String eventKey;

    public String getEventKey() {
        return eventKey;
    }
}
