/*
 * Subclass of BaseDataV2 typed with one StudentCourseTableBean, which pairs a scheduleDate string
 * with a list of LiveLessonBean from this package.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class StudentCourseTableResult extends BaseDataV2<StudentCourseTableResult.StudentCourseTableBean> {

    public static class StudentCourseTableBean {
        public String scheduleDate;
        public List<LiveLessonBean> liveLessons;
    }
}
