/*
 * Event whose only payload is the eventKey inherited from BaseEvent, which the static build
 * factory writes directly.
 */
package com.lorrorex.courser.eventbus.common;

import com.lorrorex.base.event.BaseEvent;

/**
 * 显示的一个计时器
 */
public class TimerListenerEvent extends BaseEvent {

    public static TimerListenerEvent build(String eventKey) {
        TimerListenerEvent event = new TimerListenerEvent();
        event.eventKey = eventKey;
        return event;
    }

}
