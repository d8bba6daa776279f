/*
 * Checks an order for a user id by passing it to the order model and showing either the returned
 * order or a fixed error message. A null result and a request failure both produce the same error
 * text.
 */
package com.lorrorex.courser.checkout.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.seckill.contract.OrderContract;
import com.lorrorex.courser.seckill.repository.OrderModelImpl;

public class OrderCheckPresenter implements OrderContract.OrderPresenter {
    private OrderContract.OrderView view;
    private OrderContract.OrderModel model;

    public OrderCheckPresenter(OrderContract.OrderView view) {
        this.view = view;
        model = new OrderModelImpl();
    }


    @Override
    public void onDestroy() {
        if (model != null) {
            // Only the model reference is dropped; the view is still held.
            model = null;
        }
    }

    @Override
    public void onFetchOrder(long uid) {
        model.fetchOrder(uid, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onSuccess(OrderCreateData createData) {
                if (createData != null) {
                    view.showOrder(createData);
                } else {
                    view.showOrderError("检查失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(OrderCreateData createData) {
                view.showOrderError("检查失败，请稍后再试");
            }
        });

    }
}
