/*
 * Event with no fields; build just returns a new instance, so only its type carries meaning.
 */
package com.lorrorex.courser.eventbus.user;

import com.lorrorex.base.event.BaseEvent;

/**
 * 描述 注册成功
 */

public class RegisterSuccessEvent extends BaseEvent {

    public RegisterSuccessEvent() {
    }

    public static RegisterSuccessEvent build() {
        RegisterSuccessEvent event = new RegisterSuccessEvent();
        return event;
    }

}
