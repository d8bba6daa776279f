/*
 * Issues GET requests for the three kinds of search start-page data, each parsed into SearchData,
 * and forwards the outcome to the caller's callback. Every method applies the same rule: a
 * response counts as success only when it is non-null and reports isSuccess(); a null or
 * unsuccessful body is sent to onFail just like the request's own failure path, so callers must
 * accept a null result in onFail. No state is kept between calls, so requests may overlap.
 */
package com.lorrorex.courser.search.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.search.SearchData;
import com.lorrorex.courser.search.contract.SearchDataContract;

/**
 * 搜索model实现类
 */

public class SearchDataModelImpl implements SearchDataContract.SearchDataModel {
    /**
     * 获取热搜数据
     */
    @Override
    public void fetchHotTags(final ResultCallback2 callback) {
        // Requests ApiEndpoints.keywordSearchUrl and wraps the answer for the caller.
        new GetRequest<SearchData>(ApiEndpoints.keywordSearchUrl, SearchData.class).execute
                (new BaseDataCallback<SearchData>() {
                    @Override
                    public void onFail(SearchData result) {
                        // The failure result, possibly null, is passed on unchanged so the
                        // presenter can pick its message.
                        callback.onFail(result);
                    }

                    @Override
                    public void onSuccess(SearchData result) {
                        // Both a null body and a body reporting failure are turned into onFail,
                        // keeping onSuccess limited to usable data.
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(result);
                        }
                    }
                });
    }

    /**
     * 获取推荐搜索数据
     */
    @Override
    public void fetchSearchData(final ResultCallback2 callback) {
        // Requests ApiEndpoints.searchDataUrl; the whole SearchData object reaches the caller on
        // success.
        new GetRequest<SearchData>(ApiEndpoints.searchDataUrl, SearchData.class).execute
                (new BaseDataCallback<SearchData>() {
                    @Override
                    public void onFail(SearchData result) {
                        callback.onFail(result);
                    }

                    @Override
                    public void onSuccess(SearchData result) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(result);
                        }
                    }
                });
    }

    /**
     * Requests ApiEndpoints.keywordPersonalUrl for the personal search tags.
     */
    @Override
    public void fetchSearchTags(final ResultCallback2 callback) {
        new GetRequest<SearchData>(ApiEndpoints.keywordPersonalUrl, SearchData.class).execute
                (new BaseDataCallback<SearchData>() {
                    @Override
                    public void onFail(SearchData result) {
                        callback.onFail(result);
                    }

                    @Override
                    public void onSuccess(SearchData result) {
                        // Same success rule as the other fetches: non-null and isSuccess(),
                        // otherwise onFail.
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(result);
                        }
                    }
                });
    }
}
