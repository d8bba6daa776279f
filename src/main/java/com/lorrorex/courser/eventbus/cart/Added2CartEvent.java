/*
 * Event posted when something is added to the cart; it carries no data.
 */
package com.lorrorex.courser.eventbus.cart;

import com.lorrorex.base.event.BaseEvent;

public class Added2CartEvent extends BaseEvent {

    public static Added2CartEvent build() {

        return new Added2CartEvent();
    }
}
