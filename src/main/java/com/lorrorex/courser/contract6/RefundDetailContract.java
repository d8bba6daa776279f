/*
 * Declares the refund-detail MVP interfaces: the presenter and the model both take one long id,
 * and the model returns RefundDetailData through ResultCallback2.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundDetailData;

/**
 * 退款详情契约类
 */
public interface RefundDetailContract {

    /**
     * 退款详情界面功能接口
     */
    interface RefundDetailView extends BaseView2<RefundDetailPresenter> {
        void showRefundDetail(RefundDetailData refundDetail);

        /**
         * Takes an untyped Object, so any error payload can be passed.
         */
        void showError(Object data);
    }

    /**
     * 退款详情界面逻辑处理接口
     */
    interface RefundDetailPresenter extends BasePresenter {
        void requestRefundDetail(long id);
    }

    /**
     * 退款详情界面请求数据接口
     */
    interface RefundDetailModel extends BaseModel {
        void loadRefundDetail(long id, ResultCallback2<RefundDetailData> callback);
    }
}
