/*
 * Key-only event; build creates a new instance and stores the given key in the inherited eventKey
 * field.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 点评老师完成
 */
public class TeacherReviewSuccessEvent extends BaseEvent {

    public static TeacherReviewSuccessEvent build(String eventKey) {
        TeacherReviewSuccessEvent event = new TeacherReviewSuccessEvent();
        event.eventKey = eventKey;
        return event;
    }
}
