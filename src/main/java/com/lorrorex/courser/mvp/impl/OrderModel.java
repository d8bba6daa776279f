/*
 * Runs three purchase requests: a check that returns OrderCreateData, a buy-status query, and an
 * order submit posted as a JSON envelope. Each has its own request field, and a repeated call
 * cancels only its own previous request. disposeOrderRequest cancels all three. Every network
 * result is passed to onSuccess without an isSuccess check, and cached results go to onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ProductBuyStatusBean;
import com.lorrorex.courser.contract9.OrderCreateContract;

import app.net.request.BaseRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> OrderModel
 */
public class OrderModel implements OrderCreateContract.OrderCreatePresenter {
    /**
     * Used by requestBuyStatus for the orderCheckUrl request; createOrder uses submitRequest
     * instead.
     */
    private BaseRequest createOrderRequest;// 创建订单
    private BaseRequest statusRequest;
    private BaseRequest submitRequest;


    @Override
    public void requestBuyStatus(long productId, ResultCallback2 callback) {
        // Cancels only the previous check request; a status or submit request in flight keeps
        // running.
        if (null != createOrderRequest) {
            createOrderRequest.cancel();
            createOrderRequest = null;
        }

        // productId fills the single placeholder of orderCheckUrl.
        String url = String.format(ApiEndpoints.orderCheckUrl, productId);
        createOrderRequest = new GetRequest<OrderCreateData>(url, OrderCreateData.class)
                .setTag(this)
                .execute(new BaseDataCallback<OrderCreateData>() {
                    @Override
                    public void onCacheSuccess(OrderCreateData orderCreateData) {
                        if (null != callback) {
                            callback.onFailure(orderCreateData);
                        }
                    }

                    @Override
                    public void onSuccess(OrderCreateData orderCreateData) {
                        if (null != callback) {
                            callback.onSuccess(orderCreateData);
                        }
                    }
                });
    }

    @Override
    public void requestCourseBuyStatus(long productId, ResultCallback2 callback) {
        if (null != statusRequest) {
            statusRequest.cancel();
            statusRequest = null;
        }
        // productId fills the single placeholder of buyStatusUrl; the result is parsed as
        // ProductBuyStatusBean.
        String url = String.format(ApiEndpoints.buyStatusUrl,productId);
        statusRequest = new GetRequest<ProductBuyStatusBean>(url, ProductBuyStatusBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductBuyStatusBean>() {
                    @Override
                    public void onCacheSuccess(ProductBuyStatusBean productBuyStatusBean) {
                        if (callback != null) {
                            callback.onFailure(productBuyStatusBean);
                        }
                    }

                    @Override
                    public void onSuccess(ProductBuyStatusBean productBuyStatusBean) {
                        if (callback != null) {
                            callback.onSuccess(productBuyStatusBean);
                        }
                    }
                });


    }

    @Override
    public void createOrder(long productId, long actionId, String channelMark, String promotionKey, String recommendCode,String taskId, List<String> lectureIdList, ResultCallback2 callback) {
       if (null != submitRequest) {
            submitRequest.cancel();
            submitRequest = null;
        }

        JSONObject postJson = new JSONObject();
        try {
            JSONObject bdJson = new JSONObject();
            bdJson.put("pid", productId); // 商品id
            // aid is sent only for a positive actionId; 0 leaves the key out.
            if (actionId > 0) {
                bdJson.put("aid", actionId); // 活动id 如果有活动
            }
            // che and pve are always put; with a null value, org.json's put removes the key
            // instead of storing null.
            bdJson.put("che",channelMark); // 渠道id
            bdJson.put("pve", promotionKey);
            // A non-empty recommendCode adds two keys: isConversionSales set to true, and salesId
            // holding the code.
            if (!TextUtils.isEmpty(recommendCode)) {
                bdJson.put("isConversionSales", true);
                bdJson.put("salesId",recommendCode);
            }
            if (!TextUtils.isEmpty(taskId)){
                bdJson.put("taskId",taskId);
            }
            // courseIdList is added only for a non-empty list, so toJsonArray never returns null
            // on this path.
            if (lectureIdList != null && lectureIdList.size() > 0) {
                bdJson.put("courseIdList", toJsonArray(lectureIdList));
            }

            // Timestamp in whole seconds, truncated: 12345678 ms becomes 12345.
            postJson.put("tsrp",System.currentTimeMillis() / 1000);
            // The envelope carries the fields in rqbd, rqds and rqed as empty strings, and ver as
            // 1.
            postJson.put("rqbd",bdJson);
            postJson.put("rqds","");
            postJson.put("rqed","");
            postJson.put("ver", 1);
            submitRequest = new PostJsonRequest(ApiEndpoints.buyFreeUrl, CommonBean.class)
                    .setTag(this)
                    .setJsonParams(postJson)
                    .execute(new BaseDataCallback<CommonBean>() {
                        @Override
                        public void onCacheSuccess(CommonBean commonData) {
                            if (callback != null) {
                                callback.onFailure(commonData);
                            }
                        }

                        @Override
                        public void onSuccess(CommonBean commonData) {
                            if (callback != null) {
                                callback.onSuccess(commonData);
                            }
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON throws, nothing is sent and callback is never called.
            e.printStackTrace();
        }
    }


    @Override
    public void disposeOrderRequest() {
        // Each field is cancelled and then cleared, so calling this again is harmless.
        if (null != submitRequest) {
            submitRequest.cancel();
            submitRequest = null;
        }
        if ( createOrderRequest != null ) {
            createOrderRequest.cancel();
            createOrderRequest = null;
        }

        if ( statusRequest != null ) {
            statusRequest.cancel();
            statusRequest = null;
        }
    }

    /**
     * Copies the strings in order; returns null for a null or empty list.
     */
    private JSONArray toJsonArray(List<String> list) {
        if ( list != null && list.size() > 0 ) {
            JSONArray jsonArray = new JSONArray();
            for ( String string : list ) {
                jsonArray.put(string);
            }
            return jsonArray;
        } else {
            return null;
        }
    }
}
