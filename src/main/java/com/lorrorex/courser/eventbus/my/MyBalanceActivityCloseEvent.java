package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when the balance page closes.
 */
public class MyBalanceActivityCloseEvent extends BaseEvent {

    public static MyBalanceActivityCloseEvent build() {
        return new MyBalanceActivityCloseEvent();
    }
}
