package com.lorrorex.courser.studycenter.widget;

/**
 * Told when a lesson row of a course tree is tapped; T is the lesson bean.
 */
public interface LessonSelectListener<T> {

    void onLessonSelected(T lesson);
}
