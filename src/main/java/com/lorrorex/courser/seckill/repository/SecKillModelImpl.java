/*
 * Implements the purchase-screen data calls as HTTP requests, and forwards each parsed result
 * unchanged to the caller's ResultCallback2, for both cached and network success. Product,
 * order-check and default-address data come from GET requests on URLs built by the helper methods
 * at the bottom. The balance token and the order submission are POSTed as JSON bodies built from
 * the arguments. Every request is tagged with this model instance.
 */
package com.lorrorex.courser.seckill.repository;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import com.lorrorex.courser.seckill.contract.SecKillContract;

import org.json.JSONException;
import org.json.JSONObject;

public class SecKillModelImpl implements SecKillContract.SecKillModel {
    @Override
    public void fetchSecKillProduct(String secKillKey, long productId, final ResultCallback2<SecKillProductData> callback) {
        String url = buildSecKillUrl(secKillKey, productId);
        GetRequest<SecKillProductData> getConfigRequest = new GetRequest<>(url, SecKillProductData.class);
        getConfigRequest.setTag(this).execute(new BaseDataCallback<SecKillProductData>() {
            @Override
            public void onCacheSuccess(SecKillProductData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(SecKillProductData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void fetchBalanceToken(String batchId, final ResultCallback2<BalanceTokenData> callback) {
        JSONObject params = new JSONObject();
        try {
            // Seconds since the epoch: 12,345 ms becomes 12 after the integer division.
            long tsrq = System.currentTimeMillis();
            tsrq /= 1000;
            params.put("tsrq", tsrq);
            // The batch id is sent as given, and the whole object is passed through
            // RSAUtils.getRSAJson before posting.
            params.put("rqbd", batchId);
            params.put("rqds", "aaa");
            params.put("rqed", "aaa");
            params.put("ver", 1);
            PostJsonRequest<BalanceTokenData> balanceTokenDataRequest = new PostJsonRequest<>(getBalanceTokenUrl(), BalanceTokenData.class);
            balanceTokenDataRequest.setTag(this).setJsonParams(RSAUtils.getRSAJson(params))
                    .execute(new BaseDataCallback<BalanceTokenData>() {
                        @Override
                        public void onCacheSuccess(BalanceTokenData data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(BalanceTokenData data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createOrder(String batchId, final ResultCallback2<OrderCreateData> callback) {
        // Uses the same seckillCheckUrl as OrderModelImpl.fetchOrder, but formats a String id
        // instead of a long.
        String url = buildCreateOrderUrl(batchId);
        new GetRequest<>(url, OrderCreateData.class).setTag(this).execute(new BaseDataCallback<OrderCreateData>() {
            @Override
            public void onCacheSuccess(OrderCreateData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(OrderCreateData data) {
                callback.onSuccess(data);
            }
        });
    }


    @Override
    public void submitSecKillOrder(String guidCode, String secKillCheckCode, long productId, long subjectId,
                                   SecKillProductData product, UserAddressInfo address,
                                   String code, String checkCode, boolean needDelivery,
                                   String securePassword,final ResultCallback2<PayData> callback) {

        JSONObject params = new JSONObject();
        try {
            JSONObject rqbd = new JSONObject();
            // itemid is set only when a product with rpbd is given and productId is positive; pid
            // comes from that product.
            if (product != null && product.rpbd != null) {
                if (productId > 0) {
                    rqbd.put("itemid", productId);
                }
                rqbd.put("pid", product.rpbd.pid);
            }
            // bat, school_id and che are added only for non-empty strings, while cub, nde and pch
            // are written unconditionally.
            if (!TextUtils.isEmpty(guidCode)) {
                rqbd.put("bat", guidCode);
            }
            if (!TextUtils.isEmpty(securePassword)) {
                rqbd.put("school_id", securePassword);
            }
            if (!TextUtils.isEmpty(secKillCheckCode)) {
                rqbd.put("che", secKillCheckCode);
            }
            rqbd.put("cub", subjectId);
            rqbd.put("nde", needDelivery);
            rqbd.put("pch", code);

            JSONObject expObj = new JSONObject();
            // The delivery object exp is added only when an address is given. checkCode travels
            // inside it as not when non-empty, and the zip code is sent as a string.
            if (address != null) {
                expObj.put("add", address.addt);
                expObj.put("cin", address.cin);
                expObj.put("nam", address.cnge);
                if (!TextUtils.isEmpty(checkCode)) {
                    expObj.put("not", checkCode);
                }
                expObj.put("ptl", address.ptmb);
                expObj.put("tel", address.psmb);
                expObj.put("zip", "" + address.cicd);
                rqbd.put("exp", expObj);
            }
            // The outer body wraps rqbd with a seconds timestamp and fixed fields. Unlike in
            // fetchBalanceToken, it is posted without RSAUtils wrapping.
            long tsrq = System.currentTimeMillis();
            tsrq /= 1000;
            params.put("tsrp", tsrq);
            params.put("rqbd", rqbd);
            params.put("rqds", "");
            params.put("rqed", "");
            params.put("ver", 1);

            PostJsonRequest<PayData> configRequest = new PostJsonRequest<>(getPayUrl(), PayData.class);
            configRequest.setTag(this).setJsonParams(params)
                    .execute(new BaseDataCallback<PayData>() {
                        @Override
                        public void onCacheSuccess(PayData data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(PayData data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchDefaultAddress(final ResultCallback2<UserAddressDetail> callback) {
        String url = getAddressUrl();
        GetRequest<UserAddressDetail> getConfigRequest = new GetRequest<>(url, UserAddressDetail.class);
        getConfigRequest.setTag(this).execute(new BaseDataCallback<UserAddressDetail>() {
            @Override
            public void onCacheSuccess(UserAddressDetail data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(UserAddressDetail data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Formats seckillCheckUrl with the given id; createOrder is its only caller in this class.
     */
    public String buildCreateOrderUrl(String secKillId) {
        String url = String.format(ApiEndpoints.seckillCheckUrl, secKillId);
        return url;
    }


    /**
     * Runs defaultAddressUrl through String.format with no arguments, so any %% in it becomes a
     * single %.
     */
    public String getAddressUrl() {
        return String.format(ApiEndpoints.defaultAddressUrl);
    }

    public String getPayUrl() {
        return String.format(ApiEndpoints.seckillOpUrl);
    }

    public String getBalanceTokenUrl() {
        // Returned as is, without String.format.
        return ApiEndpoints.checkPayPwdUrl;
    }

    public String buildSecKillUrl(String secKillKey, long productId) {
        // Fills seckillPreUrl with the key first and the product id second.
        return  String.format(ApiEndpoints.seckillPreUrl,secKillKey, productId);
    }
}
