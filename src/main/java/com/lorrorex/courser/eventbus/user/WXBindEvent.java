package com.lorrorex.courser.eventbus.user;

import com.lorrorex.base.event.BaseEvent;

/**
 * WeChat authorisation finished; carries the auth code to bind or log in with.
 */
public class WXBindEvent extends BaseEvent {
    private final String code;

    public WXBindEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
