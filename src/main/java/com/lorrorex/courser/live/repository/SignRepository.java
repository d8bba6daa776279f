/*
 * Requests the gold-coin sign-in award for a live room and sub-class with a GET and passes cached
 * and network results unchanged to an optional callback. The latest request is kept in one field
 * so release can cancel it.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.SignAward;
import com.lorrorex.courser.live.api.SignContract;

/**
 * 签到
 *
 */
public class SignRepository implements SignContract.SignPresenter {
    private BaseRequest<SignAward> signRequest;

    @Override
    public void fetchSignAward(String liveRoomId, String subClassId, final ResultCallback2<SignAward> callback) {
        // Two arguments fill the template in order: live room ID, then sub-class ID.
        String url = String.format(ApiEndpoints.goldCoinSignInUrl, liveRoomId, subClassId);
        signRequest = new GetRequest<>(url, SignAward.class).setTag(this)
                .execute(new BaseDataV2Callback<SignAward>() {
                    @Override
                    public void onCacheSuccess(SignAward data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(SignAward data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Cancelling does not clear the field, so a repeated release cancels the same request
        // again.
        if (signRequest != null) {
            signRequest.cancel();
        }
    }
}
