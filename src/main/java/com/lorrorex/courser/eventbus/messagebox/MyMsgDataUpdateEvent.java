/*
 * Event describing a message data update, optionally narrowed by a type and a subtype, built
 * through three overloads and read through getters only.
 */
package com.lorrorex.courser.eventbus.messagebox;

import com.lorrorex.base.event.BaseEvent;

public class MyMsgDataUpdateEvent extends BaseEvent {
    private String type;
    private String subType;

    /**
     * Leaves both type and subType null.
     */
    public static MyMsgDataUpdateEvent build() {
        MyMsgDataUpdateEvent event = new MyMsgDataUpdateEvent();
        return event;
    }

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public static MyMsgDataUpdateEvent build(String type, String subType) {
        MyMsgDataUpdateEvent event = new MyMsgDataUpdateEvent();
        event.type = type;
        event.subType = subType;
        return event;
    }

    /**
     * Sets only type; getSubType on this instance then returns null.
     */
    public static MyMsgDataUpdateEvent build(String type) {
        MyMsgDataUpdateEvent event = new MyMsgDataUpdateEvent();
        event.type = type;
        return event;
    }
}
