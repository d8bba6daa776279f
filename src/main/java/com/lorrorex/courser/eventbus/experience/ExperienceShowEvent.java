/*
 * Key-only event built the same way: build creates a new instance and stores the given key in the
 * inherited eventKey field.
 */
package com.lorrorex.courser.eventbus.experience;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 檢查是否显示立即领取的
 */
public class ExperienceShowEvent extends BaseEvent {
    public static ExperienceShowEvent build(String eventKey) {
        ExperienceShowEvent event = new ExperienceShowEvent();
        event.eventKey = eventKey;
        return event;
    }

}
