/*
 * Sends one GET whose URL is the incrPrintUrl pattern with the goods id filled in. Both the cached
 * and the network BaseDataV2 go straight to the caller, with no success-flag check.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.contract2.SimpleActionContract.SimpleActionModel;

public class CourseInfoApi implements SimpleActionModel {

    @Override
    public void submitRequest(String goodsId, final ResultCallback2<BaseDataV2> callback) {
        String url = String.format(ApiEndpoints.incrPrintUrl, goodsId);
        // Tagging with this instance lets tag-based cancellation through HttpClient find the
        // request.
        new GetRequest<BaseDataV2>(url, BaseDataV2.class)
                .setTag(this)
                .execute(new BaseDataCallback<BaseDataV2>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2 data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(BaseDataV2 data) {
                        callback.onSuccess(data);
                    }
                });


    }
}
