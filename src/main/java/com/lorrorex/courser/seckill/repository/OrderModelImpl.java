/*
 * Loads an order by sending a GET to the seckillCheckUrl endpoint with the numeric id filled in,
 * and hands the parsed OrderCreateData to the caller's callback. The two overrides forward the
 * cached and network success results unchanged, and the request is tagged with this model
 * instance.
 */
package com.lorrorex.courser.seckill.repository;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.seckill.contract.OrderContract;

public class OrderModelImpl implements OrderContract.OrderModel {

    @Override
    public void fetchOrder(long secKillId, final ResultCallback2<OrderCreateData> callback) {
        String url = String.format(ApiEndpoints.seckillCheckUrl, secKillId);
        new GetRequest<>(url, OrderCreateData.class).setTag(this).execute(new BaseDataCallback<OrderCreateData>() {
            @Override
            public void onCacheSuccess(OrderCreateData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(OrderCreateData data) {
                callback.onSuccess(data);
            }
        });
    }
}
