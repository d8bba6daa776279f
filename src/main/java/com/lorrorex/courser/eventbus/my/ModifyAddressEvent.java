package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when an address was added, changed or deleted.
 */
public class ModifyAddressEvent extends BaseEvent {

    public static ModifyAddressEvent build() {
        return new ModifyAddressEvent();
    }
}
