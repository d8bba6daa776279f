/*
 * Performs SMS-code login and password login. Each public method first stores its credentials in
 * fields, and buildParams then reads those fields, chosen by loginType, into one shared body of
 * credentials, app-secret fields and device properties. Password login is RSA-wrapped before
 * posting, while SMS login is sent plain. The fields persist on the instance between calls, and
 * each login forwards its LoginData result to a ResultCallback2.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.base.viewmodel.BasePresenterImpl;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录和密码登录网络请求
 */
public class SmsLoginRequest extends BasePresenterImpl {
    /**
     * These fields carry arguments from the public methods into buildParams. smsToken starts as
     * "", while the others stay null until their login method sets them.
     */
    private String smsToken = "";
    private String smsCode;
    private String mobile;
    private String password;

    /**
     * 组装短信登录和密码登录参数
     *
     * @param loginType 登录方式 [1:验证码登陆 2:密码登陆]
     * @return
     */
    private JSONObject buildParams(int loginType) {
        // loginType 1 adds smsToken and code, and 2 adds mobile and passWord. Any other value adds
        // no credential fields but still builds the rest of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("APP_ID", "APP_ID");
            propertiesJson.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            AppUtils.getRequestHeaders();
            propertiesJson.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesJson.put("IP_ADDRESS", "192.168.1.1");
            propertiesJson.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesJson.put("DEVICE_MODULE", DeviceUtils.getModel());

            switch (loginType) {
                case 1:
                    rqbdJsonObject.put("smsToken", smsToken);
                    rqbdJsonObject.put("code", smsCode);
                    break;
                case 2:
                    rqbdJsonObject.put("mobile", mobile);
                    rqbdJsonObject.put("passWord", password);
                    break;
            }

            // The app-secret fields match those in the other login requests of this package.
            rqbdJsonObject.put("appSecretVersion", 1);
            rqbdJsonObject.put("appSecretKey", "AAECAwQ=");
            rqbdJsonObject.put("appDigestSalt", "AAECAwQ=");

            rqbdJsonObject.put("properties", propertiesJson);

            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the partly filled object is returned, and the caller still sends it.
        return jsonObject;
    }

    /**
     * 使用密码登录
     */
    public void loginWithPassword(String mobile, String password, final ResultCallback2 callback) {
        // Both fields must be set before buildParams(2) runs, because it reads them rather than
        // taking arguments.
        this.mobile = mobile;
        this.password = password;
        JSONObject jsonObject = buildParams(2);

        PostJsonRequest<LoginData> postRequest = new PostJsonRequest<LoginData>(
                ApiEndpoints.mobilePwdLoginEncryptUrl, LoginData.class);
        // Only password login is RSA-wrapped, and it posts to the encrypted mobile-password
        // endpoint.
        postRequest.setTag(this).setJson(RSAUtils.getRSAJson(jsonObject)).enqueue(new BaseDataCallback<LoginData>() {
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

    /**
     * 使用短信验证码登录
     */
    public void loginWithSmsCode(String smsToken, String smsCode, final ResultCallback2 callback) {
        // Set these before buildParams(1), which reads them from the fields.
        this.smsToken = smsToken;
        this.smsCode = smsCode;
        JSONObject jsonObject = buildParams(1);

        PostJsonRequest<LoginData> postRequest = new PostJsonRequest<LoginData>(
                ApiEndpoints.mobileCodeLoginUrl, LoginData.class);
        // The SMS login body is posted without RSA wrapping.
        postRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback<LoginData>() {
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
