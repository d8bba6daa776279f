/*
 * Contract for the study center course list. The presenter reacts to a course-type tab or a
 * pull-to-refresh, both keyed by a CourseType and an adapter SortType. The model loads a first
 * page or more courses for the same pair through a BaseDataCallback typed to
 * StudyCenterCourseListBean. The view replaces the list with showCourses or extends it with
 * appendCourses, which also takes the sort type, and manages loading, refresh and toast states. It
 * is the only contract here built on BaseDataCallback.
 */
package com.lorrorex.courser.contract2;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.studycenter.adapter.StudyCenterCourseListAdapter;

import java.util.List;

/**
 * 我的课程列表的MVP契约类
 */
public interface StudyCenterCourseListContract {
    interface StudyCenterCourseListView extends BaseView2 {
        /**
         * Exposes the view's Android Context to the presenter, which otherwise sees the view only
         * through this interface.
         */
        Context getContext();

        /**
         * 显示课程列表
         *
         * @param cources 课程列表
         */
        void showCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> cources);

        /**
         * 增加课程列表（用于加载更多）
         *
         * @param cources  课程列表
         * @param sortType 排序方式
         */
        void appendCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> cources, StudyCenterCourseListAdapter.SortType sortType);

        /**
         * 展示加载中状态
         */
        void showLoading();

        /**
         * 隐藏加载中状态
         */
        void hideLoading();

        /**
         * 展示下拉刷新
         *
         * @param refreshing
         */
        void showRefreshing(boolean refreshing);

        /**
         * 展示提示语
         *
         * @param msg
         * @param type
         */
        void showToast(String msg, ToastManager.TOAST_TYPE type);
    }

    /**
     * Both methods pass the sort type along with the course type, so changing either one goes
     * through the same two calls.
     */
    interface StudyCenterCourseListPresenter extends BasePresenter {
        /**
         * 点击了课程类别tab
         *
         * @param type
         */
        void onCourseTypeSelected(StudyCenterCourseListBean.CourseType type, StudyCenterCourseListAdapter.SortType sortType);

        /**
         * 下拉刷新课程
         *
         * @param type
         */
        void refreshCourses(StudyCenterCourseListBean.CourseType type, StudyCenterCourseListAdapter.SortType sortType);
    }

    interface StudyCenterCourseListModel extends BaseModel {
        /**
         * 加载课程列表
         *
         * @param type     课程种类
         * @param sortType 排序方式
         * @param callback 回调
         */
        void loadCourses(StudyCenterCourseListBean.CourseType type, StudyCenterCourseListAdapter.SortType sortType, BaseDataCallback<StudyCenterCourseListBean> callback);

        /**
         * Takes the same type and sort pair as loadCourses. No page argument is passed, so the
         * model has to keep its own paging position between calls.
         */
        void loadMoreCourses(StudyCenterCourseListBean.CourseType type, StudyCenterCourseListAdapter.SortType sortType, BaseDataCallback<StudyCenterCourseListBean> callback);

        /**
         * 取消网络请求
         */
        void cancel();
    }
}
