/*
 * Declares the discover page contract: the requester fetches DiscoverData by type and an alter
 * string through ResultCallback2, and the view shows the data or an error state.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.DiscoverData;

/**
 * 课程发现页面的 MVP 契约定义。
 */
public interface DiscoverContract {

    /** 视图层接口：维护发现页的展示与状态反馈。 */
    interface DiscoverView {
        /** 展示发现数据（成功）。 */
        void showDiscover(DiscoverData data);
        /** 展示错误状态。 */
        void showError(BaseErrorView.ErrorState state);
    }

    /** Presenter 层接口。 */
    interface DiscoverPresenter extends BasePresenter {
        /**
         * Declared here alongside whatever BasePresenter provides.
         */
        void detach();
    }

    /** Requester 层接口：封装发现列表请求。 */
    interface DiscoverRequester extends BaseModel {
        /**
         * 请求发现数据。
         */
        void requestDiscover(int type, String alter, ResultCallback2<DiscoverData> callback);
    }
}
