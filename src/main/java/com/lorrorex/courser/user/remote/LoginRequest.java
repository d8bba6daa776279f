/*
 * Performs the flash login. login builds a JSON envelope from the flash token and device details
 * with buildLoginJson, posts it to flashLoginUrl and forwards the cached and fresh answers, typed
 * as LoginData, to the caller's ResultCallback2. The envelope carries a seconds timestamp under
 * tsrp, empty rqed and rqds, and version 0. Its rqbd holds the token, fixed app secret fields and
 * a properties object that describes the device.
 */
package com.lorrorex.courser.user.remote;

import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest {
    /**
     * 登录参数
     */
    private JSONObject buildLoginJson(int loginType, String phone) {
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject properties = new JSONObject();
            properties.put("APP_ID", "APP_ID");
            properties.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            AppUtils.getRequestHeaders();
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));

            properties.put("IP_ADDRESS", "192.168.1.1");
            // The manufacturer and model come from DeviceUtils and are sent as DEVICE_BRAND and
            // DEVICE_MODULE.
            properties.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            properties.put("DEVICE_MODULE", DeviceUtils.getModel());

            JSONObject rqbdBodyJson = new JSONObject();
            rqbdBodyJson.put("properties", properties);
            rqbdBodyJson.put("appSecretKey", "AAECAwQ=");
            rqbdBodyJson.put("appDigestSalt", "AAECAwQ=");
            rqbdBodyJson.put("appSecretVersion", 1);
            // A null or empty token is sent as an empty string, so the flashToken key is always
            // present.
            rqbdBodyJson.put("flashToken", TextUtils.isEmpty(phone) ? "" : phone);

            rootJson.put("tsrp", System.currentTimeMillis() / 1000);
            rootJson.put("rqbd", rqbdBodyJson);
            rootJson.put("rqed", "");
            rootJson.put("rqds", "");
            // This envelope sends version 0, where the other request builders in this package send
            // 1.
            rootJson.put("ver", 0);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return rootJson;
    }

    /**
     * 登录
     *
     */
    public void login(final ResultCallback2 callback, String flashToken) {
        JSONObject json = buildLoginJson(1, flashToken);
        new PostJsonRequest<LoginData>(ApiEndpoints.flashLoginUrl, LoginData.class)
                .setTag(this)
                .setJsonParams(json)
                .execute(new BaseDataCallback<LoginData>() {
                    @Override
                    public void onCacheSuccess(LoginData response) {
                        // callback must not be null, because both answers are forwarded without a
                        // check.
                        callback.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(LoginData body) {
                        callback.onSuccess(body);
                    }
                });
    }

}
