/*
 * Loads coupons with a GET request on a fixed endpoint and keeps a handle on the latest request,
 * so that each new load first cancels the one before it.
 */
package com.lorrorex.courser.model;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.pay.Coupon;
import com.lorrorex.courser.contract7.CouponListContract;

public class CouponListModelImpl implements CouponListContract.CouponListModel {

    /**
     * The last request started by loadCoupons; it stays set after a cancel, so a later
     * cancelRequest targets it again.
     */
    private BaseRequest<Coupon> request;

    @Override
    public void loadCoupons(int page, int size, final ResultCallback2<Coupon> callback) {
        // The page and size arguments are not used, so every call requests the same URL.
        cancelRequest();
        request = new GetRequest<>(ApiEndpoints.couponsForOrderPaymentUrl, Coupon.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<Coupon>() {
                    @Override
                    public void onCacheSuccess(Coupon coupon) {
                        // A null callback is allowed; the result is then dropped.
                        if (callback != null) {
                            callback.onCacheSuccess(coupon);
                        }
                    }

                    @Override
                    public void onSuccess(Coupon coupon) {
                        if (callback != null) {
                            callback.onSuccess(coupon);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        if (request != null) {
            // 取消未完成的请求
            request.cancel();
        }
    }
}
