/*
 * Data-free event; build only returns a new instance, so the event's type is its entire message.
 */
package com.lorrorex.courser.eventbus.user;

import com.lorrorex.base.event.BaseEvent;

/**
 * 描述 强制注册成功
 */

public class RegisterSuccessForceEvent extends BaseEvent {

    public RegisterSuccessForceEvent() {
    }

    public static RegisterSuccessForceEvent build() {
        RegisterSuccessForceEvent event = new RegisterSuccessForceEvent();
        return event;
    }

}
