/*
 * Asks a RefundEnterApi model whether refunds may be entered and switches the view's refund
 * control accordingly. The view is held through a WeakReference, so a view that has been collected
 * is skipped rather than updated. onDestroy releases the model.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.OrderRefundEnterData;
import com.lorrorex.courser.contract6.OrderContract;
import com.lorrorex.courser.api.RefundEnterApi;

import java.lang.ref.WeakReference;

public class RefundEnterPresenter implements OrderContract.RefundResultView {
    /**
     * Weak so the presenter does not keep the view reachable; every use checks get() for null
     * first.
     */
    private WeakReference<OrderContract.RefundStateView> viewRef;
    private OrderContract.RefundModel model;

    public RefundEnterPresenter(OrderContract.RefundStateView view) {
        viewRef = new WeakReference<OrderContract.RefundStateView>(view);
        model = new RefundEnterApi();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            // release is called but the field is kept, so a later onRefundComplete still calls
            // loadRefundData on this same model.
            model.release();
        }
    }

    @Override
    public void onRefundComplete() {
        if (model != null) {
            model.loadRefundData(new ResultCallback2<OrderRefundEnterData>() {
                @Override
                public void onCacheSuccess(OrderRefundEnterData result) {
                    if (viewRef.get() != null) {
                        // A cached reply disables refunds instead of applying the cached value.
                        viewRef.get().setRefundEnabled(false);
                    }
                }

                @Override
                public void onSuccess(OrderRefundEnterData result) {
                    if (viewRef.get() == null || result == null) {
                        return;
                    }
                    // A failed reply leaves the view unchanged. Only success passes rpbd through
                    // as the enabled state.
                    if (result.isSuccess()) {
                        viewRef.get().setRefundEnabled(result.getRpbd());
                    }
                }
            });
        }
    }
}
