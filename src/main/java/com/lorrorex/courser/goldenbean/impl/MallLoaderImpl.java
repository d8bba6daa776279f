/*
 * Posts a JSON request to the mall endpoint and relays the parsed GoldenMallBean to the caller's
 * callback.
 */
package com.lorrorex.courser.goldenbean.impl;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.goldenbean.GoldenMallBean;
import com.lorrorex.courser.goldenbean.contract.GoldenMallContract;

public class MallLoaderImpl implements GoldenMallContract.MallLoader {

    @Override
    public void loadMall(final BaseDataCallback<GoldenMallBean> callback) {
        new PostJsonRequest<>(ApiEndpoints.bpEuUrl, GoldenMallBean.class).setTag(this).execute(new BaseDataCallback<GoldenMallBean>() {
            @Override
            public void onError(GoldenMallBean result) {
                callback.onError(result);
            }

            @Override
            public void onSuccess(GoldenMallBean result) {
                // A response that is null or not marked successful is routed through onError, so
                // the caller sees it as a failure carrying that possibly null result.
                if(result != null && result.isSuccess()){
                    callback.onSuccess(result);
                }else {
                    onError(result);
                }
            }
        });

    }
}
