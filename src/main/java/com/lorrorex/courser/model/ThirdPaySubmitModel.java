/*
 * Builds a JSON envelope for a third-party payment submission, posts it, and passes the parsed
 * reply to the caller's callback. submitThirdPay puts its three arguments under "rqbd", next to a
 * timestamp in seconds and fixed fields. It then sends the envelope through PostJsonRequest to the
 * URL from getSubmitUrl.
 */
package com.lorrorex.courser.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.pay.order.ThirdPaySubmitData;
import com.lorrorex.courser.contract7.OrderPayContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:提交第三方支付请求
 */

public class ThirdPaySubmitModel implements OrderPayContract.OrderPayModel {
    @Override
    public void submitThirdPay(long crt, long oid, String pch, final ResultCallback2<ThirdPaySubmitData> callback) {
        JSONObject orderObj = new JSONObject();
        try {
            // Integer division turns milliseconds into whole seconds, for example 12345678 ms
            // becomes 12345.
            orderObj.put("tsrq", System.currentTimeMillis() / 1000);

            JSONObject rqbdObj = new JSONObject();
            rqbdObj.put("crt", crt);
            rqbdObj.put("oid", oid);
            rqbdObj.put("pch", pch);

            orderObj.put("rqbd", rqbdObj);
            orderObj.put("rqds", "aaa");
            orderObj.put("rqed", "aaa");
            orderObj.put("ver", 1);

            // Tagging the request with this model lets the request be found by its owner.
            new PostJsonRequest<ThirdPaySubmitData>(getSubmitUrl(), ThirdPaySubmitData.class)
                    .setTag(this)
                    .setJsonParams(orderObj)
                    .execute(new BaseDataCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            callback.onSuccess((ThirdPaySubmitData) o);
                        }

                        @Override
                        public void onFailure(Object o) {
                            // The failure payload is dropped, so callers always receive null in
                            // onFailure and must not read it.
                            callback.onFailure(null);
                        }
                    });
        } catch (JSONException e) {
            // If any put fails, execute is never reached and neither callback method is called.
            e.printStackTrace();
        }
    }

    public String getSubmitUrl() {
        return String.format(ApiEndpoints.cartpayOrderUrl);
    }
}
