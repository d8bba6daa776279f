/*
 * Fetches one campus detail by its code and reports the result through a ResultCallback2. Only one
 * request is kept in the request field: each new call cancels the previous one first, and
 * disposeDetailRequest cancels whatever is still in flight. Success is reported only when the
 * response is non-null and isSuccess is true. A cached result, a null response and an unsuccessful
 * response all go to onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.CampusDetailResponse;
import com.lorrorex.courser.contract9.CampusDetailContract;

import app.net.request.BaseRequest;

/**
 * 校区详情
 */

public class CampusDetailModel implements CampusDetailContract.CampusDetailPresenter {
    private BaseRequest request;

    private void cancelRequest() {
        if (null != request) {
            request.cancel();
        }
    }


    @Override
    public void requestCampusDetail(@NonNull String campusUserCode, final ResultCallback2<CampusDetailResponse> callback) {
        // Cancelling first means only the latest request is tracked and the earlier one is
        // stopped.
        cancelRequest();

        // campusUserCode fills the single placeholder of schoolDetailUrl exactly as given.
        final String url = String.format(ApiEndpoints.schoolDetailUrl, campusUserCode);
        request = new GetRequest<CampusDetailResponse>(url, CampusDetailResponse.class)
                .setTag(this)
                .execute(new BaseDataCallback<CampusDetailResponse>() {
                    // A cached response is passed to onFailure, not onSuccess.
                    @Override
                    public void onCacheSuccess(CampusDetailResponse campusDetailResponse) {
                        if (callback != null) {
                            callback.onFailure(campusDetailResponse);
                        }
                    }

                    @Override
                    public void onSuccess(CampusDetailResponse campusDetailResponse) {
                        if (null != campusDetailResponse && campusDetailResponse.isSuccess()) {
                            if (null != callback) {
                                callback.onSuccess(campusDetailResponse);
                            }
                        } else {
                            // Null or unsuccessful responses reuse the cache branch, so they too
                            // reach callback.onFailure, possibly with a null argument.
                            onCacheSuccess(campusDetailResponse);
                        }
                    }
                });
    }

    @Override
    public void disposeDetailRequest() {
        cancelRequest();
    }

}
