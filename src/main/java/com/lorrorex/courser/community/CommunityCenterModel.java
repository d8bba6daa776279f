/*
 * Fetches the community index data with one GET tagged with this model, and hands the result bean,
 * as received, to the caller's ResultCallback2.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.community.contract.CommunityCenterContract;

public class CommunityCenterModel implements CommunityCenterContract.CommunityCenterModel {
    @Override
    public void loadCommunityCenter(final ResultCallback2<CommunityCenterResult> callback) {
        // No null or isSuccess check is made, and the failure bean is passed through unchanged.
        // callback is used without a null check, so it must be non-null.
        new GetRequest<>(ApiEndpoints.communityIndexUrl, CommunityCenterResult.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommunityCenterResult>() {
                    @Override
                    public void onFailure(CommunityCenterResult error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(CommunityCenterResult data) {
                        callback.onSuccess(data);
                    }
                });
    }
}
