/*
 * Signal event with no data; build only creates and returns a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class UpdateUserInfoEvent extends BaseEvent {
    public static UpdateUserInfoEvent build() {
        UpdateUserInfoEvent event = new UpdateUserInfoEvent();
        return event;
    }
}
