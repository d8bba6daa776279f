/*
 * Loads the feedback label list and submits a feedback form, with replies parsed into
 * BaseDataV2-style beans. Each call stores its request in the single call field. Because of that,
 * release cancels only the most recently started request, and an earlier one replaced by a later
 * call keeps running. Callers may pass a null callback.
 */
package com.lorrorex.courser.repository3;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.live.FeedbackLabelsBean;
import com.lorrorex.courser.bean.live.FeedbackRequest;
import com.lorrorex.courser.live.contract2.FeedbackContract;

import app.net.request.BaseRequest;

import org.json.JSONObject;

/**
 * 反馈 请求简介
 */
public class FeedbackRepository implements FeedbackContract.FeedbackPresenter {
    /**
     * The most recent request from either method; each call overwrites it.
     */
    private BaseRequest call;

    @Override
    public void release() {
        if (call != null)
            call.cancel();
    }

    @Override
    public void fetchFeedbackLabels(final ResultCallback2<FeedbackLabelsBean> callback) {
        call = new GetRequest<>(ApiEndpoints.feedbackLabelsUrl, FeedbackLabelsBean.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<FeedbackLabelsBean>() {
                    @Override
                    public void onCacheSuccess(FeedbackLabelsBean result) {
                        if (callback != null)
                            callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(FeedbackLabelsBean result) {
                        // Label replies that are null or not succeeded are dropped. The caller
                        // then gets neither onSuccess nor onCacheSuccess for that request.
                        if (result != null && result.isSucceed()) {
                            if (callback != null)
                                callback.onSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void submitFeedback(FeedbackRequest request, final ResultCallback2<BaseDataV2> callback) {
        try {
            // The body is built from the request's getters. A null request throws here, and the
            // broad catch below absorbs it.
            JSONObject parameters = new JSONObject();
            parameters.put("lessonId", request.getLessonId());
            parameters.put("liveRoomId", request.getLiveRoomId());
            parameters.put("feedBackLabel", request.getFeedBackLabels());
            parameters.put("feedBackDescription", request.getFeedBackDescription());
            parameters.put("screenshot", request.getScreenshots());
            parameters.put("mobile", request.getMobile());
            parameters.put("channelNum", request.getChannelNum());
            call = new PostJsonRequest<>(ApiEndpoints.saveFeedbackUrl, BaseDataV2.class)
                    .setTag(this)
                    .setJsonParams(parameters)
                    .execute(new BaseDataV2Callback<BaseDataV2>() {
                        @Override
                        public void onCacheSuccess(BaseDataV2 result) {
                            if (callback != null)
                                callback.onCacheSuccess(result);
                        }

                        @Override
                        public void onSuccess(BaseDataV2 result) {
                            // Unlike the label fetch, a failed or null submit reply is forwarded
                            // through onCacheSuccess, so the caller still learns of it.
                            if (result != null && result.isSucceed()) {
                                if (callback != null)
                                    callback.onSuccess(result);
                            } else {
                                onCacheSuccess(result);
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception is only printed. In that case call keeps its previous value and the
            // callback hears nothing.
            e.printStackTrace();
        }
    }
}
