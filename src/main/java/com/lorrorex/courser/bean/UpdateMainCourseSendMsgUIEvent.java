package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Tells the course screen the visibility of the big play button (a View visibility constant).
 */
public class UpdateMainCourseSendMsgUIEvent extends BaseEvent {
    public int bigPlayVisible;

    public static UpdateMainCourseSendMsgUIEvent build(int bigPlayVisible) {
        UpdateMainCourseSendMsgUIEvent event = new UpdateMainCourseSendMsgUIEvent();
        event.bigPlayVisible = bigPlayVisible;
        return event;
    }
}
