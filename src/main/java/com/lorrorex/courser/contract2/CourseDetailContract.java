/*
 * Drives a course detail page with a lesson outline. The model loads a CourseDetailResponse by
 * course id, and the view receives card and outline beans nested in that response type, along with
 * a LessonCategory string and a TreeNode list for the outline tree. The view has separate hooks
 * for page-level loading, empty and error states and for a loading dialog, plus onRefreshDone to
 * end a refresh. The presenter exposes the course id, titles and cover, and answers whether a
 * lesson can be played.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.courser.studycenter.bean.TreeNode;

import java.util.List;

/**
 * 课程详情
 */
public interface CourseDetailContract {
    interface CourseDetailView extends BaseView2 {
        /**
         * 显示课程详情
         *
         * @param card    课程卡片信息
         * @param outline 课程大纲信息
         * @param type    课程类型
         */
        void showCourse(CourseDetailResponse.CourseCardBean card, CourseDetailResponse.CourseOutlineBean outline, @LessonCategory String type);

        /**
         * 显示课程大纲
         *
         * @param data
         */
        void showOutline(List<TreeNode> data);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏空页面
         */
        void hideEmptyView();

        /**
         * 显示错误页面
         */
        void showErrorView();

        /**
         * 隐藏错误页面
         */
        void hideErrorView3();

        /**
         * 刷新完成
         */
        void onRefreshDone();

        /**
         * 显示加载弹框
         */
        void showLoadingView();

        /**
         * 隐藏加载弹框
         */
        void hideLoadingView();

        /**
         * 展示Toast
         *
         * @param msg
         * @param type
         */
        void showToast(String msg, ToastManager.TOAST_TYPE type);
    }

    interface CourseDetailModel extends BaseModel {
        /**
         * Takes the course id as a long and delivers the whole CourseDetailResponse. The card and
         * outline beans the view shows are nested types of that response.
         */
        void loadCourseDetail(long id, ResultCallback2<CourseDetailResponse> callback);

        /**
         * 释放所有网络请求资源
         */
        void release();
    }

    /**
     * onLessonSelected takes only a lesson id. isLessonPlayable also needs the course id, so a
     * lesson id alone is not enough for that check.
     */
    interface CourseDetailPresenter extends BasePresenter {
        /**
         * 获取课程ID
         *
         * @return
         */
        long getCourseId();

        /**
         * 获取课程标题
         *
         * @return
         */
        String getTitle();

        /**
         * 获取课程封面
         *
         * @return
         */
        String getCoverUrl();

        /**
         * 获取课程副标题
         *
         * @return
         */
        String getSubtitle();

        /**
         * 获取课时标题
         *
         * @return
         */
        String getLessonTitle();

        /**
         * 刷新
         */
        void refresh();

        /**
         * 选择一个课时
         *
         * @param lessonId
         */
        void onLessonSelected(long lessonId);

        /**
         * 判读课时是否可用
         *
         * @param courseId
         * @param lessonId
         * @return
         */
        boolean isLessonPlayable(long courseId, long lessonId);
    }
}
