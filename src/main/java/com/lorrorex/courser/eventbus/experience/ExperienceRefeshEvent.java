/*
 * Event carrying only a key string; each build call makes a new instance and writes the key into
 * the inherited eventKey field.
 */
package com.lorrorex.courser.eventbus.experience;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 視頻播放重新检查权限的
 */
public class ExperienceRefeshEvent extends BaseEvent {
    public static ExperienceRefeshEvent build(String eventKey) {
        ExperienceRefeshEvent event = new ExperienceRefeshEvent();
        event.eventKey = eventKey;
        return event;
    }

}
