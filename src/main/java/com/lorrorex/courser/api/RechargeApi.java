/*
 * Handles top-ups with three requests. loadRechargeConfig fetches the recharge configuration.
 * submitRecharge sends the pay name and amount as URL parameters. loadBalanceToken posts a
 * password to the pay-password endpoint. The first two are plain GETs. The third wraps the
 * password in the timestamped envelope and passes it through RSAUtils.getRSAJson before posting.
 * Every method passes a network response to onSuccess and a cached one to onFail.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.my.recharge.AddRechargeData;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;
import com.lorrorex.courser.contract6.RechargeContract;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeApi implements RechargeContract.RechargeModel {

    @Override
    public void loadRechargeConfig(final ResultCallback2<RechargeConfigData> callback) {
        // Unlike loadBalanceToken, the two GET requests set no tag.
        new GetRequest<>(getRechargeConfigUrl(), RechargeConfigData.class)
                .execute(new BaseDataCallback<RechargeConfigData>() {
                    @Override
                    public void onSuccess(RechargeConfigData response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(RechargeConfigData response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void submitRecharge(String payname, long payMoney, final ResultCallback2<AddRechargeData> callback) {
        new GetRequest<>(getAddRechargeUrl(payname, payMoney), AddRechargeData.class)
                .execute(new BaseDataCallback<AddRechargeData>() {
                    @Override
                    public void onSuccess(AddRechargeData response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCacheSuccess(AddRechargeData response) {
                        callback.onFail(response);
                    }
                });
    }

    @Override
    public void loadBalanceToken(String pwd, final ResultCallback2<BalanceTokenData> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("tsrq", System.currentTimeMillis() / 1000);
            // Here rqbd holds the password string itself, not a nested body object as in the other
            // envelopes.
            object.put("rqbd", pwd);
            object.put("rqds", "aaa");
            object.put("rqed", "aaa");
            object.put("ver", 1);
            // the request body is RSA-encrypted before it is sent
            new PostJsonRequest<>(
                    getBalanceTokenUrl(),
                    BalanceTokenData.class)
                    .setTag(this)
                    .setJsonParams(RSAUtils.getRSAJson(object))
                    .execute(new BaseDataCallback<BalanceTokenData>() {
                        @Override
                        public void onSuccess(BalanceTokenData response) {
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onCacheSuccess(BalanceTokenData response) {
                            callback.onFail(response);
                        }
                    });
        } catch (JSONException e) {
            // If the envelope cannot be built, the error is only printed. No request is sent and
            // the callback never hears back.
            e.printStackTrace();
        }
    }

    public String getRechargeConfigUrl() {
        return ApiEndpoints.rechargeConfigUrl;
    }

    public String getAddRechargeUrl(String payname, long payMoney) {
        // The pay name fills the first slot of the pattern and the amount the second. The amount
        // is a long, so large values are formatted without being narrowed.
        return String.format(ApiEndpoints.addRechargeUrl, payname, payMoney);
    }

    public String getBalanceTokenUrl() {
        // The balance token comes from the pay-password check endpoint, so the token depends on
        // that password check.
        return ApiEndpoints.checkPayPwdUrl;
    }

}
