/*
 * Event carrying a key and one selected school entry, both assigned by build.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.my.UserSchoolBean;

public class SelectedSchoolEvent extends BaseEvent{
    public UserSchoolBean.SchoolInfo schoolInfo;
    public static SelectedSchoolEvent build(String eventKey, UserSchoolBean.SchoolInfo schoolInfo) {
        SelectedSchoolEvent event = new SelectedSchoolEvent();
        event.eventKey = eventKey;
        // The entry is stored by reference as passed; null is accepted.
        event.schoolInfo  = schoolInfo;
        return event;
    }
}
