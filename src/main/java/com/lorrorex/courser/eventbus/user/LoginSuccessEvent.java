/*
 * Event with no data; build returns a fresh instance, so receivers react to the type alone.
 */
package com.lorrorex.courser.eventbus.user;

import com.lorrorex.base.event.BaseEvent;

/**
 * 描述 登录成功
 */

public class LoginSuccessEvent extends BaseEvent {

    public LoginSuccessEvent() {
    }

    public static LoginSuccessEvent build() {
        LoginSuccessEvent event = new LoginSuccessEvent();
        return event;
    }

}
