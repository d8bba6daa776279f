/*
 * Posts a minimal envelope, with an empty rqbd, to the verify-bind-mobile-login endpoint and
 * expects a String reply. Both callback methods have empty bodies, so callers get nothing back and
 * only the request itself has an effect.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送空的请求包
 */
public class EmptyRequest {

    public void send() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            // rqbd is sent as an empty string, not as an object, unlike the other requests in this
            // package.
            jsonObject.put("rqbd", "");
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

            PostJsonRequest<String> postJsonRequest = new PostJsonRequest<String>(
                    ApiEndpoints.verifyBindMobileLoginUrl, String.class);
            // Because the request is tagged with this instance, a cancel-by-tag on the same
            // instance can drop it.
            postJsonRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFail(Object data) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
