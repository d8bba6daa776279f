/*
 * Event carrying a key and a list of school entries, both assigned by build.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.my.UserSchoolBean;

import java.util.List;

public class LoadSchoolEvent extends BaseEvent {
    public List<UserSchoolBean.SchoolInfo> schools;

    public static LoadSchoolEvent build(String eventKey, List<UserSchoolBean.SchoolInfo> schools) {
        LoadSchoolEvent event = new LoadSchoolEvent();
        event.eventKey = eventKey;
        // The list reference is shared with the caller, so later changes to it show through the
        // event.
        event.schools = schools;
        return event;
    }

}
