/*
 * Loads the goods list one page at a time. pageIndex holds the current page, and buildMallListUrl
 * reads it at the moment each request is built. loadGoods moves one page forward before it asks
 * and steps back if the answer fails. loadGoodsPage jumps to page 1 and restores the old page on
 * failure. So pageIndex keeps a change only when the response succeeded.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.mall.MallListData;
import com.lorrorex.courser.contract6.MallContract;

public class MallListApi implements MallContract.MallModel {
    /**
     * Current page, starting at 1. Each load method changes it before building the URL, so moving
     * that change after the URL is built would request the wrong page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private MallContract.MallPresenter listener;

    public MallListApi(MallContract.MallPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void loadGoods(final String userId, final ResultCallback2<MallListData> callback) {
        // The increment comes first so the URL asks for the next page. Starting from the initial
        // 1, the first call requests page 2.
        pageIndex++;
        GetRequest<MallListData> request = new GetRequest<>(buildMallListUrl(userId), MallListData.class);
        request.setTag(this).execute(new BaseDataCallback<MallListData>() {
            @Override
            public void onSuccess(MallListData response) {
                if (response == null || !response.isSuccess()) {
                    // The rollback means a retry after a null or unsuccessful response asks for
                    // the same page again instead of skipping it.
                    pageIndex--;
                    callback.onFail(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onCacheSuccess(MallListData response) {
                pageIndex--;
                callback.onFail(response);
            }
        });
    }

    @Override
    public void loadGoodsPage(final String userId, final ResultCallback2<MallListData> callback) {
        // Saved so a failed refresh can go back to where the list was. For example, from page 3
        // the refresh asks for page 1, and a failure sets the page back to 3.
        final int originalPage = pageIndex;
        pageIndex = 1;
        GetRequest<MallListData> request = new GetRequest<>(buildMallListUrl(userId), MallListData.class);
        request.setTag(this).execute(new BaseDataCallback<MallListData>() {
            @Override
            public void onSuccess(MallListData response) {
                if (response == null || !response.isSuccess()) {
                    pageIndex = originalPage;
                    // A failed answer reuses the cache handler, which restores the page and
                    // reports onFail with the response.
                    onCacheSuccess(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onCacheSuccess(MallListData response) {
                // restore the page the list was on before the refresh
                pageIndex = originalPage;
                callback.onFail(response);
            }
        });
    }

    /**
     * The pattern is filled with the user id, the current page, the page size of 20 and a constant
     * 1, in that order.
     */
    private String buildMallListUrl(String userId) {
        return String.format(
                ApiEndpoints.goodsListByCouponUrl,
                userId,
                pageIndex,
                pageSize,
                1);
    }
}
