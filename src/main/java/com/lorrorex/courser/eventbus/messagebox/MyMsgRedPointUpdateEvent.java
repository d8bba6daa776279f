/*
 * Event carrying one boolean that build stores in the public isShow field of a new instance.
 */
package com.lorrorex.courser.eventbus.messagebox;

import com.lorrorex.base.event.BaseEvent;

public class MyMsgRedPointUpdateEvent extends BaseEvent {
    public boolean isShow;

    public static MyMsgRedPointUpdateEvent build(boolean isShow) {
        MyMsgRedPointUpdateEvent event = new MyMsgRedPointUpdateEvent();
        event.isShow = isShow;
        return event;
    }
}
