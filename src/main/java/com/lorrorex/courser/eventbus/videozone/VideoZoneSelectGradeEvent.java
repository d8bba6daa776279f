/*
 * Event carrying one grade number; build stores the given int unchecked, so zero or negative
 * values pass straight through.
 */
package com.lorrorex.courser.eventbus.videozone;

import com.lorrorex.base.event.BaseEvent;

public class VideoZoneSelectGradeEvent extends BaseEvent {

    public int grade;

    public VideoZoneSelectGradeEvent() {
    }

    public static VideoZoneSelectGradeEvent build(int grade) {
        VideoZoneSelectGradeEvent event = new VideoZoneSelectGradeEvent();
        event.grade = grade;
        return event;
    }

}
