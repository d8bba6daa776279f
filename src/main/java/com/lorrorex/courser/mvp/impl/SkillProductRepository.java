/*
 * Posts a JSON query for a product's collect state and fetches product details from the
 * secKillDetailUrl template as a SkillProductDetailBean. Each of two fields holds the latest
 * request of its kind. A new call cancels the previous one before replacing it, and
 * disposeSkillRequest cancels both and clears them. Results are forwarded to the matching callback
 * method after a null check.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.contract9.SkillProductContract;

import app.net.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SkillProductRepository implements SkillProductContract.SkillProductPresenter {

    private BaseRequest detailRequest;
    private BaseRequest collectRequest;

    @Override
    public void requestSkillCollectState(long productId, String activityId, ResultCallback2 callback) {
        // The old request is cancelled but stays in the field until the new one is built below.
        if(collectRequest != null) {
            collectRequest.cancel();
        }

        // The envelope uses fixed keys: the timestamp in seconds under "tsrp", the ids nested
        // under "rqbd", empty "rqds" and "rqed", and "ver" 1.
        JSONObject object = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            obj.put("prid", productId);
            obj.put("atyp", activityId);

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
            // When a put fails, no request is sent and the callback is never called.
            e.printStackTrace();
        }
    }

    @Override
    public void requestSkillDetail(long productId, long timestamap, BaseDataCallback callback) {
        if (detailRequest != null){
            detailRequest.cancel();
        }
        // Fills the template with the product id, then the timestamp argument.
        String url = String.format(ApiEndpoints.secKillDetailUrl, productId, timestamap);
        // No tag is set here, unlike the collect request. The request is cancelled only through
        // the detailRequest field.
        detailRequest = new GetRequest<>(url, SkillProductDetailBean.class)
                .execute(new BaseDataCallback<SkillProductDetailBean>() {
                    @Override
                    public void onCacheSuccess(SkillProductDetailBean productSkillDetailBean) {
                        if (callback != null){
                            callback.onCacheSuccess(productSkillDetailBean);
                        }
                    }

                    @Override
                    public void onSuccess(SkillProductDetailBean productSkillDetailBean) {
                        if (callback != null){
                            callback.onSuccess(productSkillDetailBean);
                        }
                    }
                });
    }

    @Override
    public void disposeSkillRequest() {
        // Each field is cancelled and then nulled, so calling dispose again has no effect.
        if (detailRequest != null){
            detailRequest.cancel();
            detailRequest = null;
        }

        if (collectRequest != null) {
            collectRequest.cancel();
            collectRequest = null;
        }
    }
}
