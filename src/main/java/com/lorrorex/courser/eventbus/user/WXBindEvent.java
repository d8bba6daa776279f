package com.lorrorex.courser.eventbus.user;

public class WXBindEvent {
    private int code;

    public int getCode() {
        return code;
    }
}
