package com.lorrorex.courser.contract4;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.SubjectLabelData;

/**
 * 学科标签页面的 MVP 契约定义。
 */
public interface SubjectLabelContract {

    /** 视图层接口：展示学科标签列表与状态提示。 */
    interface SubjectLabelView {
        /** 隐藏加载状态。 */
        void hideLoading();
        /** 显示加载状态。 */
        void showLoading();
        /** 展示学科标签数据（成功）。 */
        void showLabels(SubjectLabelData data);
        /** 展示错误提示。 */
        void showError(String message);
    }

    /** Presenter 层：加载指定学科的标签数据。 */
    interface SubjectLabelPresenter {
        /**
         * Passes the String tabId through to requestLabel. There is no teardown method, so a
         * request cannot be cancelled through this contract.
         */
        void loadLabel(String tabId);
    }

    /** Requester 层接口：封装数据获取。
     */
    interface SubjectLabelRequester {
        /**
         * 请求学科标签数据。
         *
         * @param tabId 学科标识
         * @param callback 回调返回标签数据
         */
        void requestLabel(String tabId, ResultCallback2<SubjectLabelData> callback);
    }
}
