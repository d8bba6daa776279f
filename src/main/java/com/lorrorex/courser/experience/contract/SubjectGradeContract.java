/*
 * Declares model, view and presenter roles for loading the subject list and the grade list, each
 * selected by a type string. Model requests deliver results through ResultCallback2. The view
 * receives SubjectListData and GradeListData through its two loaded callbacks and text hints
 * through showMessage.
 */
package com.lorrorex.courser.experience.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.GradeListData;
import com.lorrorex.courser.bean.experience.SubjectListData;

/**
 * 科目和年级协议
 *
 */
public interface SubjectGradeContract {

    interface Model extends BaseModel {
        /**
         * 请求科目列表
         *
         * @param type       类型
         * @param rpcallback 回调
         */
        void requestSubjects(String type, ResultCallback2<SubjectListData> rpcallback);

        /**
         * 请求年级列表
         *
         * @param type       类型
         * @param rpcallback 回调
         */
        void requestGrades(String type, ResultCallback2<GradeListData> rpcallback);

    }

    /**
     * Each loaded callback takes the same data type that the matching Model request returns.
     */
    interface View2 extends BaseView2 {
        void showMessage(String hint);

        void onSubjectsLoaded(SubjectListData subjectListData);

        void onGradesLoaded(GradeListData gradeListData);
    }

    interface Presenter extends BasePresenter {

        /**
         * 请求科目列表
         *
         * @param type 类型
         */
        void loadSubjects(String type);

        /**
         * 请求年级列表
         *
         * @param type 类型
         */
        void loadGrades(String type);

    }
}
