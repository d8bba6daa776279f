/*
 * Event carrying a grade value whose factory also changes session state before returning, so
 * building it has side effects.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.session.SessionState;

/**
 * 切换年级事件
 */

public class ChangeGradeEvent extends BaseEvent {
    /**
     * myGrade 初中高中
     */
    public int myGrade = -1;

    public static ChangeGradeEvent build(int myGrade) {
        ChangeGradeEvent event = new ChangeGradeEvent();
        event.myGrade = myGrade;
        // Runs on every build call, even if the event is never posted; the session type is set as
        // the grade's string form before getRequestHeaders is called.
        SessionState.getInstance().setType(String.valueOf(myGrade));
        AppUtils.getRequestHeaders();
        return event;
    }
}
