/*
 * Sends a carrier one-click login. buildOneClickParams assembles device properties, the fixed
 * app-secret fields, and the carrier and token. oneClickLogin then posts the result unencrypted to
 * the flash-login endpoint and relays the LoginData outcome to a ResultCallback2.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录数据请求相关类
 */

public class OneClickLoginRequest {
    /**
     * 生成提交给一键登录接口的参数
     *
     * @param carrier
     * @param token
     * @return
     */
    private JSONObject buildOneClickParams(String carrier, String token) {
        // If a JSONException occurs partway through, the partly filled object is still returned,
        // and oneClickLogin posts it anyway.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("APP_ID", "APP_ID");
            propertiesJson.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            AppUtils.getRequestHeaders();
            propertiesJson.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesJson.put("IP_ADDRESS", DeviceUtils.getIpAddress(BaseApplication.getContext()));
            propertiesJson.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesJson.put("DEVICE_MODULE", DeviceUtils.getModel());

            JSONObject rqbdJsonObject = new JSONObject();
            rqbdJsonObject.put("properties", propertiesJson);

            rqbdJsonObject.put("appSecretKey", "AAECAwQ=");
            rqbdJsonObject.put("appDigestSalt", "AAECAwQ=");
            rqbdJsonObject.put("appSecretVersion", 1);

            rqbdJsonObject.put("carrier", carrier);
            // The token key receives the authCode, because oneClickLogin passes it as the second
            // argument.
            rqbdJsonObject.put("token", token);

            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqed", "");
            jsonObject.put("rqds", "");
            // ver is 0 here, while the other requests in this package send 1.
            jsonObject.put("ver", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 提交给服务器 具体登录
     *
     * @param authCode 一键登录控件返回的 authCode 值
     * @param carrier  当前手机运营商
     */
    public void oneClickLogin(String authCode, String carrier, final ResultCallback2<LoginData> callback) {
        // Note the argument order. buildOneClickParams takes (carrier, token), so authCode is
        // passed second even though it is the first parameter of this method.
        JSONObject loginParamsJsonObject = buildOneClickParams(carrier, authCode);
        PostJsonRequest<LoginData> postJsonRequest = new PostJsonRequest<LoginData>(
                ApiEndpoints.txFlashLoginUrl, LoginData.class);
        // The body is sent without RSA wrapping. Both outcomes are forwarded to the typed
        // ResultCallback2 unchanged.
        postJsonRequest.setTag(this).setJson(loginParamsJsonObject).enqueue(new BaseDataCallback<LoginData>() {
            @Override
            public void onFail(LoginData data) {
                callback.onFail(data);
            }

            @Override
            public void onSuccess(LoginData data) {
                callback.onSuccess(data);
            }
        });
    }
}
