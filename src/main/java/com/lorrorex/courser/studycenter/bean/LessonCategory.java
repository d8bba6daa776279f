package com.lorrorex.courser.studycenter.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lesson category strings sent by the server ("lessonCategory"): a regular lesson, a
 * head-teacher lesson or a lure (trial) lesson.
 */
@Retention(RetentionPolicy.CLASS)
public @interface LessonCategory {
    String NORMAL = "normal";
    String HEAD_TEACHER = "head_teacher";
    String LURE = "lure";
}
