/*
 * Declares view and presenter roles for a teacher's courses, with separate calls for the first
 * load and for further pages. loadMoreCourses takes only a teacher id, so the presenter has to
 * keep the page position itself.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.teacher.NewTeacherCourseData;

public interface TeacherCourseContract {

    interface TeacherCourseView extends BaseView2 {

        void showCourses(NewTeacherCourseData courseData);

        void showMoreCourses(NewTeacherCourseData courseData);
    }

    interface TeacherCoursePresenter extends BasePresenter {

        void loadCourses(long teacherId);

        void loadMoreCourses(long teacherId);

    }
}
