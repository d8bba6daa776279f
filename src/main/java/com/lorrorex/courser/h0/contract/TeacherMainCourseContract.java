/*
 * Declares roles for a teacher's main courses, sharing TeachrtMainCourseData with the course list
 * contract. The presenter loads a numbered page or a detail by teacher id, and the model fetches a
 * page into an untyped ResultCallback2. The view shows the data, the loading state or an error
 * object.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;

public interface TeacherMainCourseContract {

    interface TeacherMainCourseView extends BaseView2 {
        void showMainCourses(TeachrtMainCourseData courseData);

        void showLoading();

        void hideLoading();

        void showError(Object error);
    }

    interface TeacherMainCoursePresenter extends BasePresenter {
        void loadCoursePage(long teacherId, int page);

        void loadDetail(long teacherId);
    }

    interface TeacherMainCourseModel extends BaseModel {
        void loadMainCourses(long teacherId, int page, ResultCallback2 callback);
    }
}
