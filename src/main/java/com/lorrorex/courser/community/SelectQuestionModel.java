/*
 * Serves the question selection screen: a paged list of questions for a subject type, plus three
 * per-question actions against the deleteQuestionUrl, report and want-ask endpoints. Every request
 * is tagged with this model and relays its result bean unchanged to the caller's ResultCallback2,
 * which is used without a null check. Each call stores its request in requestHandle, so clearCache
 * cancels only the most recently started request.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.ObjectRequest;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.bean.community.WantAskResult;
import com.lorrorex.courser.community.contract.SelectQuestionContract;

import app.net.request.BaseRequest;

public class SelectQuestionModel implements SelectQuestionContract.SelectQuestionListModel {
    /**
     * Latest request started by any method here; earlier ones are no longer reachable for
     * cancellation.
     */
    private BaseRequest requestHandle;

    @Override
    public void loadSelectQuestions(int subjectTypeId, int selectPageIndex, int loadPageIndex, int loadPageSize, final ResultCallback2<SelectQuestionResult> callback) {
        // Arguments go into the pattern in the order subjectTypeId, loadPageIndex, loadPageSize,
        // selectPageIndex, which differs from the parameter order. Any reordering here must match
        // the endpoint pattern.
        String url = String.format(ApiEndpoints.questionSelectUrl, subjectTypeId, loadPageIndex, loadPageSize, selectPageIndex);
        requestHandle = new GetRequest<>(url, SelectQuestionResult.class)
                .setTag(this)
                .execute(new BaseDataCallback<SelectQuestionResult>() {
                    @Override
                    public void onFailure(SelectQuestionResult error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(SelectQuestionResult data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void loadReport(String questionId, final ResultCallback2<CommunityReportResult> callback) {
        // The question id is formatted into deleteQuestionUrl, and the request is an ObjectRequest
        // instead of a GetRequest.
        String url = String.format(ApiEndpoints.deleteQuestionUrl, questionId);
        requestHandle = new ObjectRequest(url, CommunityReportResult.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommunityReportResult>() {
                    @Override
                    public void onFailure(CommunityReportResult error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(CommunityReportResult data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void submitReport(String relatedId, int itemType, final ResultCallback2<CommunityReportResult> callback) {
        // relatedId fills the first placeholder and itemType the second.
        String url = String.format(ApiEndpoints.questionReportUrl, relatedId, itemType);
        requestHandle = new GetRequest<>(url, CommunityReportResult.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommunityReportResult>() {
                    @Override
                    public void onFailure(CommunityReportResult error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(CommunityReportResult data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void clearCache() {
        // Cancels the stored request only; requestHandle is null before any call.
        if (requestHandle != null) {
            requestHandle.cancel();
        }
    }

    @Override
    public void loadWantAsk(String questionId, int clickType, final ResultCallback2<WantAskResult> callback) {
        // questionId fills the first placeholder and clickType the second.
        String url = String.format(ApiEndpoints.wantAskUrl, questionId, clickType);
        requestHandle = new GetRequest<>(url, WantAskResult.class)
                .setTag(this)
                .execute(new BaseDataCallback<WantAskResult>() {
                    @Override
                    public void onFailure(WantAskResult error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(WantAskResult data) {
                        callback.onSuccess(data);
                    }
                });

    }
}
