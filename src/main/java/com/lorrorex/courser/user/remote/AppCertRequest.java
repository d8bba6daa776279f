/*
 * Builds and posts a request that sends a token with the app secret key, digest salt and secret
 * version. requestAppCert builds the JSON envelope with buildAppCertJson, posts it to
 * wxCreateAccountUrl and hands the answer, typed as AppcrtwxuData, to the caller's callback.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.bean.user.AppcrtwxuData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信账号注册  应用程序秘钥分发接口
 */

public class AppCertRequest {

    public void requestAppCert(String token, String secretKey, String secretDigest, int version, BaseDataCallback callback) {
        JSONObject json = buildAppCertJson(token, secretKey, secretDigest, version);
        new PostJsonRequest<AppcrtwxuData>(ApiEndpoints.wxCreateAccountUrl, AppcrtwxuData.class)
                .setTag(this)
                .setJsonParams(json)
                .execute(callback);
    }

    public JSONObject buildAppCertJson(String token, String appSecretKey, String appDigestSalt, int appSecretVersion) {
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject properties = new JSONObject();
            // The device id is read from the application context each time the JSON is built, and
            // it is nested under properties inside rqbd.
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));

            JSONObject rqbdBodyJson = new JSONObject();
            rqbdBodyJson.put("token", token);
            rqbdBodyJson.put("appSecretKey", appSecretKey);
            rqbdBodyJson.put("appDigestSalt", appDigestSalt);
            rqbdBodyJson.put("appSecretVersion", appSecretVersion);
            rqbdBodyJson.put("properties", properties);
            // tsrq holds the current time in whole seconds; for example, 1,234,567 ms gives 1,234.
            rootJson.put("tsrq", System.currentTimeMillis() / 1000);
            rootJson.put("rqbd", rqbdBodyJson);
            rootJson.put("rqed", "ssss");
            rootJson.put("rqds", "aaaaa");
            rootJson.put("ver", 1);
        } catch (JSONException ex) {
            // If a put fails, the stack trace is printed and the partly filled root object is
            // still returned and sent.
            ex.printStackTrace();
        }
        return rootJson;
    }
}
