/*
 * Signal event without payload; build returns a new instance each call and sets nothing.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class UpdateVersionEvent extends BaseEvent {

    public static UpdateVersionEvent build() {
        UpdateVersionEvent updateVersionEvent = new UpdateVersionEvent();
        return updateVersionEvent;
    }
}
