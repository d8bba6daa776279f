/*
 * Wraps two balance calls: a GET that loads the user's balance, and a POST whose JSON body, built
 * from a caller token, is passed through RSAUtils.getRSAJson before sending. Each call relays its
 * result to a ResultCallback2, with network results going to onSuccess and cache-path results to
 * onFailure. The two calls share no state and may be made in either order.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.contract6.BalanceContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额支付
 */

public class BalanceRepository implements BalanceContract.Model {
    @Override
    public void loadBalance(final ResultCallback2 callback) {
        GetRequest<MyBalanceData> request = new GetRequest<>(getMyBalanceUrl(), MyBalanceData.class);
        request.setTag(this).execute(new BaseDataCallback() {
            @Override
            public void onSuccess(Object o) {
                   callback.onSuccess((MyBalanceData)o);
            }

            @Override
            public void onCacheSuccess(Object x) {
                  callback.onFailure(null);
            }

        });
    }

    @Override
    public void fetchRechargeToken(String token, final ResultCallback2<BalanceTokenData> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Seconds since the epoch: integer division drops the milliseconds, so 12,345 ms
            // becomes 12.
            jsonObject.put("tsrq", System.currentTimeMillis()/1000);
            jsonObject.put("rqbd", token);
            jsonObject.put("rqds", "aaa");
            jsonObject.put("rqed", "aaa");
            jsonObject.put("ver",  1);

            // The request is built inside the try, so if any put above throws JSONException no
            // request is sent and the callback is never invoked.
            PostJsonRequest<BalanceTokenData> request = new PostJsonRequest<>(getBalanceTokenUrl(), BalanceTokenData.class);
            request.setTag(this).setJsonParams(RSAUtils.getRSAJson(jsonObject)).execute(new BaseDataCallback<BalanceTokenData>(){
                @Override
                public void onCacheSuccess(BalanceTokenData x) {
                    callback.onFailure(x);
                }

                @Override
                public void onSuccess(BalanceTokenData x) {
                      callback.onSuccess(x);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public String getMyBalanceUrl(){
        // No format arguments are given, so the template must hold no argument-taking conversion
        // or String.format throws. A literal %% in it would come back as a single %.
        return String.format(ApiEndpoints.balanceUrl);
    }

    public String getBalanceTokenUrl(){
      return   ApiEndpoints.checkPayPwdUrl;
    }
}
