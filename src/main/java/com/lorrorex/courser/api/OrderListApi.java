/*
 * Fetches a user's orders for one status with a GET built by getOrderListUrl. A network response
 * goes to onSuccess and a cached one to onFail.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.contract6.OrderContract;

public class OrderListApi implements OrderContract.Model {

    @Override
    public void loadOrders(String userId, int status, int page, String lastEvalId, final ResultCallback2<OrderListData> callback) {
        GetRequest<OrderListData> commentRequest = new GetRequest<>(
                getOrderListUrl(userId, status),
                OrderListData.class);
        commentRequest.setTag(this).execute(new BaseDataCallback<OrderListData>() {
            @Override
            public void onSuccess(OrderListData response) {
                callback.onSuccess(response);
            }

            // A cached order list reaches the caller only through onFail.
            @Override
            public void onCacheSuccess(OrderListData response) {
                callback.onFail(response);
            }
        });
    }

    public String getOrderListUrl(String userId, int status) {
        // The user id and the status fill the endpoint pattern in that order.
        return String.format(ApiEndpoints.cartOrderListUrl, userId, status);
    }
}
