/*
 * Loads one page of questions for a subject, with page index and size chosen by the caller, and
 * passes cached and network results through unchanged. A null callback turns delivery into a
 * no-op.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.community.contract.SelectQuestionResultContract;

/**
 * 严选问答的网络请求
 */

public class SelectQuestionApi implements SelectQuestionResultContract.SelectQuestionResultModel {

    @Override
    public void loadSelectQuestions(int subjectId, int pageIndex, int pageSize, final ResultCallback2<SelectQuestionResult> callback) {
        // Placeholders take subjectId, pageIndex and pageSize in that order.
        String url = String.format(ApiEndpoints.questionInSubjectUrl, subjectId, pageIndex, pageSize);
        GetRequest request = new GetRequest(url, SelectQuestionResult.class);
        request.execute(new BaseDataCallback<SelectQuestionResult>() {
            @Override
            public void onCacheSuccess(SelectQuestionResult result) {
                if (callback != null) {
                    callback.onCacheSuccess(result);
                }
            }

            @Override
            public void onSuccess(SelectQuestionResult result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
