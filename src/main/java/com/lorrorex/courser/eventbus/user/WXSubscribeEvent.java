package com.lorrorex.courser.eventbus.user;

import com.lorrorex.base.event.BaseEvent;

/**
 * The user answered a WeChat subscribe-message request; carries the openId and the scene.
 */
public class WXSubscribeEvent extends BaseEvent {
    private final String openId;
    private final int scene;

    public WXSubscribeEvent(String openId, int scene) {
        this.openId = openId;
        this.scene = scene;
    }

    public String getOpenId() {
        return openId;
    }

    public int getScene() {
        return scene;
    }
}
