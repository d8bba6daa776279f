package com.lorrorex.courser.eventbus.chat;

public class LorrorexImConnectChangeEvent {
    private int code;

    public int getCode() {
        return code;
    }

    // TODO-GEN method build static=True args=['int'] ret=None
}
