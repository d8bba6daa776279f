/*
 * Loads one page of a user's coupons with a GET and relays the network result to onSuccess, while
 * cache-path results are reported as onFailure with null. Every request is tagged with this
 * instance, which release uses to cancel all of them at once.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;
import com.lorrorex.courser.contract6.CouponsContract;

/**
 * 获取用户优惠券信息
 */
public class MyCouponsRepository implements CouponsContract.Model {

    @Override
    public void release() {
        // Passes this, the tag on every coupon request, to OkGo.getInstance().cancelTag.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void loadCoupons(String userId,  int pageNo, int pageSize, final ResultCallback2<MyCouponsListData> callback) {

        // The URL carries userId, pageNo and pageSize in that order, filling the template's three
        // conversions.
        String url = getMyCouponsUrl(userId,pageNo,pageSize);

        new GetRequest<>(url, MyCouponsListData.class)
                .setTag(this).execute(new BaseDataV2Callback<MyCouponsListData>() {
            @Override
            public void onCacheSuccess(MyCouponsListData x) {
                  // The cached value is discarded, so callers receive null on failure.
                  callback.onFailure(null);
            }

            @Override
            public void onSuccess(MyCouponsListData x) {
                  callback.onSuccess(x);
            }
        });
    }

    public String getMyCouponsUrl(String userId,int pageNo,int pageSize) {
        return String.format(ApiEndpoints.userCouponsUrl,userId,pageNo,pageSize);
    }
}
