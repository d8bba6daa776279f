package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when the coupon list page closes.
 */
public class MyCouponsListActivityCloseEvent extends BaseEvent {

    public static MyCouponsListActivityCloseEvent build() {
        return new MyCouponsListActivityCloseEvent();
    }
}
