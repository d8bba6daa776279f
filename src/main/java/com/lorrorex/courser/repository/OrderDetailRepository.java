/*
 * Implements OrderDetailModel with three GET requests. Each builds its URL from an ApiEndpoints
 * template formatted with the order id, tags the request with this repository, and relays cached
 * and fresh results unchanged to the caller's ResultCallback2. Detail, cancel and confirm differ
 * only in endpoint and result type.
 */
package com.lorrorex.courser.repository;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;
import com.lorrorex.courser.contract.OrderDetailContract;

public class OrderDetailRepository implements OrderDetailContract.OrderDetailModel {

    public String cancelOrderUrl(long orderId) {
        // String.format puts the id into the template's first specifier; a template with no
        // specifier ignores the id, and a specifier that cannot take a long throws
        // IllegalFormatConversionException.
        return String.format(ApiEndpoints.cartOrderCancelUrl, orderId);
    }

    public String confirmOrderUrl(long orderId) {
        // Confirmation uses the ApiEndpoints template named expressUrl, formatted the same way.
        return String.format(ApiEndpoints.expressUrl, orderId);
    }

    public String orderDetailUrl(long orderId) {
        return String.format(ApiEndpoints.cartOrderFindUrl, orderId);
    }


    @Override
    public void loadOrderDetail(long orderId, ResultCallback2<CartPayOrderDetailBean> subscriber) {
        // onCacheSuccess and onSuccess each call the subscriber's method of the same name, with no
        // mapping or checks here.
        new GetRequest<CartPayOrderDetailBean>(orderDetailUrl(orderId), CartPayOrderDetailBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<CartPayOrderDetailBean>() {
                    @Override
                    public void onCacheSuccess(CartPayOrderDetailBean result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(CartPayOrderDetailBean result) {
                        subscriber.onSuccess(result);
                    }
                });

    }

    @Override
    public void cancelOrder(long orderId, ResultCallback2<CommonBean> subscriber) {
        // Sent as a GET, so the id travels only in the URL.
        new GetRequest<CommonBean>(cancelOrderUrl(orderId), CommonBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommonBean>() {
                    @Override
                    public void onCacheSuccess(CommonBean result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(CommonBean result) {
                        subscriber.onSuccess(result);
                    }
                });
    }

    @Override
    public void confirmOrder(long orderId, ResultCallback2<CommonBean> subscriber) {
        new GetRequest<CommonBean>(confirmOrderUrl(orderId), CommonBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommonBean>() {
                    @Override
                    public void onCacheSuccess(CommonBean result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(CommonBean result) {
                        subscriber.onSuccess(result);
                    }
                });
    }
}
