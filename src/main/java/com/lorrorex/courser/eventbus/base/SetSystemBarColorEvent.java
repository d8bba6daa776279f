/*
 * Event posted with an event key and the color to apply to the system bars.
 */
package com.lorrorex.courser.eventbus.base;

import com.lorrorex.base.event.BaseEvent;

public class SetSystemBarColorEvent extends BaseEvent {
    public int color;

    public static SetSystemBarColorEvent build(String eventKey, int color) {
        SetSystemBarColorEvent event = new SetSystemBarColorEvent();
        event.eventKey = eventKey;
        event.color = color;
        return event;
    }
}
