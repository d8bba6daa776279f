/*
 * Reports a change in the course header's state as a single boolean, which build writes into the
 * inherited eventState field; no key is set.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 *@description :课程头部状态变化事件
 */
public class CourseHeaderChangeEvent extends BaseEvent {
    public static CourseHeaderChangeEvent build(boolean eventState){
        CourseHeaderChangeEvent event = new CourseHeaderChangeEvent();
        event.eventState = eventState;
        return event;
    }
}
