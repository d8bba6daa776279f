package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.model.contact.Course;

/**
 * Carries a freshly loaded course so comment views can refresh; keyed by the video id.
 */
public class UpdateCommentEvent extends BaseEvent {
    public Course course;

    public static UpdateCommentEvent build(Course course) {
        UpdateCommentEvent event = new UpdateCommentEvent();
        event.course = course;
        if (course != null) {
            event.eventKey = String.valueOf(course.video_id);
        }
        return event;
    }
}
