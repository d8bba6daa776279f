/*
 * Verifies an SMS code by sending smsToken and code in the standard envelope, unencrypted, to the
 * new-mobile code endpoint. The caller's callback receives the VerifyCodeData reply directly.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.user.accountsafe.VerifyCodeData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证短信验证码
 */
public class VerifyCodeRequest {
    /**
     * 验证验证码
     *
     * @param smsToken
     * @param code
     * @param baseDataCallback
     */
    public void verifySmsCode(String smsToken, String code, final BaseDataCallback baseDataCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            //验证码效验
            JSONObject rqbdJsonObject = new JSONObject();
            // The pair goes under smsToken and code, the same keys that SmsLoginRequest uses for
            // SMS login.
            rqbdJsonObject.put("smsToken", smsToken);
            rqbdJsonObject.put("code", code);
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

            PostJsonRequest<VerifyCodeData> postJsonRequest = new PostJsonRequest<VerifyCodeData>(
                    ApiEndpoints.verifyNewMobileCodeLoginUrl, VerifyCodeData.class);
            // The caller's callback is enqueued directly. If building the JSON throws, this line
            // is skipped and no callback fires.
            postJsonRequest.setTag(this).setJson(jsonObject).enqueue(baseDataCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
