package com.lorrorex.courser.contract4;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.main.PublicClassInfo;

import java.util.List;

/**
 * 公开课列表页的 MVP 契约定义。
 */
public interface PublicClassContract {
    /** 视图层接口：展示公开课列表与加载状态。 */
    interface PublicClassView extends BaseView2 {
        /** 隐藏加载状态。 */
        void hideLoading();
        /** 展示公开课列表（成功）。 */
        void showClasses(List<PublicClassInfo> classes, boolean append, boolean hasMore);
        /** 显示加载状态。 */
        void showLoading();
    }

    /** Presenter 层接口。 */
    interface PublicClassPresenter extends BasePresenter {
        /** 设置刷新加载中状态。 */
        void setRefreshing(boolean refreshing);
    }


}
