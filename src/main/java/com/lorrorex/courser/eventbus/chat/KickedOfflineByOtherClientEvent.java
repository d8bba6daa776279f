/*
 * Event posted when this client is kicked offline by another client; it carries no data.
 */
package com.lorrorex.courser.eventbus.chat;

import com.lorrorex.base.event.BaseEvent;

public class KickedOfflineByOtherClientEvent extends BaseEvent{

    public KickedOfflineByOtherClientEvent(){

    }
}
