/*
 * Implements OrderListModel with one GET request. Its URL comes from formatting
 * ApiEndpoints.cartOrderListUrl, and the cached and fresh OrderListData are relayed to the
 * caller's ResultCallback2.
 */
package com.lorrorex.courser.repository;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.contract.OrderListContract;

public class OrderListRepository implements OrderListContract.OrderListModel {

    public String orderListUrl(String keyword, int page) {
        // The two values fill the template's specifiers in order, keyword first and page second.
        return String.format(ApiEndpoints.cartOrderListUrl, keyword, page);
    }

    @Override
    public void loadOrderList(String status, int page, int pageSize, String aid, ResultCallback2<OrderListData> subscriber) {
        // The status argument is what fills the keyword slot, so a status of "2" with page 3
        // formats the template with "2" and 3.
        new GetRequest<OrderListData>(orderListUrl(status, page), OrderListData.class)
                .setTag(this)
                .execute(new BaseDataCallback<OrderListData>() {
                    @Override
                    public void onCacheSuccess(OrderListData result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(OrderListData result) {
                        subscriber.onSuccess(result);
                    }
                });
    }
}
