/*
 * Signal event with no data; build only creates and returns a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class UpdateUserNickEvent extends BaseEvent {

    public static UpdateUserNickEvent build() {
        UpdateUserNickEvent event = new UpdateUserNickEvent();
        return event;
    }
}
