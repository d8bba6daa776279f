/*
 * Holds two separate coupon operations, listing bindable coupons and binding one coupon, and keeps
 * one request for each. A repeated call of the same operation cancels its own previous request but
 * not the other one. destory cancels both and clears the fields. Both operations report network
 * results through onSuccess without checking isSuccess, and cached results through onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.product.ProductBindCouponData;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.contract9.CouponContract;

import app.net.request.BaseRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> CouponModel
 */
public class CouponModel implements CouponContract.CouponPresenter {
    /**
     * Latest list request; it is replaced on each requestCouponList call.
     */
    private BaseRequest couponRequest;
    /**
     * Latest bind request; it is replaced on each claimCoupon call.
     */
    private BaseRequest bindRequest;

    @Override
    public void requestCouponList(String productId , List<Integer> activityId, ResultCallback2 callback) {
        if (null != couponRequest) {
            couponRequest.cancel();
        }

        JSONObject bodyJson = new JSONObject();
        try {
            // activityId must be non-null. Each id is added in list order, so [3, 7] becomes the
            // body {"templateIds":[3,7]}.
            JSONArray objectsArray = new JSONArray();
            for ( Integer activity : activityId ) {
                objectsArray.put(activity);
            }
            bodyJson.put("templateIds", objectsArray);
            // The list is fetched with a JSON POST to couponsCanBindUrl; productId is not part of
            // the request.
            couponRequest = new PostJsonRequest<ProductCouponData>(ApiEndpoints.couponsCanBindUrl, ProductCouponData.class)
                    .setTag(this)
                    .setJsonParams(bodyJson)
                    .execute(new BaseDataCallback<ProductCouponData>() {
                        @Override
                        public void onCacheSuccess(ProductCouponData productCouponData) {
                            if (null != callback) {
                                callback.onFailure(productCouponData);
                            }
                        }

                        @Override
                        public void onSuccess(ProductCouponData productCouponData) {
                            if (null != callback) {
                                callback.onSuccess(productCouponData);
                            }
                        }
                    });
        } catch (JSONException e) {
            // If building the body throws, nothing is sent and callback is never called.
            e.printStackTrace();
        }
    }

    @Override
    public void claimCoupon(final String couponId, String activityId, final ResultCallback2 callback) {
        if (null != bindRequest) {
            bindRequest.cancel();
        }

        // couponId and activityId fill the two placeholders of couponBindUrl in that order.
        String url = String.format(ApiEndpoints.couponBindUrl, couponId, activityId);
        bindRequest = new GetRequest<ProductBindCouponData>(url, ProductBindCouponData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductBindCouponData>() {
                    @Override
                    public void onCacheSuccess(final ProductBindCouponData couponData) {
                        if (null != callback) {
                            callback.onFailure(couponData);
                        }
                    }

                    @Override
                    public void onSuccess(ProductBindCouponData couponData) {
                        if (null !=  callback) {
                            callback.onSuccess(couponData);
                        }
                    }
                });
    }


    @Override
    public void destory() {
        // Fields are set to null after cancelling, so a second destory call does nothing.
        if (null != couponRequest) {
            couponRequest.cancel();
            couponRequest = null;
        }

        if (null != bindRequest) {
            bindRequest.cancel();
            bindRequest = null;
        }
    }
}
