/*
 * Posts the request that binds a mobile number. It carries a token, an SMS token and the entered
 * code, together with the app secret key, digest salt and version. buildBindMobileJson wraps
 * these, plus a properties object of app and device identifiers, in an envelope with a timestamp
 * and version 1. requestBindMobile sends the envelope to bindMobileUrl and hands the answer, typed
 * as BindWeChatData, to the callback.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.bean.user.BindWeChatData;

import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileRequest {

    /**
     * 绑定手机号接口
     */
    public void requestBindMobile(String token, String smsToken, String code, String appSecretKey, String appDigestSalt, int appSecretVersion, BaseDataCallback callback) {
        JSONObject json = buildBindMobileJson(token, smsToken, code, appSecretKey, appDigestSalt, appSecretVersion);
        new PostJsonRequest<BindWeChatData>(ApiEndpoints.bindMobileUrl, BindWeChatData.class)
                .setTag(this)
                .setJsonParams(json)
                .execute(callback);
    }

    public JSONObject buildBindMobileJson(String token, String smsToken, String code, String appSecretKey, String appDigestSalt, int appSecretVersion) {
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject properties = new JSONObject();
            // APP_ID and APP_UNIQUE_ID are sent as fixed strings that equal their own key names.
            properties.put("APP_ID", "APP_ID");
            properties.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));

            JSONObject rqbdBodyJson = new JSONObject();
            rqbdBodyJson.put("token", token);
            rqbdBodyJson.put("smsToken", smsToken);
            rqbdBodyJson.put("code", code);
            rqbdBodyJson.put("appSecretKey", appSecretKey);
            rqbdBodyJson.put("appDigestSalt", appDigestSalt);
            rqbdBodyJson.put("appSecretVersion", appSecretVersion);
            rqbdBodyJson.put("properties", properties);

            // The timestamp key is tsrp, in whole seconds; this envelope adds no rqed or rqds
            // keys.
            rootJson.put("tsrp", System.currentTimeMillis() / 1000);
            rootJson.put("ver", 1);
            rootJson.put("rqbd", rqbdBodyJson);
        } catch (JSONException ex) {
            // On a JSONException the partly built object is returned, and requestBindMobile still
            // posts it.
            ex.printStackTrace();
        }
        return rootJson;
    }
}
