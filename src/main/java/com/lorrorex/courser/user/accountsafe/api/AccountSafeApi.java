/*
 * Sends two account-safety POST requests through PostJsonRequest, each tagged with this instance
 * and answered through the caller's callback. The token request posts a fixed JSON envelope
 * holding a seconds timestamp and empty fields. The verification-code request sends no JSON body
 * and instead passes a signed envelope, built fresh on each call, as the request's cache key.
 */
package com.lorrorex.courser.user.accountsafe.api;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.MD5Utils;
import com.lorrorex.courser.bean.user.accountsafe.TokenInAccountSafeData;
import com.lorrorex.courser.bean.user.accountsafe.VerificationCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSafeApi {

    /**
     * Builds a JSON envelope whose rqds field is the MD5 of the current Unix seconds joined to a
     * salt, with tsrq holding those same seconds as a number so the two always match.
     */
    private String buildSignedParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Integer division truncates, so a clock reading of 5999 ms becomes the string "5".
            String tsrd = String.valueOf(System.currentTimeMillis() / 1000);
            String params = String.format("%s%s", tsrd, "YOUR_SIGN_SALT");
            String encData = MD5Utils.string2MD5(params);
            jsonObject.put("rqds", encData);
            jsonObject.put("rqed", "");
            jsonObject.put("tsrq", Long.parseLong(tsrd));
            jsonObject.put("ver", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the partly filled object is still returned as text.
        return jsonObject.toString();
    }
    
    
    /**
     * 请求获取登录状态 token
     * @param callback
     */
    public void requestAccountSafeToken(BaseDataCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
        	JSONObject rqbd = new JSONObject();
            jsonObject.put("tsrp", (System.currentTimeMillis() / 1000));
            jsonObject.put("rqbd", "");
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostJsonRequest<>(ApiEndpoints.forgetPwdLoginUrl, TokenInAccountSafeData.class)
                .setTag(this)
                .setJsonParams(jsonObject)
                .execute(callback);
    }

    /**
     * 请求验证码
     *
     * @param callback
     */
    public void requestVerificationCode(BaseDataCallback<VerificationCode> callback) {
        // The signed envelope goes in as the cache key, so each call's key carries its own
        // timestamp.
        new PostJsonRequest<>(ApiEndpoints.loginStatusVerifyCodeUrl, VerificationCode.class)
                .setTag(this)
                .setCacheKey(buildSignedParams())
                .execute(callback);
    }


}
