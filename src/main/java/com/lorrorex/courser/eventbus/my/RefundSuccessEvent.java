/*
 * Key-only event; build creates a new instance and puts the given key into the inherited eventKey
 * field.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * 退款成功事件参数, 用来刷新状态
 */

public class RefundSuccessEvent extends BaseEvent {

    public static RefundSuccessEvent build(String eventKey) {
        RefundSuccessEvent event = new RefundSuccessEvent();
        event.eventKey = eventKey;
        return event;
    }
}
