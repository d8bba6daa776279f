/*
 * Fetches product details from one of two endpoints and posts a JSON query for a product's collect
 * state, forwarding results to the caller. Two fields hold the latest detail request and the
 * latest collect request. Each request method cancels the previous request of its kind before
 * starting another, and disposeCollectRequest cancels both and clears them. requestProductDetail
 * and requestProductInfo share detailRequest, so calling one cancels a pending call of the other.
 * Each forward checks the callback for null first.
 */
package com.lorrorex.courser.mvp.impl;

import android.net.Uri;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.contract9.ProductCollectContract;

import app.net.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情与收藏状态请求
 */
public class ProductDetailRepository implements ProductCollectContract.ProductCollectPresenter {

    /**
     * Written by both detail methods. Only the most recent of their requests is kept here.
     */
    private BaseRequest<ProductDetailDataBean> detailRequest;
    private BaseRequest collectRequest;

    @Override
    public void requestCollectState(long productId, String activityId, ResultCallback2 callback) {
        // The old request is cancelled but stays in the field until the new one is built below.
        if(collectRequest != null) {
            collectRequest.cancel();
        }

        // The body is an envelope: a timestamp in seconds under "tsrp", the product and activity
        // ids nested under "rqbd", two empty strings, and version 1.
        JSONObject object = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            obj.put("prid", productId);
            obj.put("atyp", activityId);

            // Integer division drops the milliseconds, so 5,999 ms becomes 5.
            object.put("tsrp", System.currentTimeMillis() / 1000);
            object.put("rqbd", obj);
            object.put("rqds", "");
            object.put("rqed", "");
            object.put("ver", 1);

            collectRequest = new PostJsonRequest<>(ApiEndpoints.collectGoodUrl, ProductCollectGoodData.class)
                    .setTag(this)
                    .setJsonParams(object)
                    .execute(new BaseDataCallback<ProductCollectGoodData>() {
                        @Override
                        public void onCacheSuccess(ProductCollectGoodData productCollectGoodData) {
                            if(callback != null) {
                                callback.onCacheSuccess(productCollectGoodData);
                            }
                        }

                        @Override
                        public void onSuccess(ProductCollectGoodData productCollectGoodData) {
                            if(callback != null) {
                                callback.onSuccess(productCollectGoodData);
                            }
                        }
                    });
        } catch (JSONException e) {
            // If any put fails, no request is sent and the callback is never invoked.
            e.printStackTrace();
        }
    }

    @Override
    public void requestProductDetail(long productId, long timestamap, BaseDataCallback callback) {
        if (detailRequest != null){
            detailRequest.cancel();
        }
        // Fills the template with the product id, then the timestamp argument.
        String url = String.format(ApiEndpoints.secKillDetailUrl, productId, timestamap);
        detailRequest = new GetRequest<>(url, ProductDetailDataBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailDataBean>() {
                    @Override
                    public void onCacheSuccess(ProductDetailDataBean productDetailDataBean) {
                        if (callback != null){
                            callback.onCacheSuccess(productDetailDataBean);
                        }
                    }

                    @Override
                    public void onSuccess(ProductDetailDataBean productDetailDataBean) {
                        if (callback != null){
                            callback.onSuccess(productDetailDataBean);
                        }
                    }
                });
    }

    @Override
    public void requestProductInfo(String uniqueID, long productID, String schoolID, ResultCallback2<ProductDetailDataBean> callback) {
        if (detailRequest != null){
            detailRequest.cancel();
        }
        String url = String.format(ApiEndpoints.goodsDetailUrl, productID);
        Uri.Builder b = Uri.parse(url).buildUpon();
        // A uniqueID that is empty or "0" adds no activity_item_id. An empty schoolID adds no
        // school_id. channel=app is always added. For example, uniqueID "0" with schoolID "7" adds
        // school_id=7&channel=app to the query.
        if (!StringUtils.isEmpty(uniqueID) && !"0".equals(uniqueID)) {
            b.appendQueryParameter("activity_item_id", uniqueID);
        }
        if (!StringUtils.isEmpty(schoolID)) {
            b.appendQueryParameter("school_id", schoolID);
        }
        b.appendQueryParameter("channel", "app");

        String newUrl = b.build().toString();

        detailRequest = new GetRequest<>(newUrl, ProductDetailDataBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailDataBean>() {
                    @Override
                    public void onCacheSuccess(ProductDetailDataBean productDetailDataBean) {
                        if(callback != null) {
                            callback.onCacheSuccess(productDetailDataBean);
                        }
                    }

                    @Override
                    public void onSuccess(ProductDetailDataBean productDetailDataBean) {
                        // A network reply that is null or not succeeded goes to onCacheSuccess
                        // instead. The caller's onSuccess therefore only ever sees succeeded
                        // replies.
                        if (productDetailDataBean != null && productDetailDataBean.isSucceed()) {
                            if(callback != null) {
                                callback.onSuccess(productDetailDataBean);
                            }
                        }else {
                            if(callback != null) {
                                callback.onCacheSuccess(productDetailDataBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void disposeCollectRequest() {
        // Cancels the detail request as well as the collect request, and nulls both fields so
        // later calls start with nothing tracked.
        if(detailRequest != null) {
            detailRequest.cancel();
            detailRequest = null;
        }

        if(collectRequest != null) {
            collectRequest.cancel();
            collectRequest = null;
        }
    }
}
