/*
 * Data-free signal event; build returns a new instance with nothing set.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class NoticeLoginEvent extends BaseEvent {


    public static NoticeLoginEvent build() {
        NoticeLoginEvent event = new NoticeLoginEvent();
        return event;
    }
}
