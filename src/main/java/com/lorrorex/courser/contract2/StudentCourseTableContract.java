/*
 * Drives a student timetable. The model loads the table for a type string and the week dates for a
 * position and index, both through BaseDataV2Callback. The presenter's loadCourses and changeWeek
 * take the same arguments as those loads. The view shows the date strip, a message, course text,
 * or live lessons with a message, and toggles loading.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.studycenter.LiveLessonBean;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableDateResult;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

import java.util.List;

/**
 * 我的课表
 */
public interface StudentCourseTableContract {
    interface StudentCourseTableView extends BaseView2 {
        /**
         * 开始加载
         */
        void showLoading();

        /**
         * 展示日期
         *
         * @param dates
         */
        void showDates(List<StudentCourseTableDateResult.StudentCourseTableDateBean> dates);

        /**
         * 展示错误消息
         *
         * @param message
         */
        void showMessage(String message);

        /**
         * 显示课表
         *
         * @param message
         */
        void showCourses(String message);

        /**
         * 显示直播课
         *
         * @param data
         * @param message
         */
        void showLiveLessons(List<LiveLessonBean> data, String message);

        /**
         * 隐藏进度
         */
        void hideLoading();
    }

    interface StudentCourseTableModel extends BaseModel {
        /**
         * 加载我的课表
         *
         * @param type
         * @param callback
         */
        void loadTable(String type, BaseDataV2Callback<StudentCourseTableResult> callback);

        /**
         * 加载课表日期
         *
         * @param callback
         */
        void loadDates(int position, int index, BaseDataV2Callback<StudentCourseTableDateResult> callback);

        /**
         * cancel takes no arguments, so one call covers the model as a whole rather than either of
         * its two loads.
         */
        void cancel();
    }

    interface StudentCourseTablePresenter extends BasePresenter {
        void loadCourses(String type);

        /**
         * position and index are passed as two ints, matching loadDates. This interface does not
         * fix their range.
         */
        void changeWeek(int position, int index);
    }
}
