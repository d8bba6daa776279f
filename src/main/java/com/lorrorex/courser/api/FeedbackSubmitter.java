/*
 * Posts a caller-built JSON feedback object to the feedback endpoint and relays the response to a
 * ResultCallback2. Network results go to onSuccess and cache-path results to onFailure.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.FeedBackResultData;
import com.lorrorex.courser.contract6.FeedBackResultContract;

import org.json.JSONObject;

/**
 * 提交意见反馈
 */
public class FeedbackSubmitter implements FeedBackResultContract.Model {

    /**
     * Package-private and read each time a request is built, so a change made before
     * submitFeedbackResult redirects that submission.
     */
    String submitUrl = ApiEndpoints.feedbackUrl;


    @Override
    public void submitFeedbackResult(JSONObject object, final ResultCallback2<FeedBackResultData> callback) {

        // The object is sent as given; this class adds no fields to it.
        PostJsonRequest<FeedBackResultData> request = new PostJsonRequest<>(submitUrl,FeedBackResultData.class);
        request.setTag(this).setJsonParams(object).execute(new BaseDataCallback<FeedBackResultData>(){
            @Override
            public void onCacheSuccess(FeedBackResultData x) {
                  callback.onFailure(x);
            }

            @Override
            public void onSuccess(FeedBackResultData x) {
                  callback.onSuccess(x);
            }
        });
    }
}
