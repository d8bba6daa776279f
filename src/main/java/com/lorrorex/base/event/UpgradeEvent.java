/*
 * Marker event the callbacks post when a response flags a forced upgrade.
 */
package com.lorrorex.base.event;

/**
 * 强更事件
 */
public class UpgradeEvent extends BaseEvent {
    /**
     * 创建事件对象
     */
    public static UpgradeEvent create() {
        return new UpgradeEvent();
    }
}
