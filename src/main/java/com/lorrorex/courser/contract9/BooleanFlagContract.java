/*
 * Pairs a presenter whose argument-free requestFlag starts a fetch with a view that receives the
 * resulting CommonBooleanIntegerBean through showFlag, as the only display method declared.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;

/**
 * 进行对应的请求
 */
public interface BooleanFlagContract {


    /**
     * 主要进行对应的请求
     */
    interface BooleanFlagPresenter extends BasePresenter {
        void requestFlag();
    }

    /**
     * 请求正确后展示对应的数据
     */
    interface BooleanFlagView extends BaseView2 {
        /**
         * 显示对应的数据
         *
         * @param data
         */
        void showFlag(CommonBooleanIntegerBean data);
    }
}
