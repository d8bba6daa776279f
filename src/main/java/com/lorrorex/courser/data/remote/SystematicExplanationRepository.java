/*
 * Fetches one page of systematic-explanation items by filling the itsv list URL template and
 * running a GET parsed as SystematicExplanationData. Results go unchanged to the contract
 * callback, and nothing is stored between calls.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.SystematicExplanationData;
import com.lorrorex.courser.contract4.SystematicExplanationContract;

public class SystematicExplanationRepository implements SystematicExplanationContract.SystematicRequester {
    /**
     * Private fixed page size, so for page 1 and index 5 the template receives (1, 20, 5).
     */
    private int pageSize = 20;

    @Override
    public void requestExplanation(int page, int index, final SystematicExplanationContract.SystematicCallback callback) {
        String url = String.format(ApiEndpoints.itsvListUrl, page, pageSize, index);
        GetRequest request = new GetRequest<>(url, SystematicExplanationData.class);
        request.setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(Object data) {
                        callback.onFailure(data);
                    }
                });
    }
}
