/*
 * Drives the order detail screen through an OrderDetailRepository that the presenter creates
 * itself. Each of the three presenter methods makes one repository call and maps the response onto
 * view methods. cancelOrder sends model.confirmOrder, confirmOrder sends model.loadOrderDetail,
 * and loadOrderDetail sends model.cancelOrder, so a caller must pick a method by the request it
 * triggers. Failures that carry no server message fall back to fixed text.
 */
package com.lorrorex.courser.order.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;
import com.lorrorex.courser.contract.OrderDetailContract;
import com.lorrorex.courser.repository.OrderDetailRepository;

public class OrderDetailPresenter implements OrderDetailContract.OrderDetailPresenter {

    OrderDetailContract.OrderDetailView view;
    OrderDetailContract.OrderDetailModel model;
    public OrderDetailPresenter(OrderDetailContract.OrderDetailView view) {
        this.view = view;
        model = new OrderDetailRepository();
    }

    /**
     * A 200 goes to onCancelSuccess, and any other code shows the server msg in an error dialog. A
     * null response or a network error shows the fixed failure text in the same dialog.
     */
    @Override
    public void cancelOrder(long orderId) {
        // 确认收货
        model.confirmOrder(orderId, new ResultCallback2<CommonBean>() {
            @Override
            public void onError(CommonBean data) {
                view.showErrorDialog("确认收货失败", BaseErrorView.ErrorState.Error);
            }

            @Override
            public void onSuccess(CommonBean data) {
                // 成功
                if (data != null) {
                    if (data.rpco==200){
                        view.onCancelSuccess(data);
                    }else {
                        view.showErrorDialog(data.msg, BaseErrorView.ErrorState.Error);
                    }
                }else {
                    view.showErrorDialog("确认收货失败", BaseErrorView.ErrorState.Error);
                }
            }
        });
    }

    @Override
    public void confirmOrder(long orderId) {
        // A 200 goes to showOrderDetail. Any other response, including null, goes to
        // onConfirmSuccess with that response, and a network error calls onConfirmSuccess(null).
        model.loadOrderDetail(orderId, new ResultCallback2<CartPayOrderDetailBean>() {
            @Override
            public void onError(CartPayOrderDetailBean data) {
                view.onConfirmSuccess(null);
            }

            @Override
            public void onSuccess(CartPayOrderDetailBean data) {
                // 成功
                if (data != null && data.rpco==200) {
                    view.showOrderDetail(data);
                } else {
                    view.onConfirmSuccess(data);
                }
            }
        });
    }

    @Override
    public void loadOrderDetail(long orderId) {
        // Reports through toasts rather than dialogs. A 200 goes to showOrderStatus, other codes
        // toast the server msg, and a null response or a network error toasts the fixed failure
        // text.
        model.cancelOrder(orderId, new ResultCallback2<CommonBean>() {
            @Override
            public void onError(CommonBean data) {
                view.showErrorToast("取消订单失败", BaseErrorView.ErrorState.Error);
            }

            @Override
            public void onSuccess(CommonBean data) {
                // 成功
                if (data != null) {
                    if (data.rpco==200){
                        view.showOrderStatus(data);
                    }else {
                        view.showErrorToast(data.msg, BaseErrorView.ErrorState.Error);
                    }
                }else {
                    view.showErrorToast("取消订单失败", BaseErrorView.ErrorState.Error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
