/*
 * Carries a teacher id and a follow flag as an event; build fills both public fields on a new
 * instance in a single call.
 */
package com.lorrorex.courser.eventbus.teacher;

import com.lorrorex.base.event.BaseEvent;

/**
 * 描述 关注老师
 */

public class FollowTeacherEvent extends BaseEvent {
    public int teacherID;//老师id
    public boolean followState;//关注状态

    public FollowTeacherEvent() {
    }

    public static FollowTeacherEvent build(int teacherID, boolean followState) {
        FollowTeacherEvent event = new FollowTeacherEvent();
        event.teacherID = teacherID;
        event.followState = followState;
        return event;
    }

}
