/*
 * Event carrying a key and a price, both assigned by build on a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class ChooseRechargeTypeEvent extends BaseEvent {
    /**
     * Stored as a long exactly as passed; build applies no check or conversion.
     */
    public long price;

    public static ChooseRechargeTypeEvent build(String eventKey, long price) {
        ChooseRechargeTypeEvent event = new ChooseRechargeTypeEvent();
        event.eventKey = eventKey;
        event.price = price;
        return event;
    }
}
