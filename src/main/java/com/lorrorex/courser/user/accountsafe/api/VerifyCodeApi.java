/*
 * Builds JSON bodies for two verification calls and posts them with PostJsonRequest. Both calls
 * parse the response as VerifyCodeData and report to the caller's callback, and each body nests
 * its fields inside an "rqbd" object.
 */
package com.lorrorex.courser.user.accountsafe.api;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.user.accountsafe.VerifyCodeData;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeApi {


    /**
     * 验证码登陆
     *
     * @param smsToken 验证码token
     * @param code     验证码
     * @param callback 回调
     */
    public void verifySmsCode(String smsToken, String code, BaseDataCallback callback) {
        // smsToken and code go under rqbd as given, and org.json's put removes a key whose value
        // is null.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataBody = new JSONObject();
            dataBody.put("smsToken", smsToken);
            dataBody.put("code", code);
            jsonObject.put("rqbd", dataBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostJsonRequest<>(ApiEndpoints.verifyCodeLoginUrl, VerifyCodeData.class)
                .setTag(this)
                .setJsonParams(jsonObject)
                .execute(callback);
    }

    /**
     * 请求验证码
     *
     * @param token    token
     * @param callback 回调
     */
    public void checkSafeToken(String token, BaseDataCallback callback) {

        // The token is sent as "cstk" to the resend-code endpoint, and the answer is parsed with
        // the same VerifyCodeData bean as verifySmsCode.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataBody = new JSONObject();
            dataBody.put("cstk", token);
            jsonObject.put("rqbd", dataBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostJsonRequest<>(ApiEndpoints.resendMobileCodeUrl, VerifyCodeData.class)
                .setTag(this)
                .setJsonParams(jsonObject)
                .execute(callback);

    }

}
