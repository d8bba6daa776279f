/*
 * Loads one page of a topic list by formatting the topic endpoint with a key, a type and a page
 * index, then relays cached and network results unchanged to the caller. The callback is used
 * without a null check, and the caller keeps the paging state.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.CommunityTopicListResult;
import com.lorrorex.courser.community.contract.CommunityTopicContract;

/**
 * 专题的列表请求数据
 */

public class CommunityTopicListApi implements CommunityTopicContract.CommunityTopicModel {
    @Override
    public void loadTopicList(int type, int pageIndex, String key, final ResultCallback2<CommunityTopicListResult> callback) {
        // The argument order differs from the parameter order: key comes first, then type, then
        // pageIndex.
        String url = String.format(ApiEndpoints.topicDetailUrl, key, type, pageIndex);
        GetRequest request = new GetRequest(url, CommunityTopicListResult.class);
        request.setTag(this).execute(new BaseDataCallback<CommunityTopicListResult>() {
            @Override
            public void onCacheSuccess(CommunityTopicListResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityTopicListResult result) {
                callback.onSuccess(result);
            }
        });
    }
}
