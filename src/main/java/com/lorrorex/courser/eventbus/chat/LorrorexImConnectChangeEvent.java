package com.lorrorex.courser.eventbus.chat;

import com.lorrorex.base.event.BaseEvent;

/**
 * The IM connection status changed; code is the status reported by the IM client (0 connected).
 */
public class LorrorexImConnectChangeEvent extends BaseEvent {
    private int code;

    public static LorrorexImConnectChangeEvent build(int code) {
        LorrorexImConnectChangeEvent event = new LorrorexImConnectChangeEvent();
        event.code = code;
        return event;
    }

    public int getCode() {
        return code;
    }
}
