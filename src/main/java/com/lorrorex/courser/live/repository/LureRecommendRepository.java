/*
 * Fetches recommended goods for a live room. Any earlier recommendation request is cancelled first
 * through release, so only one runs at a time. A reply counts as success only when it succeeded
 * and carries data; every other reply reaches the caller through onCacheSuccess.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.LureRecommendProductResponse;
import com.lorrorex.courser.live.api.GoodsContract;

/**
 * 诱单
 *
 */
public class LureRecommendRepository implements GoodsContract.GoodsPresenter {
    private BaseRequest<LureRecommendProductResponse> lureRecommendRequest;

    @Override
    public void fetchLureProducts(String liveRoomId, final ResultCallback2<LureRecommendProductResponse> callback) {
        // Reuses release to cancel the previous request before the field is overwritten with the
        // new one.
        release();
        String url = String.format(ApiEndpoints.liveRoomRecommendGoodsUrl, liveRoomId);
        lureRecommendRequest = new GetRequest<>(url, LureRecommendProductResponse.class).setTag(this)
                .execute(new BaseDataV2Callback<LureRecommendProductResponse>() {
                    @Override
                    public void onCacheSuccess(LureRecommendProductResponse data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LureRecommendProductResponse data) {
                        // For example, a successful reply whose getData() is null goes to the
                        // caller's onCacheSuccess, not onSuccess.
                        if (data.isSucceed() && data.getData() != null) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            this.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // The field is not cleared, so a later call cancels the same request again.
        if (lureRecommendRequest != null) {
            lureRecommendRequest.cancel();
        }
    }
}
