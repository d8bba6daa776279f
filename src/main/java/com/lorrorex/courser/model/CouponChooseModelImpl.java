/*
 * Builds the coupon-list URL for a user and a page, adds activity filters when an activity record
 * is given, and fetches it with a GET request, handing the cached and fresh ChooseCouponsListData
 * straight to the caller.
 */
package com.lorrorex.courser.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.pay.ChooseCouponsListData;
import com.lorrorex.courser.contract7.CouponChooseContract;

public class CouponChooseModelImpl implements CouponChooseContract.CouponChooseModel {

    /**
     * Fills the endpoint's placeholders with userId, currentPage and pageSize in that order, so
     * the endpoint text must expect those three values.
     */
    public String getUrl(long userId, long activityRecordId, long activityItemId, int currentPage, int pageSize) {
        // Zero means no activity filter. For example, record 5 with item 7 gives the base URL plus
        // &activity_record_id=5&activity_item_id=7, while record 0 returns the base URL and drops
        // the item id.
        if (activityRecordId != 0) {
            String urlWithSalesId = String.format(ApiEndpoints.couponsForGoodsPaymentUrl, userId, currentPage, pageSize);
            urlWithSalesId += "&activity_record_id=" + activityRecordId + "&activity_item_id=" + activityItemId;
            return urlWithSalesId;
        }
        return String.format(ApiEndpoints.couponsForGoodsPaymentUrl, userId, currentPage, pageSize);
    }


    @Override
    public void loadCouponList(long userId, long activityRecordId, long activityItemId, int currentPage, int pageSize, final ResultCallback2<ChooseCouponsListData> callback) {
        new GetRequest<ChooseCouponsListData>(getUrl(userId, activityRecordId, activityItemId, currentPage, pageSize), ChooseCouponsListData.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<ChooseCouponsListData>() {
                    @Override
                    public void onCacheSuccess(ChooseCouponsListData chooseCouponsListData) {
                        callback.onCacheSuccess(chooseCouponsListData);
                    }

                    @Override
                    public void onSuccess(ChooseCouponsListData chooseCouponsListData) {
                        callback.onSuccess(chooseCouponsListData);
                    }
                });
    }

}
