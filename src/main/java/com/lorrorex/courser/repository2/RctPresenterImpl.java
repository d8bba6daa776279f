/*
 * Fetches RctData with a GET to ApiEndpoints.liveUserTokenUrl and forwards cached and network
 * results to the caller's ResultCallback2. No state is kept here, and any caching behind
 * onCacheSuccess belongs to the request layer.
 */
package com.lorrorex.courser.repository2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.RctData;
import com.lorrorex.courser.chat.contract.RctContract;

public class RctPresenterImpl implements RctContract.RctPresenter{

    @Override
    public void loadRctData(final ResultCallback2 callback) {
        // No query parameters or body are added, and each call builds and sends a new request.
        new GetRequest<RctData>(ApiEndpoints.liveUserTokenUrl, RctData.class).
                execute(new BaseDataCallback<RctData>() {
                    @Override
                    public void onSuccess(RctData data) {
                        // With a null callback the result is ignored and the request still
                        // completes.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(RctData data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }
}
