package com.lorrorex.courser.contract4;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.RapidIncreaseScoreData;

/**
 * 快速提分页面的 MVP（Model-View-Presenter）契约定义。
 */
public interface RapidIncreaseContract {

    /**
     * 视图层接口：负责 UI 展示与交互反馈。
     */
    interface RapidIncreaseView extends BaseView {
        /** 显示加载中状态。 */
        void showLoading();

        /** 根据 ErrorState 渲染并提示错误信息。 */
        void showError(BaseErrorView.ErrorState errorState, String message);

        /**
         * 展示快速提分得分数据。
         */
        void showScore(RapidIncreaseScoreData.Rpbd data);

        /** 隐藏加载状态。 */
        void hideLoading();

        /** Nothing to show: the no-data state. */
        void showNoData();

        /** The last page is loaded. */
        void showNoMoreData();
    }

    /**
     * Presenter 层接口。
     */
    interface RapidIncreasePresenter extends BasePresenter {
        /**
         * 加载得分数据。
         */
        void loadScore(int page);

        /**
         * 刷新得分数据。
         */
        void refreshScore(int index);
    }

    /**
     * Requester 层接口：封装网络请求与结果回调。
     */
    interface RapidIncreaseRequester {
        /**
         * 请求快速提分数据。
         *
         * @param callback 请求回调，用于返回成功/失败结果
         */
        void requestScore(int type, int page, RapidIncreaseCallback callback);
    }

    /**
     * 内部回调接口，描述请求成功与失败的统一出口。
     */
    interface RapidIncreaseCallback {
        /**
         * data is untyped. The presenter must cast it to what showScore takes,
         * RapidIncreaseScoreData.Rpbd, and a mismatch fails only at runtime.
         */
        void onSuccess(Object data);
        /**
         * Also untyped. showError needs an ErrorState and a message, so both must be derived from
         * this object.
         */
        void onFailure(Object data);
    }
}
