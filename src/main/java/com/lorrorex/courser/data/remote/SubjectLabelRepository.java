/*
 * Fetches the sub-labels for one label id by formatting the id into the sublabels URL template and
 * running a GET parsed as SubjectLabelData. Success and failure are passed unchanged to the
 * ResultCallback2, which is called without a null check, so it must be non-null.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.contract4.SubjectLabelContract;

public class SubjectLabelRepository implements SubjectLabelContract.SubjectLabelRequester {

    @Override
    public void requestLabel(String labelId, final ResultCallback2<SubjectLabelData> callback) {
        String url = String.format(ApiEndpoints.sublabelsUrl, labelId);
        GetRequest api = new GetRequest(url, SubjectLabelData.class);
        api.setTag(this).
                execute(new BaseDataCallback<SubjectLabelData>() {
                    @Override
                    public void onSuccess(SubjectLabelData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(SubjectLabelData data) {
                        callback.onFailure(data);
                    }
                });
    }
}
