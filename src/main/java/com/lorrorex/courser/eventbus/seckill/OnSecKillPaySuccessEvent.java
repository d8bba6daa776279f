/*
 * Reports a flash-sale purchase result and carries only the key that build stores in the inherited
 * eventKey field.
 */
package com.lorrorex.courser.eventbus.seckill;

import com.lorrorex.base.event.BaseEvent;

/**
 * 秒杀购买结果事件
 */

public class OnSecKillPaySuccessEvent extends BaseEvent{

    public static OnSecKillPaySuccessEvent build(String eventKey) {
        OnSecKillPaySuccessEvent event = new OnSecKillPaySuccessEvent();
        event.eventKey = eventKey;
        return event;
    }
}
