/*
 * Runs a full-text search by filling the search template with the URL-encoded keyword, a page
 * number, a page size of 15, the caller's option and the literal "default". Network results that
 * are null or unsuccessful go to the caller's onCacheSuccess instead of onSuccess, and the
 * callback must be non-null.
 */
package com.lorrorex.courser.community;

import android.net.Uri;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.FullTextSearchContract;

/**
 * 综合搜索的请求数据
 */

public class FullTextSearchApi implements FullTextSearchContract.FullTextSearchModel {
    /**
     * Nothing in this class changes it, so each search asks for page 1.
     */
    private int currentPage = 1;
    public static final int PAGE_SIZE = 15;

    @Override
    public void searchAll(String key, String option, final BaseDataCallback callback) {
        // Uri.encode percent-escapes the keyword, so spaces, non-ASCII text and reserved
        // characters such as & or / cannot break the query string.
        String url = String.format(ApiEndpoints.fullTextSearchUrl, Uri.encode(key), currentPage, PAGE_SIZE, option, "default");
        GetRequest request = new GetRequest(url, FullTextSearchBean.class);
        request.setTag(this).execute(new BaseDataCallback<FullTextSearchBean>() {

            @Override
            public void onCacheSuccess(FullTextSearchBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(FullTextSearchBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }
}
