/*
 * Loads article lists for a tag, 15 per page, with the page number kept in the per-instance
 * pageIndex field. loadMoreArticles sets the counter to 1 and requests that page. loadArticles
 * advances the counter by one first, so right after a reset it asks for page 2. Results that are
 * null or unsuccessful go to the caller's onCacheSuccess rather than onSuccess.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.HighQualityReadArticleListBean;
import com.lorrorex.courser.community.contract.HighQualityArticleContract;

/**
 * 优质文章列表api
 */

public class HighQualityArticleApi implements HighQualityArticleContract.HighQualityArticleModel {
    private int pageIndex = 1;

    @Override
    public void loadArticles(String tagId, final ResultCallback2<HighQualityReadArticleListBean> callback) {
        // The counter advances before the URL is built, and onCacheSuccess below steps it back.
        // For example, 1 becomes 2 for this request and returns to 1 if the result takes the cache
        // path, so the next call asks for page 2 again.
        pageIndex += 1;
        final String url = String.format(ApiEndpoints.articleListOfTopicUrl, tagId, pageIndex, 15);
        GetRequest request = new GetRequest(url, HighQualityReadArticleListBean.class);
        request.execute(new BaseDataCallback<HighQualityReadArticleListBean>() {
            @Override
            public void onCacheSuccess(HighQualityReadArticleListBean result) {
                callback.onCacheSuccess(result);
                pageIndex--;
            }

            @Override
            public void onSuccess(HighQualityReadArticleListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadMoreArticles(String tagId, final ResultCallback2<HighQualityReadArticleListBean> callback) {
        // Overwrites any advance made by earlier loadArticles calls, so this request always asks
        // for page 1.
        pageIndex = 1;
        final String url = String.format(ApiEndpoints.articleListOfTopicUrl, tagId, pageIndex, 15);
        GetRequest request = new GetRequest(url, HighQualityReadArticleListBean.class);
        request.execute(new BaseDataCallback<HighQualityReadArticleListBean>() {
            @Override
            public void onCacheSuccess(HighQualityReadArticleListBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(HighQualityReadArticleListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }
}
