/*
 * Signal event without data; build only constructs and returns a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class ChangeNewNumberEvent extends BaseEvent {

    public static ChangeNewNumberEvent build() {
        ChangeNewNumberEvent event = new ChangeNewNumberEvent();
        return event;
    }


}
