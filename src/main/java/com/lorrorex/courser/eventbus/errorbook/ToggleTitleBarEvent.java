/*
 * Event with no payload; build returns a new instance on every call.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

public class ToggleTitleBarEvent extends BaseEvent {

    public static ToggleTitleBarEvent build() {
        return new ToggleTitleBarEvent();
    }
}
