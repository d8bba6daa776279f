/*
 * Declares the refund request flow. The presenter takes item count, cart id, order id, product id
 * and reason, and the model sends those same values and returns a RefundCommitData through a
 * ResultCallback2. RefundCommitRepository implements the model.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;

public interface RefundCommitContract {

    interface RefundCommitView extends BaseView2<RefundCommitPresenter> {
        void showCommitSuccess(RefundCommitData data);
        void onCommitResult(RefundCommitData data);
    }

    interface RefundCommitPresenter extends BasePresenter {
        void submitRefund(int count, long cartId, long orderId, long productId, String reason);
    }

    interface RefundCommitModel extends BaseModel {
        void commitRefund(int count, long cartId, long orderId, long productId, String reason,
                          ResultCallback2<RefundCommitData> subscriber);
    }
}
