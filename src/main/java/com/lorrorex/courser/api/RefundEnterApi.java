/*
 * Loads the refund entry data from a fixed endpoint and keeps the running request so release can
 * cancel it. A network response goes to onSuccess and a cached one to onFail. Both paths skip a
 * null callback.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.OrderRefundEnterData;
import com.lorrorex.courser.contract6.OrderContract;

import app.net.request.BaseRequest;

public class RefundEnterApi implements OrderContract.RefundModel {
    /**
     * Replaced by each loadRefundData call. release cancels only the latest request and leaves the
     * field set.
     */
    private BaseRequest pendingCall;

    @Override
    public void loadRefundData(final ResultCallback2<OrderRefundEnterData> callback) {
        GetRequest<OrderRefundEnterData> refundRequest = new GetRequest<>(
                ApiEndpoints.hasRefundListUrl,
                OrderRefundEnterData.class);
        pendingCall = refundRequest.setTag(this).execute(new BaseDataCallback<OrderRefundEnterData>() {
            @Override
            public void onSuccess(OrderRefundEnterData response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onCacheSuccess(OrderRefundEnterData response) {
                if (callback != null) {
                    callback.onFail(response);
                }
            }
        });
    }

    @Override
    public void release() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
