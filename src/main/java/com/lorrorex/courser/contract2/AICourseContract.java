/*
 * Ties together the three roles of an AI course page: a view for one course detail and its
 * loading, error and toast states, a model that fetches that detail, posts feedback and can cancel
 * its requests, and a presenter that the view drives. The model reports each request through a
 * BaseDataV2Callback, so results arrive later and the presenter picks the view method to call.
 * cancel is declared on the model for dropping requests that are still pending.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleDetailResponse;

import java.util.List;

/**
 * AI 课程
 */
public interface AICourseContract {
    /** 视图 */
    interface AICourseView extends BaseView2 {
        /**
         * 展示课程数据
         *
         * @param data
         */
        void showDetail(AICourseSingleDetailResponse.AICourseSingleDetailBean data);

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 显示错误
         *
         * @param msgId
         */
        void showError(String msgId);

        /**
         * 展示提示语
         *
         * @param msg
         * @param toastType
         */
        void showToast(String msg, ToastManager.TOAST_TYPE toastType);
    }

    /** 网络 */
    interface AICourseModel extends BaseModel {
        /**
         * 根据课程ID加载课程信息
         *
         * @param courseId     课程ID
         * @param lessonId     课时ID
         * @param userId       用户ID
         * @param callback
         */
        void loadDetail(long courseId, long lessonId, long userId, BaseDataV2Callback<AICourseSingleDetailResponse> callback);
        /**
         * Sends a remark for one course and lesson. The callback payload is a BaseDataV2 wrapping
         * a Boolean, not a response bean.
         */
        void submitFeedback(long courseId, long lessonId, String remark,BaseDataV2Callback<BaseDataV2<Boolean>> callback);
        /**
         * 取消网络请求
         */
        void cancel();
    }

    interface AICoursePresenter extends BasePresenter {
        /**
         * Takes three long ids by position, in the order id, courseId, userId. The types cannot
         * catch a swap, so callers must keep that order.
         */
        void loadCourse(long id, long courseId, long userId);

        /**
         * Carries free-text content with the course and lesson ids. submitFeedback on the model
         * takes the same three values.
         */
        void reportPlayback(long courseId, long lessonId, String content);

        /**
         * Returns a List of PublicClassInfo.TeacherInfo for a List of studycenter Teacher,
         * converting between the two bean types. Null or empty input is not ruled on by this
         * declaration.
         */
        List<PublicClassInfo.TeacherInfo> convertTeachers(List<Teacher> teachers);

        /* 获取当前页面的sourceId */
        String getSourceId();
    }
}
