/*
 * Pages a goods list through LoadMorePresenter, using a URL built from the category and subject
 * ids set by setParams. Alongside that it runs two independent one-off requests, select-gift and
 * gift-product list. Each is stored in its own field, cancelled when it is repeated, and cancelled
 * in release. Null or unsuccessful answers to either are routed to the caller's onCacheSuccess, so
 * callers must treat that method as the failure path.
 */
package com.lorrorex.courser.presenter3;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.ConsumptionGuideResponse;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;
import com.lorrorex.courser.bean.mall.LoadMoreResponse;
import com.lorrorex.courser.bean.mall.SelectGiftResponse;
import com.lorrorex.courser.contract5.GiftContract;

import java.util.Arrays;
import java.util.List;

public class ConsumptionGuidePresenter extends LoadMorePresenter<GoodsInformation> implements GiftContract.GiftPresenter {

    /**
     * Filled from setParams' goodsId argument and placed first in the paged list URL.
     */
    private long categoryId;
    private long subjectId;
    /**
     * Each of these holds only the latest request of its kind, so a repeat call or release can
     * cancel it.
     */
    private GetRequest giftListRequest;
    private GetRequest selectGiftRequest;

    @Override
    Class<? extends LoadMoreResponse> getResponseClass() {
        return ConsumptionGuideResponse.class;
    }

    @Override
    String getBaseUrl() {
        // Read again for every page request. Until setParams is called, both ids are 0.
        return String.format(ApiEndpoints.giveFreeProductsUrl, categoryId, subjectId);
    }

    public ConsumptionGuidePresenter(PageListener<List<GoodsInformation>> listener) {
        super(listener);
    }

    @Override
    public void loadSelectGift(long[] goodsIds, long itemId, BaseDataCallback<SelectGiftResponse> callback) {
        if (selectGiftRequest != null) {
            selectGiftRequest.cancel();
        }

        // An empty array is treated like null, so both fall back to the request keyed only by the
        // item id.
        if (goodsIds == null || goodsIds.length <= 0) {
            goodsIds = null;
        }
        String url;
        if (goodsIds == null) {
            url = String.format(ApiEndpoints.cartSelectGiftsByItemUrl,
                    itemId);
        } else {
            // comma-separated ids without the surrounding brackets
            String ids = Arrays.toString(goodsIds);
            // Arrays.toString on {3, 7} gives "[3, 7]", which becomes "3,7" after the brackets and
            // the spaces after commas are removed.
            if (ids.contains("[") || ids.contains("]")) {
                ids = ids.substring(1, ids.length() - 1).replace(", ", ",");
            }
            url = String.format(ApiEndpoints.cartSelectGiftsUrl, ids,
                    itemId);
        }

        selectGiftRequest = new GetRequest<>(url,
                SelectGiftResponse.class);
        selectGiftRequest.setTag(this);
        selectGiftRequest.execute(new BaseDataCallback<SelectGiftResponse>() {
            @Override
            public void onCacheSuccess(SelectGiftResponse data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(SelectGiftResponse data) {
                // A null or unsuccessful answer goes to this callback's onCacheSuccess, which
                // passes it on to the caller's onCacheSuccess.
                if (data == null || !data.isSuccess()) {
                    onCacheSuccess(data);
                } else {
                    callback.onSuccess(data);
                }
            }

            // The body is empty, so any call to it does nothing.
            public void onCacheLoaded(SelectGiftResponse data) {
            }
        });
    }

    @Override
    public void setParams(long goodsId, long subjectId) {
        // The goodsId argument is stored as categoryId, which the paged URL reads.
        this.categoryId = goodsId;
        this.subjectId = subjectId;
    }

    @Override
    public void release() {
        // The superclass cancels the refresh and next-page requests, and the two one-off requests
        // are cancelled after that.
        super.release();

        if (giftListRequest != null) {
            giftListRequest.cancel();
        }

        if (selectGiftRequest != null) {
            selectGiftRequest.cancel();
        }

    }

    @Override
    public void loadGiftProducts(long activityId, long subjectId, BaseDataCallback<GiftProductListResponse> callback) {
        if (giftListRequest != null) {
            giftListRequest.cancel();
        }

        String url = String.format(ApiEndpoints.activityGiftSimpleUrl,
                activityId, subjectId);
        giftListRequest = new GetRequest<>(url,
                GiftProductListResponse.class);
        giftListRequest.setTag(this);
        giftListRequest.execute(new BaseDataCallback<GiftProductListResponse>() {
            @Override
            public void onCacheSuccess(GiftProductListResponse data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(GiftProductListResponse data) {
                // A success without a body is treated as a failure as well and reported through
                // onCacheSuccess.
                if (data == null || !data.isSuccess() || data.getRpbd() == null) {
                    onCacheSuccess(data);
                } else {
                    callback.onSuccess(data);
                }
            }
        });
    }
}
