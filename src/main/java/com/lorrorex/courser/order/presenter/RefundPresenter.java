/*
 * Submits a refund through a RefundCommitRepository, passing the five arguments through unchanged,
 * and reports the outcome to the view. Only a response with rpco 200 reaches showCommitSuccess.
 */
package com.lorrorex.courser.order.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;
import com.lorrorex.courser.contract.RefundCommitContract;
import com.lorrorex.courser.repository.RefundCommitRepository;

public class RefundPresenter implements RefundCommitContract.RefundCommitPresenter {

    RefundCommitContract.RefundCommitView view;
    RefundCommitContract.RefundCommitModel model;
    public RefundPresenter(RefundCommitContract.RefundCommitView view) {
        this.view = view;
        model = new RefundCommitRepository();
    }

    @Override
    public void submitRefund(int controlRulesFlag, long entityId, long itemId, long cancelNum, String refundReasonType) {
        // onCommitResult is the one failure path. It receives null for a null response, and the
        // bean the callback delivered for a network error or a code other than 200.
        model.commitRefund(controlRulesFlag, entityId, itemId, cancelNum, refundReasonType, new ResultCallback2<RefundCommitData>() {
            @Override
            public void onError(RefundCommitData data) {
                view.onCommitResult(data);
            }

            @Override
            public void onSuccess(RefundCommitData data) {
                // 成功
                if (data != null) {
                    // 成功
                    if (data.rpco == 200){
                        view.showCommitSuccess(data);
                    }else {
                        view.onCommitResult(data);
                    }
                } else {
                    view.onCommitResult(data);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
    }
}
