/*
 * Event pairing a key with a UserAddressInfo object; build assigns both on a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.my.UserAddressInfo;

public class SelectUserAddressInfoEvent extends BaseEvent {
    public UserAddressInfo userAddressInfo;

    public static SelectUserAddressInfoEvent build(String eventKey, UserAddressInfo userAddressInfo) {
        SelectUserAddressInfoEvent event = new SelectUserAddressInfoEvent();
        event.eventKey = eventKey;
        // The address object is held by reference, so changes made to it later are visible through
        // the event.
        event.userAddressInfo = userAddressInfo;
        return event;
    }
}
