/*
 * Loads a topic list 15 per page. loadTopics resets to page 1, and loadMoreTopics advances one
 * page and rolls the counter back whenever a result reaches onCacheSuccess. Network results that
 * are null or unsuccessful are handed to the caller's onCacheSuccess instead of onSuccess.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.HighQualityReadTopicListBean;
import com.lorrorex.courser.community.contract.HighQualityTopicContract;

/**
 * 优质阅读的专题列表
 */

public class HighQualityTopicApi implements HighQualityTopicContract.HighQualityTopicModel {
    /**
     * The counter is static, so all instances share it: loadTopics on one instance resets the page
     * for every other instance.
     */
    private static int pageIndex = 1;

    @Override
    public void loadTopics(final ResultCallback2<HighQualityReadTopicListBean> callback) {
        pageIndex = 1;
        String url = String.format(ApiEndpoints.articleTopicListUrl, pageIndex, 15);
        GetRequest request = new GetRequest(url, HighQualityReadTopicListBean.class);
        request.execute(new BaseDataCallback<HighQualityReadTopicListBean>() {
            @Override
            public void onCacheSuccess(HighQualityReadTopicListBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(HighQualityReadTopicListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadMoreTopics(final ResultCallback2<HighQualityReadTopicListBean> callback) {
        pageIndex += 1;
        String url = String.format(ApiEndpoints.articleTopicListUrl, pageIndex, 15);
        GetRequest request = new GetRequest(url, HighQualityReadTopicListBean.class);
        request.execute(new BaseDataCallback<HighQualityReadTopicListBean>() {
            @Override
            public void onCacheSuccess(HighQualityReadTopicListBean result) {
                callback.onCacheSuccess(result);
                // This runs on every onCacheSuccess, including the fallback from onSuccess. A page
                // 3 request that fails therefore leaves pageIndex at 2, and the next
                // loadMoreTopics retries page 3.
                pageIndex--;
            }

            @Override
            public void onSuccess(HighQualityReadTopicListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

}
