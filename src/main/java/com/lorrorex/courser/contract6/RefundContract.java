/*
 * Declares the refund-request MVP interfaces: the presenter takes an order id, a goosId and a
 * reason, and the model commits the same three values and returns RefundCommitData through
 * ResultCallback2.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;

/**
 * 退款申请契约类
 */
public interface RefundContract {

    /**
     * 退款申请界面功能接口
     */
    interface RefundView extends BaseView2<RefundPresenter> {
        void showRefundCommit(RefundCommitData data);

        /**
         * Receives the same RefundCommitData type as showRefundCommit.
         */
        void showRefundCommitted(RefundCommitData data);
    }

    /**
     * 退款申请界面逻辑处理接口
     */
    interface RefundPresenter extends BasePresenter {
        void requestRefund(long orderId, long goosId, String reason);
    }

    /**
     * 退款申请界面请求数据接口
     */
    interface RefundModel extends BaseModel {
        void commitRefund(long orderId, long goosId, String reason, ResultCallback2<RefundCommitData> callback);
    }
}
