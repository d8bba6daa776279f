/*
 * Fetches one refund's details by id and checks the server code itself. Only an rpco of 200 counts
 * as success. Any other code goes to onFail with the response, and a cached result reports onFail
 * with null.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.refund.RefundDetailData;
import com.lorrorex.courser.contract6.RefundDetailContract;

public class RefundDetailApi implements RefundDetailContract.RefundDetailModel {

    @Override
    public void loadRefundDetail(long refundId, final ResultCallback2<RefundDetailData> callback) {
        new GetRequest<>(
                getRefundDetailUrl(refundId),
                RefundDetailData.class)
                .setTag(this)
                .execute(new BaseDataCallback<RefundDetailData>() {

                    @Override
                    public void onSuccess(RefundDetailData response) {
                        // For example, a response with rpco 500 still reaches the caller with its
                        // data, but through onFail.
                        if (response.rpco == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFail(response);
                        }
                    }

                    @Override
                    public void onCacheSuccess(RefundDetailData response) {
                        // The cached data is dropped, so the caller cannot tell a cached result
                        // from an empty failure.
                        callback.onFail(null);
                    }

                });
    }

    public String getRefundDetailUrl(long refundId) {
        // The long refund id is formatted into the detail endpoint pattern.
        return String.format(ApiEndpoints.cartRefundDetailUrl, refundId);
    }
}
