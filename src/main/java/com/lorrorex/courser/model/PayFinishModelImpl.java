/*
 * Fetches pay-finish data for a product id with a GET request on the pay success endpoint and
 * reports the fresh response through PayFinishCallback.onFinish.
 */
package com.lorrorex.courser.model;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.contract7.PayFinishContract;

public class PayFinishModelImpl implements PayFinishContract.PayFinishModel {


    @Override
    public void loadPayFinish(long productId, final PayFinishContract.PayFinishCallback callback) {
        // The productId is the only value formatted into the pay success URL.
        String url = String.format(ApiEndpoints.paySuccessUrl, productId);
        new GetRequest<PayFinishData>(url,PayFinishData.class)
                .setTag(this)
                .execute(new BaseDataCallback<PayFinishData>() {
                    @Override
                    public void onCacheSuccess(PayFinishData payFinishData) {
                        callback.onFail(payFinishData);
                    }

                    @Override
                    public void onSuccess(PayFinishData payFinishData) {
                        callback.onFinish(payFinishData);
                    }
                });
    }
}
