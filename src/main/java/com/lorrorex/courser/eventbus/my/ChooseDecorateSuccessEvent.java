/*
 * Payload-free signal event; build returns a new instance with no fields assigned.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 换装成功后下载
 */
public class ChooseDecorateSuccessEvent extends BaseEvent {
    public static ChooseDecorateSuccessEvent build() {
        ChooseDecorateSuccessEvent event = new ChooseDecorateSuccessEvent();
        return event;
    }
}
