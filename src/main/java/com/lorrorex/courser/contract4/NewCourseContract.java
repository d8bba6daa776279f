package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.NewCourseBean;
import com.lorrorex.courser.bean.main.NewCourseListData;

import java.util.List;

/**
 * 新课程列表的 MVP 契约定义。
 */
public interface NewCourseContract {

    /** 视图层接口：展示新课程列表、空态与错误提示。 */
    interface NewCourseView extends BaseView2 {
        /** 展示课程列表（成功）。 */
        void showCourses(List<NewCourseBean> data);
        /** 展示空状态（无数据）。 */
        void showEmpty();
        /** 展示错误提示信息（失败）。 */
        void showMessage(String message);
        /** 隐藏加载状态。 */
        void hideLoading();
    }

    /** Presenter 层接口：加载与刷新课程列表。 */
    interface NewCoursePresenter extends BasePresenter {
        /** 选择 Tab 后重载。 */
        void selectTab(int tab);
        /** 加载更多。 */
        void loadMore();
    }

    /** Requester 层接口：封装新课程的数据源访问。 */
    interface NewCourseRequester extends BaseModel  {

        /**
         * 请求新课程数据。
         */

        void requestCourses(int type, int page, ResultCallback2<NewCourseListData> callback);
    }
}
