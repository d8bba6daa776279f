/*
 * Forwards three course order operations to OrderModel and shows their results on the view.
 * queryOrder reads the buy status. cancelOrder calls requestBuyStatus and shows the order-create
 * data it returns. prepareOrder creates an order from an address, device, area, school, order info
 * and coupon list. Every callback checks view before using it. destroy disposes the model's
 * request and drops the model, while the view reference stays set.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ProductBuyStatusBean;
import com.lorrorex.courser.contract9.OrderCreateContract;
import com.lorrorex.courser.mvp.impl.OrderModel;

import java.util.List;

public class OrderPresenter implements OrderCreateContract.OrderCreateView {
    OrderCreateContract.OrderCreateResultView view;
    OrderCreateContract.OrderCreatePresenter model;

    public OrderPresenter(OrderCreateContract.OrderCreateResultView view) {
        this.view = view;
        model = new OrderModel();

    }

    @Override
    public void destroy() {
        // The null check, together with nulling the model afterwards, makes a repeated destroy
        // call do nothing.
        if (model != null) {
            model.disposeOrderRequest();
            model = null;
        }

    }

    @Override
    public void queryOrder(final long courseId) {
        model.requestCourseBuyStatus(courseId, new ResultCallback2<ProductBuyStatusBean>() {
            @Override
            public void onSuccess(ProductBuyStatusBean productBuyStatusBean) {
                //同意提示，显示失败
                if (view == null) {
                    return;
                }
                // A reply that is null, has no data or is not marked succeeded goes to onFailure.
                // The only effect of onFailure is calling showCreateLoading on the view.
                if (productBuyStatusBean == null || productBuyStatusBean.getData() == null || !productBuyStatusBean.isSucceed()) {
                    onFailure(productBuyStatusBean);
                } else {
                    view.showBuyStatus(productBuyStatusBean);
                }

            }

            @Override
            public void onFailure(ProductBuyStatusBean productBuyStatusBean) {
                if (view != null) {
                    view.showCreateLoading();
                }

            }
        });
    }

    @Override
    public void cancelOrder(long courseId) {
        // Both outcomes pass the OrderCreateData unchanged to showOrderCreated.
        model.requestBuyStatus(courseId, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onSuccess(OrderCreateData orderCreateData) {
                if (view != null) {
                    view.showOrderCreated(orderCreateData);
                }

            }

            @Override
            public void onFailure(OrderCreateData orderCreateData) {
                if (view != null) {
                    view.showOrderCreated(orderCreateData);
                }
            }
        });

    }


    @Override
    public void prepareOrder(long courseId, long addressId, String actualDeviceType,
                             String actualAreaCode, String actualSchoolType, String actualConsoleOrderInfoDto, List<String> couponList) {
        // All arguments are passed on unchanged and in the same order. Success and failure both
        // end in showOrderResult with the returned bean.
        model.createOrder(courseId, addressId, actualDeviceType, actualAreaCode, actualSchoolType, actualConsoleOrderInfoDto, couponList, new ResultCallback2<CommonBean>() {
            @Override
            public void onSuccess(CommonBean orderCreateBean) {
                if (view != null) {
                    view.showOrderResult(orderCreateBean);
                }

            }

            @Override
            public void onFailure(CommonBean orderCreateBean) {
                if (view != null) {
                    view.showOrderResult(orderCreateBean);
                }

            }
        });
    }
}
