/*
 * Implements CartPayModel by sending HTTP requests through the base library's request builders and
 * relaying each result to the caller's ResultCallback2. Every request is tagged with this
 * repository and forwards both cached and fresh results unchanged. Only onCacheSuccess and
 * onSuccess are overridden, so other outcomes follow BaseDataCallback's own behavior. Endpoint
 * strings come from ApiEndpoints through small URL helpers.
 */
package com.lorrorex.courser.repository;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.cartpay.CartPayRequest;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.contract.CartPayContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CartPayRepository implements CartPayContract.CartPayModel {

    @Override
    public void createOrder(ResultCallback2<OrderCreateData> subscriber) {
        // No body or parameters are set; only the endpoint and tag are configured before sending.
        new PostJsonRequest<>(orderCreateUrl(), OrderCreateData.class)
                .setTag(this)
                .execute(new BaseDataCallback<OrderCreateData>() {
                    @Override
                    public void onCacheSuccess(OrderCreateData result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(OrderCreateData result) {
                        subscriber.onSuccess(result);
                    }
                });
    }

    @Override
    public void loadCartProducts(ResultCallback2<CartProductData> subscriber) {
        // Posted to cartPreUrl with no body, like createOrder; the CartProductData result is
        // forwarded as is.
        new PostJsonRequest<>(cartProductUrl(), CartProductData.class)
                .setTag(this)
                .execute(new BaseDataCallback<CartProductData>() {
                    @Override
                    public void onCacheSuccess(CartProductData result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(CartProductData result) {
                        subscriber.onSuccess(result);
                    }
                });
    }

    @Override
    public void payCart(CartPayRequest request, ResultCallback2<PayData> subscriber) {
        // The whole CartPayRequest becomes one JSON string via Gson and is handed to setMediaType,
        // unlike loadBalanceToken, which passes a JSONObject through setJsonParams.
        new PostJsonRequest<>(payUrl(), PayData.class)
                .setTag(this)
                .setMediaType(new Gson().toJson(request))
                .execute(new BaseDataCallback<PayData>() {
                    @Override
                    public void onCacheSuccess(PayData result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(PayData result) {
                        subscriber.onSuccess(result);
                    }
                });
    }

    public String balanceTokenUrl() {
        return ApiEndpoints.checkPayPwdUrl;
    }

    public String orderCreateUrl() {
        // With no arguments String.format returns the endpoint unchanged except that %% collapses
        // to %, and any specifier needing an argument throws MissingFormatArgumentException.
        return String.format(ApiEndpoints.orderCreateUrl);
    }

    public String userAddressUrl() {
        return String.format(ApiEndpoints.defaultAddressUrl);
    }

    public String payUrl() {
        return String.format(ApiEndpoints.cartPayUrl);
    }

    public String cartProductUrl() {
        return ApiEndpoints.cartPreUrl;
    }

    @Override
    public void loadBalanceToken(String pwd, ResultCallback2<BalanceTokenData> subscriber) {
        // The password string goes under rqbd inside an envelope with a timestamp, fixed rqds and
        // rqed values, and version 1.
        JSONObject data = new JSONObject();
        try {
            // Integer division drops the milliseconds, so a clock reading of 12345678 ms gives
            // tsrq 12345.
            data.put("tsrq", System.currentTimeMillis() / 1000);
            data.put("rqbd", pwd);
            data.put("rqds", "aaa");
            data.put("rqed", "aaa");
            data.put("ver", 1);
            // 请求体经 RSA 加密后提交
            new PostJsonRequest<>(balanceTokenUrl(), BalanceTokenData.class)
                    .setTag(this)
                    .setJsonParams(RSAUtils.getRSAJson(data))
                    .execute(new BaseDataCallback<BalanceTokenData>() {
                        @Override
                        public void onCacheSuccess(BalanceTokenData result) {
                            subscriber.onCacheSuccess(result);
                        }

                        @Override
                        public void onSuccess(BalanceTokenData result) {
                            subscriber.onSuccess(result);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUserAddress(ResultCallback2<UserAddressDetail> subscriber) {
        // The only GET in this class; the other calls here POST.
        new GetRequest<UserAddressDetail>(userAddressUrl(), UserAddressDetail.class)
                .setTag(this)
                .execute(new BaseDataCallback<UserAddressDetail>() {
                    @Override
                    public void onCacheSuccess(UserAddressDetail result) {
                        subscriber.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(UserAddressDetail result) {
                        subscriber.onSuccess(result);
                    }
                });
    }

}
