package com.lorrorex.courser.eventbus.user;

public class WXSubscribeEvent {
    private String openId;
    private String scene;

    public String getOpenId() {
        return openId;
    }

    public String getScene() {
        return scene;
    }
}
