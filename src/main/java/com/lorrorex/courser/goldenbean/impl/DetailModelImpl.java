/*
 * Fetches one page of golden-bean detail records with a GET request, choosing between two
 * endpoints by a flag fixed at construction.
 */
package com.lorrorex.courser.goldenbean.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.goldenbean.GoldenBeanDetailResult;
import com.lorrorex.courser.goldenbean.contract.GoldenBeanDetailContract;

public class DetailModelImpl implements GoldenBeanDetailContract.DetailModel {
    /**
     * Picks the endpoint for every call; it cannot change after construction.
     */
    private boolean isDaily;

    public DetailModelImpl(boolean isDaily) {
        this.isDaily = isDaily;
    }

    @Override
    public void loadDetail(int current, int pageSize, final ResultCallback2<GoldenBeanDetailResult> callback) {
        String url;
        if(isDaily){
            // current and pageSize fill the format placeholders in order, e.g. page 2 of size 20
            // passes 2 then 20.
            url = String.format(ApiEndpoints.bpSdUrl, current, pageSize);
        }else {
            url = String.format(ApiEndpoints.bpScdUrl, current, pageSize);
        }

        new GetRequest<>(url, GoldenBeanDetailResult.class).setTag(this).execute(new BaseDataCallback<GoldenBeanDetailResult>() {
            // Failures are forwarded through callback.onSuccess as well, so the caller must
            // inspect the result itself, which may describe an error.
            @Override
            public void onError(GoldenBeanDetailResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onSuccess(GoldenBeanDetailResult result) {
                callback.onSuccess(result);
            }
        });

    }
}
