/*
 * Question requests for the select-question contract: each method formats an ApiEndpoints template
 * with its arguments, sends a tagged request and forwards cached and network results unchanged to
 * the caller's ResultCallback2. The callback is used without a null check and must be non-null.
 * Every method stores its request in the single shared request field and overwrites the previous
 * one, so clearCache can cancel only the most recently started request.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.ObjectRequest;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.NewSelectQuestionResult;
import com.lorrorex.courser.bean.community.WantAskResult;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import app.net.request.BaseRequest;

/**
 * 问题的删除、举报、想问及严选问答请求
 */

public class CommunityQuestionApi implements SelectQuestionContract.NewSelectQuestionModel {
    /**
     * 最近一次发出的请求
     */
    private BaseRequest request;

    public CommunityQuestionApi() {
    }

    @Override
    public void loadReport(String targetId, final ResultCallback2<CommunityReportResult> callback) {
        // The target id fills the single placeholder of the delete-question template.
        String url = String.format(ApiEndpoints.deleteQuestionUrl, targetId);
        // The object returned by execute is kept so that clearCache can cancel it, until a later
        // call replaces it.
        request = new ObjectRequest(url, CommunityReportResult.class).setTag(this)
                .execute(new BaseDataCallback<CommunityReportResult>() {

            @Override
            public void onCacheSuccess(CommunityReportResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityReportResult result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void submitReport(String targetId, int type, final ResultCallback2<CommunityReportResult> callback) {
        // Placeholders take the target id first, then the int type.
        String url = String.format(ApiEndpoints.questionReportUrl, targetId, type);
        request = new GetRequest<>(url, CommunityReportResult.class).setTag(this)
                .execute(new BaseDataCallback<CommunityReportResult>() {

            @Override
            public void onCacheSuccess(CommunityReportResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityReportResult result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Cancels only the request held in the field, which is the one started by the latest of the
     * four load or submit calls. Before any call the field is null and nothing happens.
     */
    @Override
    public void clearCache() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadWantAsk(String targetId, int type, final ResultCallback2<WantAskResult> callback) {
        // Uses the same placeholder order as submitReport (target id, then type) but with the
        // want-ask template, and parses the result as WantAskResult.
        String url = String.format(ApiEndpoints.wantAskUrl, targetId, type);
        request = new GetRequest<>(url, WantAskResult.class).setTag(this)
                .execute(new BaseDataCallback<WantAskResult>() {
            @Override
            public void onCacheSuccess(WantAskResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(WantAskResult result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * 严选问答接口
     */
    @Override
    public void loadNewSelectQuestions(int subjectId, int index, int pre, final ResultCallback2<NewSelectQuestionResult> callback) {
        // subjectId, index and pre fill the template in that order and are passed through without
        // checks.
        String url = String.format(ApiEndpoints.unansweredUrl, subjectId, index, pre);
        request = new GetRequest<>(url, NewSelectQuestionResult.class).setTag(this)
                .execute(new BaseDataCallback<NewSelectQuestionResult>() {
            @Override
            public void onCacheSuccess(NewSelectQuestionResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(NewSelectQuestionResult result) {
                callback.onSuccess(result);
            }
        });
    }
}
