/*
 * Extends BaseEvent with two flags and a key and value. build copies its four arguments straight
 * into the fields in the order given. It checks nothing, so a null key or value passes through.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * One user-info item (key and new value) changed.
 */
public class UserInfoChangedEvent extends BaseEvent {
    public boolean isClear;
    public boolean canChange;
    public String key;
    public String value;

    public static UserInfoChangedEvent build(boolean isClear, boolean canChange, String key, String value) {
        UserInfoChangedEvent event = new UserInfoChangedEvent();
        event.isClear = isClear;
        event.canChange = canChange;
        event.key = key;
        event.value = value;
        return event;
    }
}
