/*
 * Shows a live course schedule at two levels: the model loads the overall live list and, for a
 * schedule string, the courses at that time. Both loads answer through an untyped ResultCallback2.
 * The view renders a LiveSchedule or a LiveTimeCourse.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourse;

public interface LiveScheduleContract {
    /**
     * Besides the LiveTimeCourse, showTimeCourse carries course and lesson ids as strings, two int
     * positions and an exam year. This contract leaves their meaning to the implementation.
     */
    interface LiveScheduleView extends BaseView2 {
        /**
         * 展示课程时间表
         *
         * @param data
         */
        void showTimeCourse(LiveTimeCourse data, String courseId, int position, int index, String lessonId, int examYear);

        void showSchedule(LiveSchedule data);
    }

    interface LiveScheduleModel extends BaseModel {
        /**
         * 加载课程
         */
        void loadLiveList(ResultCallback2 callback);

        /**
         * 加载具体时间的课程列表
         *
         * @param schedule
         */
        void loadSchedule(String schedule, ResultCallback2 callback);
    }

    /**
     * loadTimeCourse takes a date string plus suggestId, type, ids and status. Only the date has a
     * counterpart in loadSchedule on the model, so the presenter decides how the rest are used.
     */
    interface LiveSchedulePresenter extends BasePresenter {
        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载具体时间的课程列表
         *
         * @param liveCourseDate
         */
        void loadTimeCourse(String liveCourseDate, int suggestId, int type, String ids, int status);
    }
}
