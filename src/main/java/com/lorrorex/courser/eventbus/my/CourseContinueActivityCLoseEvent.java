package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when the continue-course page closes.
 */
public class CourseContinueActivityCLoseEvent extends BaseEvent {

    public static CourseContinueActivityCLoseEvent build() {
        return new CourseContinueActivityCLoseEvent();
    }
}
