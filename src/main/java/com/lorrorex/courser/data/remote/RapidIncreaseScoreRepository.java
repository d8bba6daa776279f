/*
 * Fetches one page of score items for a RapidIncrease contract caller. It fills the free-list URL
 * template and runs a GET whose result is parsed into RapidIncreaseScoreData. Both outcomes are
 * forwarded unchanged to the contract callback, and nothing is kept between calls.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.RapidIncreaseScoreData;
import com.lorrorex.courser.contract4.RapidIncreaseContract;

public class RapidIncreaseScoreRepository implements RapidIncreaseContract.RapidIncreaseRequester {
    /**
     * Fixed page size, passed as the second format argument; it is protected, so subclasses can
     * change it.
     */
    protected int pageSize = 20;

    @Override
    public void requestScore(int page, int index, final RapidIncreaseContract.RapidIncreaseCallback callback) {
        // Arguments go in the order page, pageSize, index; for page 3 and index 0 the template
        // receives (3, 20, 0).
        String url = String.format(ApiEndpoints.freeListUrl, page, pageSize, index);
        GetRequest request = new GetRequest<>(url, RapidIncreaseScoreData.class);
        request.setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(Object data) {
                        callback.onFailure(data);
                    }
                });
    }
}
