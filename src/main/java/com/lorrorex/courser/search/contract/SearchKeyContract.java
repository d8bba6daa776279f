/*
 * Defines the MVP roles for keyword search results. The presenter runs a new search, a refresh, or
 * a next-page load; the model fetches the first or next page for a keyword; and the view shows or
 * appends results, recommended goods, an empty or error state, and the flags for more pages and
 * for having enough results.
 */
package com.lorrorex.courser.search.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.search.NewSearchKeyDataResult;

import java.util.List;

public interface SearchKeyContract {

    interface SearchKeyView extends BaseView2 {
        Context getContext();

        void hideLoading();

        /**
         * Replaces what is shown with a first page, while appendSearchResult adds a following page
         * below it.
         */
        void showSearchResult(NewSearchKeyDataResult result);

        void appendSearchResult(NewSearchKeyDataResult result);

        void showRecommendGoods(List<NewGoodsInformation> goods);

        void showLoadError();

        void showEmptyView();

        void hideLoadMore();

        /**
         * Tells the view whether another page can be requested.
         */
        void setHasMore(boolean hasMore);

        /**
         * Set true by the presenter only when a page has more than three hits.
         */
        void setEnoughResults(boolean enough);

        void showToast(String msg, ToastManager.TOAST_TYPE type);

        /**
         * 展示推荐列表
         */
        void showRecommendList();

    }

    interface SearchKeyPresenter extends BasePresenter {
        void searchKeyword(String keyword);

        void refreshSearchKeyword(String keyword);

        void loadNextPage(String keyword);

    }

    /**
     * Paging is kept between calls, so fetchNextPage follows an earlier fetchFirstPage for the
     * same keyword.
     */
    interface SearchKeyModel extends BaseModel {

        /**
         * 加载数据
         *
         * @param keyword  关键词
         * @param callback 加载回调
         */
        void fetchFirstPage(String keyword, ResultCallback2 callback);

        /**
         * 加载下一页
         *
         * @param keyword  关键词
         * @param callback 加载回调
         */
        void fetchNextPage(String keyword, ResultCallback2 callback);
    }
}
