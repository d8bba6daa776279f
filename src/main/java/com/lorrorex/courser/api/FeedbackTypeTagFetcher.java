/*
 * Loads the list of feedback types with a single GET and relays it to a ResultCallback2, network
 * results to onSuccess and cache-path results to onFailure.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.contract6.FeedBackTypeContract;

/**
 * 获取反馈类型
 */
public class FeedbackTypeTagFetcher implements FeedBackTypeContract.Model {

    @Override
    public void fetchTypes(final ResultCallback2<FeedBackTypeTagData> callback) {

        // Formatted with no arguments, so the template must contain no argument-taking conversion
        // or String.format throws.
        String url = String.format(ApiEndpoints.getQtypeUrl);

        GetRequest<FeedBackTypeTagData> request = new GetRequest<>(url,FeedBackTypeTagData.class);
        request.setTag(this).execute(new BaseDataCallback<FeedBackTypeTagData>(){
            @Override
            public void onCacheSuccess(FeedBackTypeTagData x) {
                 callback.onFailure(x);
            }

            @Override
            public void onSuccess(FeedBackTypeTagData x) {
                 callback.onSuccess(x);
            }
        });
    }
}
