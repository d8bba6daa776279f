/*
 * Repository for phone-and-password login and for logout. Login builds a nested JSON body, passes
 * it through RSAUtils.getRSAJson and posts it. Logout is a plain GET. Both forward selected
 * callback events to the caller's callback. The latest request of each kind is kept in a field so
 * that onRelease can cancel it.
 */
package com.lorrorex.courser.login;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.user.LogOutData;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录、登出仓库
 */
public class AuthRepository extends PresenterHolder {

    /**
     * Holds only the latest login request; a second requestLogin replaces the reference, so
     * onRelease cancels only that one.
     */
    private PostJsonRequest<LoginData> loginRequest;

    private GetRequest<LogOutData> logoutRequest;


    @Override
    protected void onRelease() {
        // Each request is cancelled and its field set to null, so a second release finds nothing
        // left to cancel.
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
        if (logoutRequest != null) {
            logoutRequest.cancel();
            logoutRequest = null;
        }

    }

    /**
     * 构造登录参数json
     */
    private JSONObject buildLoginParams(String phone, String pwd) {
        // The body is an envelope: rqbd holds the credentials plus a nested properties object with
        // device details, next to rqds, rqed, tsrp and ver. If put throws JSONException, the
        // exception is printed and the object is returned as far as it was filled.
        JSONObject paramObj = new JSONObject();
        JSONObject rqbdObj = null;
        JSONObject propertiesObj = null;
        try {
            propertiesObj = new JSONObject();
            propertiesObj.put("APP_ID", "APP_ID");
            propertiesObj.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            AppUtils.getRequestHeaders();
            propertiesObj.put("DEVICE_ID", DeviceUtils.getDeviceId(BaseApplication.getContext()));
            propertiesObj.put("IP_ADDRESS", "192.168.1.1");
            propertiesObj.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            propertiesObj.put("DEVICE_MODULE", DeviceUtils.getModel());

            rqbdObj = new JSONObject();
            rqbdObj.put("mobile", phone);
            rqbdObj.put("passWord", pwd);
            rqbdObj.put("appSecretVersion", 1);
            rqbdObj.put("appSecretKey", "AAECAwQ=");
            rqbdObj.put("appDigestSalt", "AAECAwQ=");
            rqbdObj.put("properties", propertiesObj);

            // 外层头部
            paramObj.put("rqbd", rqbdObj);
            paramObj.put("rqds", "");
            paramObj.put("rqed", "");
            // tsrp is epoch seconds, not milliseconds: 5500 ms integer-divides to 5.
            paramObj.put("tsrp", System.currentTimeMillis() / 1000);
            paramObj.put("ver", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObj;
    }

    /**
     * 使用手机号、密码登录
     */
    public void requestLogin(String phone, String pwd, final BaseDataCallback<LoginData> callback) {
        // 采用json形式
        JSONObject jsonObject = buildLoginParams(phone, pwd);
        loginRequest = new PostJsonRequest<LoginData>(ApiEndpoints.mobilePwdLoginEncryptUrl, LoginData.class);
        // The JSON produced by RSAUtils.getRSAJson is what gets sent, not the raw body. Only the
        // three overridden events reach the caller, and a null callback is ignored.
        loginRequest.setTag(this).setJsonParams(RSAUtils.getRSAJson(jsonObject)).
                execute(new BaseDataCallback<LoginData>() {
                    @Override
                    public void onCacheSuccess(LoginData data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LoginData data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                });
    }


    /**
     * 请求登出
     */
    public void requestLogout(final BaseDataCallback<LogOutData> callback) {
        logoutRequest = new GetRequest<LogOutData>(ApiEndpoints.loginOutUrl
                , LogOutData.class);
        // The repository tags the request with itself, as it does for login.
        logoutRequest.setTag(this).
                execute(new BaseDataCallback<LogOutData>() {
                    @Override
                    public void onCacheSuccess(LogOutData data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LogOutData data) {
                        // onSuccess reaches the caller only when rpco is 200, rpbd is present and
                        // its brco is 208. For example, rpco 200 with brco 207 is dropped without
                        // any call. Cached data, by contrast, is forwarded unconditionally.
                        if (data != null && data.rpco == 200 && data.rpbd != null && data.rpbd.brco == 208) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    }

                });
    }

}
