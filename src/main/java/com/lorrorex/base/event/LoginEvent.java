/*
 * Marker BaseEvent for a successful login, built fresh by create().
 */
package com.lorrorex.base.event;

/**
 * 登录成功
 */
public class LoginEvent extends BaseEvent {
    /**
     * 创建事件对象
     */
    public static LoginEvent create() {
        return new LoginEvent();
    }
}
