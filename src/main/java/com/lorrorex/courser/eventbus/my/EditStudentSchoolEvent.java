/*
 * Data-free signal event; build simply returns a new instance.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

public class EditStudentSchoolEvent extends BaseEvent{
    public static EditStudentSchoolEvent build() {
        return new EditStudentSchoolEvent();
    }
}
