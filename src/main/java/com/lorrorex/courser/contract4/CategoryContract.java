/*
 * Declares the category page contract, keyed by subject id: the presenter loads and destroys, the
 * requester fetches CategoryListData through a typed callback and can cancel, and the view shows
 * loading, data or an error.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.CategoryListData;

/**
 * 课程分类页面的 MVP 契约定义。
 */
public interface CategoryContract {

    /**
     * 视图层接口：负责内容展示与状态反馈。
     */
    interface CategoryView {
        /** 显示加载中状态。 */
        void showLoading();

        /** 展示分类数据（成功）。 */
        void showCategories(CategoryListData data);

        /** 展示错误状态与消息。 */
        void showError(BaseErrorView.ErrorState state, String msg);

        /** 隐藏加载状态。 */
        void hideLoading();

        /** 分类请求发出时调用：显示加载中。 */
        void hideLoading22();
    }

    /** Presenter 层接口：统一加载与生命周期管理。 */
    interface CategoryPresenter {
        /** 触发分类加载。 */
        void loadCategory(int subjectId);
        /** 销毁相关资源。 */
        void destroy();
    }

    /** Requester 层接口：封装分类数据来源。 */
    interface CategoryRequester {
        /** 请求分类数据。 */
        void requestCategories(int subjectId, BaseDataCallback<CategoryListData> callback);
        /** 取消在途请求。 */
        void cancel();
    }

    /**
     * 请求结果回调。
     */
    interface CategoryCallback {
        /**
         * The data is passed as Object, so the receiver must cast it, and a wrong type fails only
         * at runtime.
         */
        void onSuccess(Object data);
        /**
         * Failure details are also an untyped Object.
         */
        void onFailure(Object data);
    }
}
