/*
 * Builds encrypted password requests that share one body layout: the credential fields, fixed
 * app-secret fields, and a properties object with device details. setLoginPwd sends npwd;
 * resetPwdByBptk and changePwdByBptk send bptk and passWord. Each method posts to its own
 * endpoint. The envelope has only ver, tsrp and rqbd, and it is passed through RSAUtils.getRSAJson
 * before sending. The callback receives SetLoginPwdData directly, and when JSON building fails no
 * request is made.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.user.SetLoginPwdData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置或者修改登录密码请求
 */
public class LoginPwdRequest {
    /**
     * 设置登陆密码
     *
     * @param password
     */
    public void setLoginPwd(String password, final BaseDataCallback baseDataCallback) {
        // The same steps are used by all three methods in this class: build rqbd, attach
        // properties, wrap it in the envelope, then encrypt and post.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            // The new password goes in npwd here. The bptk methods below use passWord instead.
            rqbdJsonObject.put("npwd", password);

            // These three app-secret fields are identical in every method of this class and in the
            // other login requests of this package, so a change to one should be mirrored in the
            // others.
            rqbdJsonObject.put("appSecretKey", "AAECAwQ=");
            rqbdJsonObject.put("appDigestSalt", "AAECAwQ=");
            rqbdJsonObject.put("appSecretVersion", 1);

            // properties describes the device. DEVICE_ID and IP_ADDRESS are read through the
            // application context, while brand and model come from static DeviceUtils getters.
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("APP_ID", "APP_ID");
            propertiesJson.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            propertiesJson.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesJson.put("IP_ADDRESS", DeviceUtils.getIpAddress(BaseApplication.getContext()));
            propertiesJson.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesJson.put("DEVICE_MODULE", DeviceUtils.getModel());
            rqbdJsonObject.put("properties", propertiesJson);

            // rqds and rqed are not set in this envelope, unlike CreatePwdLoginRequest, so only
            // ver, tsrp and rqbd go into the encryption.
            jsonObject.put("ver", 1);
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);

            PostJsonRequest<SetLoginPwdData> postRequest = new PostJsonRequest<SetLoginPwdData>(
                    ApiEndpoints.createPwdLoginEncryptAltUrl, SetLoginPwdData.class);
            // setLoginPwd posts to createPwdLoginEncryptAltUrl, not to the URL that
            // CreatePwdLoginRequest uses.
            postRequest.setTag(this).setJson(RSAUtils.getRSAJson(jsonObject)).enqueue(baseDataCallback);
        } catch (JSONException e) {
            // A JSONException here skips the enqueue, so baseDataCallback is never called.
            e.printStackTrace();
        }
    }

    /***
     * 根据bptk重置密码
     * @param bptk
     * @param password
     * @param baseDataCallback
     */
    public void resetPwdByBptk(String bptk, String password, final BaseDataCallback baseDataCallback) {
        // The body is the same as in setLoginPwd except that bptk and passWord replace npwd.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            rqbdJsonObject.put("bptk", bptk);
            rqbdJsonObject.put("passWord", password);

            rqbdJsonObject.put("appSecretKey", "AAECAwQ=");
            rqbdJsonObject.put("appDigestSalt", "AAECAwQ=");
            rqbdJsonObject.put("appSecretVersion", 1);

            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("APP_ID", "APP_ID");
            propertiesJson.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            propertiesJson.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesJson.put("IP_ADDRESS", DeviceUtils.getIpAddress(BaseApplication.getContext()));
            propertiesJson.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesJson.put("DEVICE_MODULE", DeviceUtils.getModel());
            rqbdJsonObject.put("properties", propertiesJson);

            jsonObject.put("ver", 1);
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);

            // Reset posts to setLoginPwdEncryptUrl. Only the endpoint separates this method from
            // changePwdByBptk.
            PostJsonRequest<SetLoginPwdData> postRequest = new PostJsonRequest<SetLoginPwdData>(
                    ApiEndpoints.setLoginPwdEncryptUrl, SetLoginPwdData.class);
            postRequest.setTag(this).setJson(RSAUtils.getRSAJson(jsonObject)).enqueue(baseDataCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 根据bptk修改密码
     * @param bptk
     * @param password
     * @param baseDataCallback
     */
    public void changePwdByBptk(String bptk, String password, final BaseDataCallback baseDataCallback) {
        // The body is the same as in resetPwdByBptk. Only the target endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            rqbdJsonObject.put("bptk", bptk);
            rqbdJsonObject.put("passWord", password);

            rqbdJsonObject.put("appSecretKey", "AAECAwQ=");
            rqbdJsonObject.put("appDigestSalt", "AAECAwQ=");
            rqbdJsonObject.put("appSecretVersion", 1);

            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("APP_ID", "APP_ID");
            propertiesJson.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            propertiesJson.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesJson.put("IP_ADDRESS", DeviceUtils.getIpAddress(BaseApplication.getContext()));
            propertiesJson.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesJson.put("DEVICE_MODULE", DeviceUtils.getModel());
            rqbdJsonObject.put("properties", propertiesJson);

            jsonObject.put("ver", 1);
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);

            // Change posts to wxSetPwdEncryptUrl.
            PostJsonRequest<SetLoginPwdData> postRequest = new PostJsonRequest<SetLoginPwdData>(
                    ApiEndpoints.wxSetPwdEncryptUrl, SetLoginPwdData.class);
            postRequest.setTag(this).setJson(RSAUtils.getRSAJson(jsonObject)).enqueue(baseDataCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
