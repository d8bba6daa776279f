/*
 * Event posted with an event key and a string describing the new network status.
 */
package com.lorrorex.courser.eventbus.base;

import com.lorrorex.base.event.BaseEvent;

public class NetWorkChangeEvent extends BaseEvent {

    public String netStatus = null;

    public static NetWorkChangeEvent build(String eventKey,String netStatus){

        NetWorkChangeEvent event = new NetWorkChangeEvent();
        event.netStatus = netStatus;
        event.eventKey = eventKey;
        return event;
    }
}
