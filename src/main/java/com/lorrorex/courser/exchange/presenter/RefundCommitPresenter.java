/*
 * Submits a refund request through a RefundCommitApi model and reports the outcome to a view. A
 * fresh reply with rpco 200 goes to showRefundCommit. Cached, failed and null replies all go to
 * showRefundCommitted. The view is held strongly and onDestroy releases nothing.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;
import com.lorrorex.courser.contract6.RefundContract;
import com.lorrorex.courser.api.RefundCommitApi;

public class RefundCommitPresenter implements RefundContract.RefundPresenter {

    RefundContract.RefundView view;
    RefundContract.RefundModel model;


    public RefundCommitPresenter(RefundContract.RefundView view) {
        this.view = view;
        model = new RefundCommitApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestRefund(long orderId, long itemId, String lastWords) {

        // Order id, item id and message are forwarded unchanged to the model.
        model.commitRefund(orderId, itemId, lastWords, new ResultCallback2<RefundCommitData>() {
            @Override
            public void onCacheSuccess(RefundCommitData result) {
                view.showRefundCommitted(result);
            }

            @Override
            public void onSuccess(RefundCommitData result) {
                // The null branch still forwards the null result, so showRefundCommitted must
                // handle a null argument.
                if (result != null) {
                    if (result.rpco == 200) {
                        view.showRefundCommit(result);
                    } else {
                        view.showRefundCommitted(result);
                    }
                } else {
                    view.showRefundCommitted(result);
                }
            }
        });


    }
}
