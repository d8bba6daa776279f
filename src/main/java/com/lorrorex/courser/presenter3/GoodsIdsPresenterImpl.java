/*
 * Pages a goods list for a given set of goods ids and a subject through LoadMorePresenter.
 * loadGoods only stores the two values. Each page request then turns the ids into a
 * comma-separated list inside the URL, so refresh or loadNextPage must follow loadGoods.
 */
package com.lorrorex.courser.presenter3;

import androidx.annotation.Nullable;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.ConsumptionGuideResponse;
import com.lorrorex.courser.bean.mall.LoadMoreResponse;
import com.lorrorex.courser.contract5.GoodsListContract;

import java.util.Arrays;
import java.util.List;

public class GoodsIdsPresenterImpl extends LoadMorePresenter<GoodsInformation> implements GoodsListContract.GoodsListPresenter {

    private long[] goodsIds;
    private long subjectId;

    @Override
    Class<? extends LoadMoreResponse> getResponseClass() {
        return ConsumptionGuideResponse.class;
    }

    @Override
    String getBaseUrl() {
        // comma-separated ids without the surrounding brackets
        String ids = Arrays.toString(goodsIds);
        // For ids {4, 9}, "[4, 9]" becomes "4,9".
        if (ids.contains("[") || ids.contains("]")) {
            ids = ids.substring(1, ids.length() - 1).replace(", ", ",");
        }
        return String.format(ApiEndpoints.goodsListV3Url, ids,
                subjectId);
    }

    public GoodsIdsPresenterImpl(PageListener<List<GoodsInformation>> listener) {
        super(listener);
    }

    @Override
    public void loadGoods(@Nullable long[] goodsIds, long subjectId) {
        this.goodsIds = goodsIds;
        this.subjectId = subjectId;
    }
}
