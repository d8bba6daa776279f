/*
 * Loads a paged goods list for one campus category and acts as its own response handler for both
 * first-page and next-page requests. The expected order of calls is setListener, then
 * loadGoodsByCategory to store the category code and order type, then resetGoodsList to fetch page
 * 1, then cancelGoodsLoad for each further page. The shared state pageIndex, loadedCount and
 * totalCount decides which page to ask for and when to stop, and loadMode tells the listener
 * whether a result belongs to a refresh or a load-more.
 */
package com.lorrorex.courser.mvp.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.CampusGoodsListResponse;
import com.lorrorex.courser.contract9.GoodsListContract;

import java.util.Collections;
import java.util.List;

/**
 * 校区商品列表
 */

public class CampusGoodsModel extends BaseDataCallback<CampusGoodsListResponse> implements GoodsListContract {
    private static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 20;

    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;
    /**
     * Set by resetGoodsList and cancelGoodsLoad just before they send a request, and passed to the
     * listener with every result, so a late response carries whichever mode was set last.
     */
    private int loadMode = MODE_REFRESH;

    /**
     * Holds the latest next-page request and refreshRequest holds the latest page-1 request; both
     * share this object as their handler.
     */
    private GetRequest goodsRequest;
    private GetRequest refreshRequest;
    /**
     * Next page to request. It starts at 1, is reset to 1 by resetGoodsList, and is incremented by
     * each successful response.
     */
    private int pageIndex = PAGE_START;
    /**
     * Total reported by the last successful response; it stays 0 until one arrives.
     */
    private int totalCount;
    /**
     * Running sum of item counts received since the last reset; paging stops once it reaches
     * totalCount.
     */
    private int loadedCount;
    private String categoryCode;
    private int categoryType;
    @Nullable
    private LoadMorePresenter.LoadMoreCallback<List<GoodsInformation>> listener;

    private Class<CampusGoodsListResponse> getResponseClass() {
        return CampusGoodsListResponse.class;
    }

    private String buildUrl(int pageIndex) {
        // Fills schoolGoodsUrl in this order: categoryCode, page number, categoryType.
        // loadGoodsByCategory must run first, otherwise categoryCode is still null.
        return String.format(ApiEndpoints.schoolGoodsUrl, categoryCode, pageIndex, categoryType);
    }

    @Override
    public void onCacheSuccess(CampusGoodsListResponse response) {
        // A null response is reported with code 0 and an empty message; otherwise rpco and msg are
        // passed through, together with the current loadMode.
        int rpCode = 0;
        String msg = "";
        if (null != response) {
            rpCode = response.rpco;
            msg = response.msg;
        }
        if (null != listener) {
            listener.onError(rpCode, msg, loadMode);
        }
    }

    @Override
    public void onSuccess(CampusGoodsListResponse response) {
        if (null != response && response.isSuccess()) {
            List<GoodsInformation> courseOuterInfos = Collections.emptyList();
            // If rpbd or pcat is missing, the listener gets an empty list and the counters stay as
            // they were. If getCot returns null, null is passed on and loadedCount does not
            // change.
            if (null != response.getRpbd() && null != response.getRpbd().getPcat()) {
                courseOuterInfos = response.getRpbd().getPcat().getCot();
                totalCount = response.getRpbd().getPcat().getTot();
                int newCount = null != courseOuterInfos ? courseOuterInfos.size() : 0;
                loadedCount += newCount;
            }
            // pageIndex advances on every successful response, including one with no items.
            pageIndex++;
            if (null != listener) {
                listener.onSuccess2(courseOuterInfos, loadMode);
            }
        } else {
            onCacheSuccess(response);
        }
    }

    @Override
    public void setListener(LoadMorePresenter.LoadMoreCallback<List<GoodsInformation>> listener) {
        this.listener = listener;
    }

    @Override
    public void loadGoodsByCategory(@NonNull String categoryCode,int orderType) {
        this.categoryCode = categoryCode;
        // The orderType argument is stored as categoryType. Nothing is requested here; the values
        // are used when the next URL is built.
        this.categoryType = orderType;
    }

    @Override
    public void cancelGoodsLoad() {
        if (null != goodsRequest) {
            goodsRequest.cancel();
        }

        // Example with tot 45: after page 1 loadedCount is 20, after page 2 it is 40, after page 3
        // it is 45, and the next call finds 45 >= 45 and reports an empty list without a request.
        // Before any success both counts are 0, so this call also ends at once.
        loadMode = MODE_LOAD_MORE;
        if (loadedCount >= totalCount) {
            if (null != listener) {
                listener.onSuccess2(Collections.<GoodsInformation>emptyList(), loadMode);
            }
            return;
        }
        // The new request replaces goodsRequest, so a later cancel or release reaches this one.
        final GetRequest request = new GetRequest(buildUrl(pageIndex), getResponseClass());
        goodsRequest = request;
        goodsRequest.setTag(this);
        goodsRequest.execute(this);
    }

    @Override
    public void resetGoodsList() {
        if (null != refreshRequest) {
            refreshRequest.cancel();
        }
        if (null != goodsRequest) {
            goodsRequest.cancel();
        }

        // totalCount is not cleared here; it keeps its old value until the page-1 response
        // overwrites it.
        loadMode = MODE_REFRESH;
        pageIndex = PAGE_START;
        loadedCount = 0;

        // Always asks for page 1; onSuccess then moves pageIndex to 2.
        refreshRequest = new GetRequest(buildUrl(PAGE_START), getResponseClass());
        refreshRequest.setTag(this);
        refreshRequest.execute(this);
    }

    @Override
    public void release() {
        if (null != refreshRequest) {
            refreshRequest.cancel();
        }

        if (null != goodsRequest) {
            goodsRequest.cancel();
        }
    }

    @Override
    public int getPageIndex() {
        // Returns totalCount, the total from the last successful response, or 0 before any.
        return totalCount;
    }
}
