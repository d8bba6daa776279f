/*
 * Carries an eventKey and a DanmuType of LEFT, TOP or CLOSE, both set by build; the public KEY
 * constant offers a fixed string that senders can pass as the key.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class ShowDanMuIconEvent extends BaseEvent {
    public static final String KEY = "ShowDanMuIconEvent";

    public DanmuType danmuType;

    public static ShowDanMuIconEvent build(String eventKey, DanmuType danmuType) {
        ShowDanMuIconEvent event = new ShowDanMuIconEvent();
        event.eventKey = eventKey;
        event.danmuType = danmuType;
        return event;
    }

    public static enum DanmuType{
        LEFT, TOP, CLOSE
    }
}
