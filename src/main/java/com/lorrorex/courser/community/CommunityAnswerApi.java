/*
 * Answer-related requests for the answer-list contract: each method formats an ApiEndpoints
 * template with its arguments, builds a request typed to the expected bean and runs it with a
 * BaseDataCallback that forwards to the caller's ResultCallback2. The two list loaders pass cached
 * and network results straight through, and they skip delivery when the callback is null.
 * loadAnswerReport filters the network result instead, so its caller learns the outcome from which
 * callback method is invoked. No state is kept between calls.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.ObjectRequest;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.community.contract.AnswerListContract;

/**
 * 回答api
 */
public class CommunityAnswerApi implements AnswerListContract.AnswerListModel {

    @Override
    public void loadAnswers(int userId, int firstItemPos, int count, final ResultCallback2<AnswerList> callback) {
        // Placeholders receive userId, firstItemPos and count in that order; paging position is
        // tracked by the caller, not here.
        String url = String.format(ApiEndpoints.userAnswerQuestionUrl, userId, firstItemPos, count);
        GetRequest request = new GetRequest(url, AnswerList.class);
        request.execute(new BaseDataCallback<AnswerList>() {

            @Override
            public void onCacheSuccess(AnswerList result) {
                if (callback != null) {
                    callback.onCacheSuccess(result);
                }
            }

            @Override
            public void onSuccess(AnswerList result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadAnswerReport(String id, final ResultCallback2<CommunityReportResult> callback) {
        ObjectRequest request = new ObjectRequest(String.format(ApiEndpoints.deleteAnswerUrl, id), CommunityReportResult.class);
        // Unlike the list loaders, callback is used here without a null check, so callers must
        // pass one.
        request.setTag(this).execute(new BaseDataCallback<CommunityReportResult>() {

            @Override
            public void onCacheSuccess(CommunityReportResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityReportResult result) {
                // onSuccess is reached only when the result is non-null, reports success and has
                // its rpbd flag set. Any other result, null included, goes through this anonymous
                // callback's own onCacheSuccess and so reaches callback.onCacheSuccess.
                if (result != null && result.isSuccess() && result.rpbd) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    /**
     * 被采纳的回答列表
     */
    @Override
    public void loadAcceptedAnswers(int pageIndex, int pageSize, final ResultCallback2<AcceptAnswerList> callback) {
        // pageIndex and pageSize fill the template in that order; the caller owns the paging
        // state.
        final String url = String.format(ApiEndpoints.acceptAnswerListUrl, pageIndex, pageSize);
        GetRequest request = new GetRequest(url, AcceptAnswerList.class);
        request.execute(new BaseDataCallback<AcceptAnswerList>() {

            @Override
            public void onCacheSuccess(AcceptAnswerList result) {
                if (callback != null) {
                    callback.onCacheSuccess(result);
                }
            }

            @Override
            public void onSuccess(AcceptAnswerList result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

}
