/*
 * Requests tracking for an order through OrderTrackingApi and shows it on a view held by a
 * WeakReference, so the presenter does not keep the view alive. Both callbacks check
 * isViewAttached before each use. onDestroy cancels the model and then clears and drops the
 * reference, after which late callbacks return without effect.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.orderdetail.OrderTrackingBean;
import com.lorrorex.courser.api.OrderTrackingApi;
import com.lorrorex.courser.contract6.OrderTrackingContract;

import java.lang.ref.WeakReference;

public class OrderTrackingPresenter implements OrderTrackingContract.Presenter {
    private WeakReference<OrderTrackingContract.View2> viewRef;
    private OrderTrackingContract.Model model;

    public OrderTrackingPresenter(OrderTrackingContract.View2 view) {
        this.viewRef = new WeakReference<>(view);
        this.model = new OrderTrackingApi();
    }

    private boolean isViewAttached() {
        // False once onDestroy has nulled the reference or the view has been garbage-collected.
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void onDestroy() {
        if (model != null)
            model.cancel();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void requestTracking(String orderId) {
        model.loadOrderTracking(orderId, new ResultCallback2<OrderTrackingBean>() {
            @Override
            public void onSuccess(OrderTrackingBean data) {
                if (!isViewAttached())
                    return;
                if (data != null) {
                    // Only the inner getData() part reaches showTrackingDetail; a null reply is
                    // dropped.
                    viewRef.get().showTrackingDetail(data.getData());
                }
            }

            @Override
            public void onFailure(OrderTrackingBean data) {
                if (isViewAttached())
                    viewRef.get().showTracking(data);
            }
        });
    }
}
