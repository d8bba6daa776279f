/*
 * Loads one refund application's detail through a RefundDetailApi model and hands it to a view.
 * Cached replies are reported through showError with no payload.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundDetailData;
import com.lorrorex.courser.contract6.RefundDetailContract;
import com.lorrorex.courser.api.RefundDetailApi;

public class RefundDetailPresenter implements RefundDetailContract.RefundDetailPresenter {
    RefundDetailContract.RefundDetailView view;
    RefundDetailContract.RefundDetailModel model;

    public RefundDetailPresenter(RefundDetailContract.RefundDetailView view) {
        this.view = view;
        model = new RefundDetailApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestRefundDetail(long applyId) {
        model.loadRefundDetail(applyId, new ResultCallback2<RefundDetailData>() {
            @Override
            public void onCacheSuccess(RefundDetailData result) {

                view.showError(null);
            }

            @Override
            public void onSuccess(RefundDetailData result) {

                // No rpco or null check is made. Every fresh reply, including a null or failed
                // one, goes straight to showRefundDetail, which must interpret it.
                view.showRefundDetail(result);
            }
        });
    }
}
