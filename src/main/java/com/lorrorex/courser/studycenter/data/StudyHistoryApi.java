/*
 * Loads the learning history with one GET and cancels any request still held before starting a new
 * one. Only responses with isSucceed true reach onSuccess. Null or failed responses go to
 * onCacheSuccess, and both paths skip a null callback.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.StudyHistoryResponse;
import com.lorrorex.courser.contract2.StudyHistoryContract.StudyHistoryModel;
import app.net.request.BaseRequest;

public class StudyHistoryApi implements StudyHistoryModel {
    /**
     * Handle of the most recent request; cancel uses it, and every load replaces it.
     */
    private BaseRequest historyCall;

    @Override
    public void loadHistory(final ResultCallback2<StudyHistoryResponse> callback) {
        cancel();
        historyCall = new GetRequest<StudyHistoryResponse>(ApiEndpoints.learningHistoryUrl, StudyHistoryResponse.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<StudyHistoryResponse>() {
                    @Override
                    public void onCacheSuccess(StudyHistoryResponse data) {
                        if (callback != null){
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(StudyHistoryResponse data) {
                        // Unlike the remind model, a succeeded response with a null payload still
                        // counts as success here.
                        if (data != null && data.isSucceed()){
                            if (callback != null){
                                callback.onSuccess(data);
                            }
                        }else {
                            onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (historyCall != null){
            historyCall.cancel();
        }
    }
}
