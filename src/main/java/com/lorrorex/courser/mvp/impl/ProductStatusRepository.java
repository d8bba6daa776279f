/*
 * Fetches a product's cart status as a CommonBooleanIntegerBean and forwards it to the caller's
 * onSuccess, whether it comes from cache or from the network. The single field holds the latest
 * request. requestBooleanInteger replaces it, and disposeBooleanRequest cancels it and clears the
 * field. The request is also tagged with this instance.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.contract9.BooleanIntegerContract;

import app.net.request.BaseRequest;

public class ProductStatusRepository implements BooleanIntegerContract.BooleanIntegerPresenter {

    private BaseRequest<CommonBooleanIntegerBean> statusRequest;

    @Override
    public void requestBooleanInteger(long productId, ResultCallback2<CommonBooleanIntegerBean> callback) {
        // An earlier request is cancelled before it is replaced, so disposeBooleanRequest only
        // needs to reach the latest one.
        disposeBooleanRequest();
        String url = String.format(ApiEndpoints.cartProductStatusUrl, productId);
        // The request is stored in the field before execute runs. The value returned by execute is
        // not used.
        statusRequest = new GetRequest<>(url, CommonBooleanIntegerBean.class);
        statusRequest.setTag(this)
                .execute(new BaseDataCallback<CommonBooleanIntegerBean>() {
                    @Override
                    public void onCacheSuccess(CommonBooleanIntegerBean commonBooleanIntegerBean) {
                        // Cached data is passed to onSuccess too, so the caller may receive
                        // onSuccess twice for one request.
                        if (callback != null){
                            callback.onSuccess(commonBooleanIntegerBean);
                        }
                    }

                    @Override
                    public void onSuccess(CommonBooleanIntegerBean commonBooleanIntegerBean) {
                        if (callback != null){
                            callback.onSuccess(commonBooleanIntegerBean);
                        }
                    }
                });

    }

    @Override
    public void disposeBooleanRequest() {
        if (statusRequest != null){
            // Nulling the field after cancel means a second dispose call does nothing.
            statusRequest.cancel();
            statusRequest = null;
        }
    }
}
