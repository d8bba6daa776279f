/*
 * Redeems an exchange code and loads the exchange history, each with one GET whose network result
 * is cast and passed to the callback's onSuccess. Cache-path deliveries are ignored in both calls,
 * so in that case the callback receives nothing. exchangeCode returns null on every path; its
 * result reaches the caller only through the callback.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeData;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeHistoryData;
import com.lorrorex.courser.contract6.ExchangeContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换码
 */
public class ExchangeRepository implements ExchangeContract.Model {

    @Override
    public MyExchangeData exchangeCode(String serial, String pwd,final ResultCallback2<MyExchangeData> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coid",serial);
            jsonObject.put("pswd", pwd);

            // Serial and password are placed in the URL in that order, filling the template's two
            // conversions.
            String url = String.format(ApiEndpoints.exchangeUrl,serial,pwd);

            new GetRequest<>(url, MyExchangeData.class)
                    .setTag(this).execute(new BaseDataCallback() {
                @Override
                public void onCacheSuccess(Object x) {

                }

                @Override
                public void onSuccess(Object x) {
                    callback.onSuccess((MyExchangeData)x);
                }
            });
        } catch (JSONException e) {
            // A JSONException from the puts above skips the request entirely, and the callback is
            // never called.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void loadExchangeHistory(final ResultCallback2<MyExchangeHistoryData> callback) {

        String url = ApiEndpoints.exchangeHistoryUrl;

        new GetRequest<>(url, MyExchangeHistoryData.class)
                .setTag(this).execute(new BaseDataCallback() {
            @Override
            public void onCacheSuccess(Object x) {

            }

            @Override
            public void onSuccess(Object x) {
                callback.onSuccess((MyExchangeHistoryData)x);
            }
        });

    }

}
