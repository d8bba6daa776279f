package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when the study statistics or credit page closes, so the mine page refreshes.
 */
public class StudyStatisticsAndCreditActivityCloseEvent extends BaseEvent {

    public static StudyStatisticsAndCreditActivityCloseEvent build() {
        return new StudyStatisticsAndCreditActivityCloseEvent();
    }
}
