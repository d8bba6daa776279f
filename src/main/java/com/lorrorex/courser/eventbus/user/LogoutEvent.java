/*
 * Data-free event; build and the empty constructor both give an instance with default inherited
 * key and state.
 */
package com.lorrorex.courser.eventbus.user;

import com.lorrorex.courser.eventbus.base.BaseEvent;

/**
 * 登出事件
 */
public class LogoutEvent extends BaseEvent {
    public LogoutEvent() {
    }

    public static LogoutEvent build() {
        LogoutEvent logoutEvent = new LogoutEvent();
        return logoutEvent;
    }
}
