package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.WonderfulTopicData;

/**
 * 精彩专题页的 MVP 契约定义。
 */
public interface WonderfulTopicContract {

    /** 显示专题内容的视图接口，专注于内容/状态反馈。 */
    interface WonderfulTopicView extends BaseView {
        /** 展示加载中状态。 */
        void showLoading();
        /** 展示专题内容数据（成功）。 */
        void showTopic(WonderfulTopicData.Rpbd data);
        /** 展示错误状态。 */
        void showError(BaseErrorView.ErrorState errorState, String errorMsg);
        /** 隐藏加载状态。 */
        void hideLoading();

        /** No further page: the load-more footer shows the end of the list. */
        void showNoMoreTopics();

        /** No topics for the filter: the empty state is shown. */
        void showEmptyTopics();
    }

    /** Presenter 层接口。 */
    interface WonderfulPresenter {
        /** 加载专题数据。 */
        void loadPage(int page);
        /**
         * Results come back only through the untyped WonderfulCallback. They must be cast to
         * WonderfulTopicData.Rpbd for showTopic.
         */
        void selectPage(int page);
    }

    /** Requester 层接口：与数据源交互，返回统一回调。 */
    interface WonderfulRequester {
        /** 拉取专题数据。 */
        void requestTopics(int type, int page, WonderfulCallback callback);
    }

    /**
     * Presenter <- Requester 回调接口。
     */
    interface WonderfulCallback {
        /** 成功回调，数据通过 Object 传递（未类型化）。 */
        void onSuccess(Object data);

        /** 失败回调，数据通过 Object 传递（未类型化）。 */
        void onFailure(Object data);
    }
}
