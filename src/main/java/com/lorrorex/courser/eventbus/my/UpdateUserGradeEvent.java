/*
 * Grade event whose factory normalises the grade and writes it to session state before returning.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.session.SessionState;

/**
 * <li>描述: 成长年级切换
 */
public class UpdateUserGradeEvent extends BaseEvent {

    public int myGrade = 3;

    public static UpdateUserGradeEvent build(int grade) {
        UpdateUserGradeEvent event = new UpdateUserGradeEvent();
        // A grade of 0 is replaced by 3, so build(0) yields myGrade 3 and session type "3"; other
        // values, negatives included, pass through.
        event.myGrade = grade == 0 ? 3 : grade;
        SessionState.getInstance().setType(String.valueOf(event.myGrade));
        AppUtils.getRequestHeaders();
        return event;
    }
}
