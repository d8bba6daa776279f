package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.SystematicExplanationData;

/**
 * 系统讲解页的 MVP 契约定义。
 */
public interface SystematicExplanationContract {

    /** 展示系统讲解页面的视图契约：展示数据、错误状态与加载过程。 */
    interface SystematicExplanationView extends BaseView {
        /** 展示加载状态。 */
        void showLoading();
        /** 展示系统讲解数据（成功回调）。 */
        void showExplanation(SystematicExplanationData.Rpbd data);
        /** 展示错误状态。 */
        void showError(BaseErrorView.ErrorState errorState, String errorMsg);
        /** 隐藏加载状态。 */
        void hideLoading();

        /** No further page: the load-more footer shows the end of the list. */
        void showNoMoreExplanation();

        /** The subject has no items: the empty state is shown. */
        void showEmptyExplanation();
    }

    /** 页面交互接口：负责分页选择与加载控制。 */
    interface SystematicPresenter {
        /**
         * Both methods take a page number. The contract does not fix which of them issues
         * requestExplanation.
         */
        void selectPage(int page);
        /**
         * Results return as untyped Object through SystematicCallback, so they must be cast to
         * SystematicExplanationData.Rpbd before calling showExplanation.
         */
        void loadPage(int page);
    }

    /** 数据请求接口：返回标准回调。 */
    interface SystematicRequester {
        /**
         * 请求系统讲解数据
         */
        void requestExplanation(int type, int page, SystematicCallback callback);
    }

    /**
     * 面向 Presenter 的回调接口。
     */
    interface SystematicCallback {
        /** 成功回调，数据通过 Object 传递（未类型化）。 */
        void onSuccess(Object data);

        /** 失败回调，数据通过 Object 传递（未类型化）。 */
        void onFailure(Object data);
    }
}
