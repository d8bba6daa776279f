/*
 * Fetches the subject classification list with a GET that carries no query arguments and reports
 * through a ResultCallback2. The single in-flight request is kept in subjectCall, so a new load or
 * cancel stops the previous one.
 */
package com.lorrorex.courser.knowledge.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.knowledge.KnowledgeSubjectListData;
import com.lorrorex.courser.knowledge.contract.KnowledgeSubjectContract;

import app.net.request.BaseRequest;

public class KnowledgeSubjectModel implements KnowledgeSubjectContract.Model {
    private BaseRequest<KnowledgeSubjectListData> subjectCall;

    @Override
    public void loadSubjects(final ResultCallback2<KnowledgeSubjectListData> callback) {
        if (subjectCall != null) subjectCall.cancel();
        subjectCall = new GetRequest<>(ApiEndpoints.subjectClassifyListUrl, KnowledgeSubjectListData.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<KnowledgeSubjectListData>() {
                    // Cached data is sent to onFail, not onSuccess, so a cache hit is never
                    // reported as a loaded list.
                    @Override
                    public void onCacheSuccess(KnowledgeSubjectListData data) {
                        callback.onFail(data);
                    }

                    @Override
                    public void onSuccess(KnowledgeSubjectListData data) {
                        // Only a non-null reply whose isSucceed is true counts as success. A null
                        // reply reaches onFail as null.
                        if (data != null && data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (subjectCall != null) subjectCall.cancel();
    }
}
