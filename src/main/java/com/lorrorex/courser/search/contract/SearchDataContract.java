/*
 * Defines the MVP roles for the search start page: the model fetches hot tags, personal search
 * tags and recommended search data, each reporting through a ResultCallback2; the presenter starts
 * those loads; and the view receives the resulting lists or an error toast.
 */
package com.lorrorex.courser.search.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.search.SearchData;
import com.lorrorex.courser.search.adapter.HotTagData;
import com.lorrorex.courser.search.adapter.SearchHistory;

import java.util.List;

/**
 * 搜索Data协议类
 */

public interface SearchDataContract {

    /**
     * Receives the results the presenter has unpacked; getContext is used to look up a fallback
     * error string.
     */
    interface SearchDataView extends BaseView2 {
        void showHotTags(List<HotTagData.HotTag> hotTags);
        void showSearchTags(List<SearchHistory> searchHistories);
        void showSearchData(SearchData data);
        void showToast(String msg, ToastManager.TOAST_TYPE type);
        Context getContext();
    }

    /**
     * Each load is independent, so they may be called in any order or all at once.
     */
    interface SearchDataPresenter extends BasePresenter {
        void loadHotTags();

        void loadSearchTags();

        void loadSearchData();
    }

    /**
     * Implementations answer asynchronously through the callback passed in, giving onSuccess or
     * onFail.
     */
    interface SearchDataModel extends BaseModel {
        /**
         * 获取热搜数据
         */
        void fetchHotTags(ResultCallback2 callback);

        /**
         * 获取个性化搜索数据
         */
        void fetchSearchTags(ResultCallback2 callback);

        /**
         * 获取推荐搜索数据
         */
        void fetchSearchData(ResultCallback2 callback);
    }
}
