/*
 * Loads the community home data from a parameterless endpoint and relays both the cached and the
 * network result unchanged to the caller's ResultCallback2. A null callback makes both deliveries
 * no-ops, and nothing is stored between calls.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.community.contract.CommunityHomeContract;

/**
 * 社区首页api
 */

public class CommunityCenterApi implements CommunityHomeContract.CommunityHomeModel {

    @Override
    public void loadHome(final ResultCallback2<CommunityCenterResult> callback) {
        // The endpoint has no placeholders, so it is used as is rather than passed through
        // String.format.
        GetRequest request = new GetRequest(ApiEndpoints.communityIndexUrl, CommunityCenterResult.class);
        request.execute(new BaseDataCallback<CommunityCenterResult>() {
            @Override
            public void onCacheSuccess(CommunityCenterResult result) {
                if (callback != null) {
                    callback.onCacheSuccess(result);
                }
            }

            @Override
            public void onSuccess(CommunityCenterResult result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
