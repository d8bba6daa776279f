/*
 * Loads feedback data for a question id from one of two endpoints: submitFeedback uses the detail
 * URL and submitFeedbackDraft uses the list URL. Both send a GET, tag it with this instance, and
 * relay the result to a ResultCallback2, network results to onSuccess and cache-path results to
 * onFailure. cancel stops every outstanding request through that shared tag.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.contract6.FeedBackContract;

/**
 * 意见反馈
 */
public class WeChatFeedbackRepository implements FeedBackContract.Model {

    /**
     * qid fills the single conversion of the detail template.
     */
    public String buildFeedbackDetailUrl(String qid) {
        return String.format(ApiEndpoints.employeeWebChatUrl, qid);
    }
    /**
     * Same as the detail builder, but fills the list template.
     */
    public String buildFeedbackListUrl(String qid) {
        return String.format(ApiEndpoints.employeeWebChatByLeUrl, qid);
    }

    @Override
    public void submitFeedback(String qid, final ResultCallback2<WeChatFeedBackData> callback) {

        // The request is built from the detail URL for this qid.
        GetRequest<WeChatFeedBackData> request = new GetRequest<>(buildFeedbackDetailUrl(qid), WeChatFeedBackData.class);
        request.setTag(this).execute(new BaseDataCallback<WeChatFeedBackData>(){
            @Override
            public void onCacheSuccess(WeChatFeedBackData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(WeChatFeedBackData x) {
                callback.onSuccess(x);
            }
        });
    }

    @Override
    public void submitFeedbackDraft(String qid, final ResultCallback2<WeChatFeedBackData> callback) {
        // Uses the list URL instead of the detail URL; otherwise this behaves the same as
        // submitFeedback.
        GetRequest<WeChatFeedBackData> request = new GetRequest<>(buildFeedbackListUrl(qid), WeChatFeedBackData.class);
        request.setTag(this).execute(new BaseDataCallback<WeChatFeedBackData>(){
            @Override
            public void onCacheSuccess(WeChatFeedBackData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(WeChatFeedBackData x) {
                callback.onSuccess(x);
            }
        });


    }

    @Override
    public void cancel() {
        // Passes this, the tag set on every request in this class, to OkGo.getInstance().cancelTag.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}
