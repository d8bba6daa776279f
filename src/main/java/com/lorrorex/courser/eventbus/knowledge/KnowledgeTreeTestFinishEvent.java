/*
 * Signal event with no payload; build returns a new instance with no fields set, so subscribers
 * react to its type alone.
 */
package com.lorrorex.courser.eventbus.knowledge;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 知识树做完题目
 */
public class KnowledgeTreeTestFinishEvent extends BaseEvent {
    public static KnowledgeTreeTestFinishEvent build() {
        KnowledgeTreeTestFinishEvent event = new KnowledgeTreeTestFinishEvent();
        return event;
    }
}
