/*
 * Asks whether an order can continue for a given product SKU, course and student. The view then
 * shows either the returned CourseContinueOrderBean.DataBean or an error message string.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;

/**
 * The presenter method takes no callback, so the view's two methods are the declared way the
 * outcome comes back.
 */
public interface ContinueOrderContract {

    /**
     * 这里进行请求
     */
    interface ContinueOrderPresenter extends BasePresenter {

        /**
         * 请求是否继续开始
         *
         * @param productSkuId
         * @param courseId
         */
        void requestContinueOrder(long productSkuId, long courseId, long studentId);
    }


    /**
     * 请求是否开启继续
     */
    interface ContinueOrderView extends BaseView2 {
        /**
         * 显示继续
         *
         * @param data
         */
        void showContinueOrder(CourseContinueOrderBean.DataBean data);


        /**
         * 显示请求错误
         * @param message
         */
        void showContinueOrderError(String message);
    }
}
