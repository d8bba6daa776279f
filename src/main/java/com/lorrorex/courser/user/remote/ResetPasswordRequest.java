/*
 * Sends a new password in the forgotten-password flow. buildResetPwdJson puts the token, the new
 * password and the app secret fields, with a properties object of app and device details, inside
 * an envelope stamped under tsrq with version 1. resetPassword passes that envelope through
 * RSAUtils.getRSAJson and posts the result to resetLoginPwdEncryptUrl. The answer, typed as
 * ReSetPwdByForgetData, goes to the caller's callback.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.user.ReSetPwdByForgetData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码，设置新密码
 */
public class ResetPasswordRequest {

    /**
     * token is sent as bptk and newPassword as passWord. properties carries the device id, IP address,
     * brand and model.
     */
    public JSONObject buildResetPwdJson(String token, String newPassword, String appSecretKey, String appDigestSalt, int appSecretVersion) {
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject properties = new JSONObject();
            properties.put("APP_ID", "APP_ID");
            properties.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            // The IP address is read from the device through DeviceUtils each time the JSON is
            // built.
            properties.put("IP_ADDRESS", DeviceUtils.getIpAddress(BaseApplication.getContext()));
            properties.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            properties.put("DEVICE_MODULE", DeviceUtils.getModel());

            JSONObject rqbdBodyJson = new JSONObject();
            rqbdBodyJson.put("bptk", token);
            rqbdBodyJson.put("passWord", newPassword);
            rqbdBodyJson.put("appSecretKey", appSecretKey);
            rqbdBodyJson.put("appDigestSalt", appDigestSalt);
            rqbdBodyJson.put("appSecretVersion", appSecretVersion);
            rqbdBodyJson.put("properties", properties);

            // The timestamp is in whole seconds; for example, 98,765 ms gives 98.
            rootJson.put("tsrq", System.currentTimeMillis() / 1000);
            rootJson.put("rqbd", rqbdBodyJson);
            rootJson.put("rqed", "");
            rootJson.put("rqds", "");
            rootJson.put("ver", 1);
        } catch (JSONException ex) {
            // On a JSONException the partial envelope is returned, and resetPassword still sends
            // it.
            ex.printStackTrace();
        }
        return rootJson;
    }

    public void resetPassword(String token, String newPassword, String appSecretKey, String appDigestSalt, int appSecretVersion, BaseDataCallback callback) {
        JSONObject json = buildResetPwdJson(token, newPassword, appSecretKey, appDigestSalt, appSecretVersion);
        // The plain envelope is never posted directly; only the output of RSAUtils.getRSAJson is
        // sent.
        new PostJsonRequest<ReSetPwdByForgetData>(ApiEndpoints.resetLoginPwdEncryptUrl, ReSetPwdByForgetData.class)
                .setTag(this)
                .setJsonParams(RSAUtils.getRSAJson(json))
                .execute(callback);
    }

}
