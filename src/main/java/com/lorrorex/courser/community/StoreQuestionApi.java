/*
 * Loads one page from the collected-question endpoint for a subject and relays cached and network
 * results unchanged to the caller's ResultCallback2. No paging state is kept here, and a null
 * callback makes both deliveries no-ops.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.StoreQuestionList;
import com.lorrorex.courser.community.contract.StoreQuestionContract;

/**
 * 问题列表的网络请求
 */

public class StoreQuestionApi implements StoreQuestionContract.StoreQuestionModel {

    @Override
    public void loadStoreQuestions(int subjectId, int pageIndex, int pageSize, final ResultCallback2<StoreQuestionList> callback) {
        // Placeholders are the page index, page size and subject id. Paging state lives with the
        // caller.
        String url = String.format(ApiEndpoints.userCollectQuestionUrl, pageIndex, pageSize, subjectId);
        // The response is parsed into StoreQuestionList; the two overrides below differ only in
        // which caller method receives it.
        GetRequest request = new GetRequest(url, StoreQuestionList.class);
        request.execute(new BaseDataCallback<StoreQuestionList>() {
            @Override
            public void onCacheSuccess(StoreQuestionList result) {
                if (callback != null) {
                    callback.onCacheSuccess(result);
                }
            }

            @Override
            public void onSuccess(StoreQuestionList result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
