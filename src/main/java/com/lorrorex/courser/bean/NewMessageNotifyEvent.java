package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted by the push receiver when a new message arrives.
 */
public class NewMessageNotifyEvent extends BaseEvent {
    public boolean hasNew;

    public static NewMessageNotifyEvent build(boolean hasNew) {
        NewMessageNotifyEvent event = new NewMessageNotifyEvent();
        event.hasNew = hasNew;
        return event;
    }
}
