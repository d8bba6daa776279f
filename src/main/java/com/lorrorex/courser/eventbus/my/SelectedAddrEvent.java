/*
 * Event carrying a key and an address string, both set by build on a new instance and readable as
 * public fields.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class SelectedAddrEvent extends BaseEvent{
    public String attressString;
    public static SelectedAddrEvent build(String eventKey,String attressString) {
        SelectedAddrEvent event = new SelectedAddrEvent();
        event.eventKey = eventKey;
        event.attressString  = attressString;
        return event;
    }

}
