/*
 * Fetches one page of topics by filling the topic list URL template and running a GET parsed as
 * WonderfulTopicData. Both outcomes go unchanged to the contract callback, and no state is kept
 * between calls.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.contract4.WonderfulTopicContract;

public class WonderfulTopicRepository implements WonderfulTopicContract.WonderfulRequester {
    /**
     * Private fixed page size, so for page 2 and index 0 the template receives (2, 20, 0).
     */
    private int pageSize = 20;

    @Override
    public void requestTopics(int page, int index, final WonderfulTopicContract.WonderfulCallback callback) {
        String url = String.format(ApiEndpoints.topicListUrl, page, pageSize, index);
        GetRequest request = new GetRequest<>(url, WonderfulTopicData.class);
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
