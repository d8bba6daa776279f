/*
 * Pairs a pass-through request for a course's CommonBean data with a cancel call keyed by the same
 * course id. A separate view learns only success or failure.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;

/**
 * 公用的一些上传通用数据上传协议的
 */
public interface CommonRequestContract {

    /**
     * 对应的Presenter,只是负责中转请求,只要实现好对应的Callback即可
     *
     */
    interface CommonRequestPresenter extends BaseModel {
        /**
         * Returns nothing; the CommonBean reaches the caller only through the callback.
         */
        void requestCommonData(long courseId, ResultCallback2<CommonBean> callback);
    }

    /**
     * 这个接口负责取消数据的上传
     * */
    interface CommonDataPresenter extends BasePresenter {
        void cancelCommonRequest(long courseId);
    }
    /**
     * 这个接口是对应的View,只是实现展示和关闭的相关数据
     *
     */
    interface CommonView extends BaseView2 {
        /**
         * 请求成功
         */
        void showCommonSuccess();

        /**
         * 请求失败
         */
        void showCommonFailure();
    }
}
