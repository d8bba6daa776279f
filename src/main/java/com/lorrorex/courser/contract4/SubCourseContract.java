package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.SubCourseGoods;

import java.util.List;

/**
 * 次级课程展示页的 MVP 契约定义。
 */
public interface SubCourseContract {

    /** 视图层接口：展示次级课程列表与提示。 */
    interface SubCourseView extends BaseView2 {
        /** 隐藏加载状态。 */
        void hideLoading();
        /** 展示次级课程列表。 */
        void showGoods(List<GoodsInformation> data);
        /** 提示信息。 */
        void showMessage(String message);
        /** The last page is loaded: no more to load. */
        void hideLoading17();
    }

    /** Presenter 层接口：管理 Tab 切换与刷新。 */
    interface SubCoursePresenter extends BasePresenter {
        /** 选择 Tab。 */
        void selectTab(int tab);
        /** 刷新列表。 */
        void refresh();
    }

    /** Requester 层接口：封装次级课程数据源。 */
    interface SubCourseRequester extends BaseModel {
        /**
         * 请求次级课程数据。
         */
        void requestSubCourses(int pageNo, String filter, int tab, int type, int sort, int pageSize, ResultCallback2<SubCourseGoods> callback);
    }
}
