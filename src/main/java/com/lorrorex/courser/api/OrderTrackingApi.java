/*
 * Loads the logistics trail for a report id and keeps the running request so cancel can stop it. A
 * response counts as success only when it is non-null and isSucceed returns true. Failed and
 * cached responses go to onFail. Every path checks the callback for null first.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.orderdetail.OrderTrackingBean;
import com.lorrorex.courser.contract6.OrderTrackingContract;

import app.net.request.BaseRequest;

public class OrderTrackingApi implements OrderTrackingContract.Model {
    /**
     * Set on every loadOrderTracking call, so a later load replaces it and cancel reaches only the
     * most recent request.
     */
    private BaseRequest pendingCall;

    @Override
    public void cancel() {
        // Without this check, cancel before the first load would throw on the null field.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void loadOrderTracking(String reportId, final ResultCallback2<OrderTrackingBean> callback) {
        String url = String.format(ApiEndpoints.logisticsTrailsUrl, reportId);
        GetRequest<OrderTrackingBean> logisticsTrailsRequest = new GetRequest<>(
                url,
                OrderTrackingBean.class);
        pendingCall = logisticsTrailsRequest.setTag(this).execute(new BaseDataV2Callback<OrderTrackingBean>() {
            @Override
            public void onSuccess(OrderTrackingBean response) {
                if (response != null && response.isSucceed()) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else if (callback != null) {
                    callback.onFail(response);
                }
            }

            @Override
            public void onCacheSuccess(OrderTrackingBean response) {
                if (callback != null) {
                    callback.onFail(response);
                }
            }
        });
    }
}
