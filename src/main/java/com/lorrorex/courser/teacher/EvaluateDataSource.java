/*
 * Fetches a page of a teacher's comments as a GET request and relays the network and cache results
 * to the caller's callback. onRelease cancels the request that is still held.
 */
package com.lorrorex.courser.teacher;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.product.EvaluateData;

public class EvaluateDataSource extends PresenterHolder {
    private GetRequest<EvaluateData> evaluateRequest;

    @Override
    protected void onRelease() {
        if (evaluateRequest != null) {
            evaluateRequest.cancel();
            evaluateRequest = null;
        }
    }

    public void fetchEvaluate(long teacherId, int page, ResultCallback2<EvaluateData> callback) {
        // The endpoint template is filled with the teacher id and then the page number.
        String url = String.format(ApiEndpoints.teacherCommentUrl, teacherId, page);
        // Stored before execute, so onRelease can cancel it while it runs; each call replaces the
        // field, so only the latest request can be cancelled.
        evaluateRequest = new GetRequest<>(url, EvaluateData.class);
        evaluateRequest.setTag(this).execute(new BaseDataCallback<EvaluateData>() {
            @Override
            public void onSuccess(EvaluateData data) {
                // A null callback is allowed; results are then dropped.
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCacheSuccess(EvaluateData data) {
                if (null != callback) {
                    callback.onCacheSuccess(data);
                }
            }
        });
    }
}
