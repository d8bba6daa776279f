/*
 * Splits a boolean/integer status feature into three roles: one fetches a CommonBooleanIntegerBean
 * for a course, one submits a new status, and one displays the bean. The fetch returns void, so
 * its result arrives only through the ResultCallback2, and disposeBooleanRequest is declared to
 * cut that delivery off.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;

/**
 * The fetch role extends BaseModel, while the update and display roles extend BasePresenter and
 * BaseView2, so each role plugs into a different base type.
 */
public interface BooleanIntegerContract {
    /**
     * 对应的Presenter
     */
    interface BooleanIntegerPresenter extends BaseModel {
        /**
         * 获取对应的Integer  Boolean
         *
         * @param courseId
         * @param callback
         */
        void requestBooleanInteger(long  courseId,  ResultCallback2<CommonBooleanIntegerBean> callback);

        /**
         * 关闭对应的请求切断获取
         */
        void disposeBooleanRequest();
    }

    /**
     * 修改对应的数据Boolean
     */
    interface BooleanIntegerAction extends BasePresenter {

        /**
         * 更新对应的状态信息
         *
         * @param status
         */
        void updateBooleanInteger(long status);
    }



    /**
     * 展示Boolean对应的数据
     */
    interface BooleanIntegerView extends BaseView2 {

        /**
         * 显示对应的数据
         * @param data
         */
        void showBooleanInteger(CommonBooleanIntegerBean data );
    }
}
