/*
 * Marker event posted by forceLogout after local login state is cleared.
 */
package com.lorrorex.base.event;

/**
 * 注销
 */
public class LogoutEvent extends BaseEvent {
    /**
     * 创建事件对象
     */
    public static LogoutEvent create() {
        return new LogoutEvent();
    }
}
