/*
 * Runs a debug login and logout against the backend. requestLogin builds a nested JSON body,
 * passes it through RSAUtils.getRSAJson and posts it, while logOut sends a GET. Each result is
 * relayed to the caller's callback, and a null callback is tolerated. Both request objects are
 * kept in fields and tagged with this view model, so onCleared can cancel whichever ones are still
 * held when the owning screen goes away.
 */
package com.lorrorex.courser.debug.view;

import androidx.lifecycle.ViewModel;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.net.GetRequest;
import com.lorrorex.base.net.JsonPostRequest;
import com.lorrorex.base.net.RequestCallback;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.bean.user.LogOutData;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.DeviceInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugViewModel extends ViewModel {

    public interface LoginCallback {
        void onFinish();

        void onLoginSuccess(LoginData data);

        void onLoginFailure(LoginData data);
    }

    private JsonPostRequest<LoginData> loginRequest;

    /**
     * Each call replaces loginRequest, so onCleared can cancel only the latest login. Failure and
     * success go to onLoginFailure and onLoginSuccess, and onFinish is relayed on its own, apart
     * from the result.
     */
    public void requestLogin(String mobile, String psd, final LoginCallback callback) {
        JSONObject object = buildLoginJson(mobile, psd);
        loginRequest = new JsonPostRequest<LoginData>(ApiEndpoints.mobilePwdLoginEncryptUrl, LoginData.class);
        loginRequest.tag(this).upJson(RSAUtils.getRSAJson(object)).execute(new RequestCallback<LoginData>() {

            @Override
            public void onFailure(LoginData data) {
                notifyFailure(data);
            }

            @Override
            public void onSuccess(LoginData data) {
                notifySuccess(data);
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            private void notifySuccess(LoginData data) {
                if (callback != null) {
                    callback.onLoginSuccess(data);
                }
            }

            private void notifyFailure(LoginData data) {
                if (callback != null) {
                    callback.onLoginFailure(data);
                }
            }

        });
    }

    /**
     * rqbd carries the credentials, the fixed secret fields and a properties object of device
     * data, while rqds and rqed are sent as empty strings. If a put throws JSONException, the
     * trace is printed and the partly filled root is still returned, so the caller never gets
     * null.
     */
    private JSONObject buildLoginJson(String mobile, String psd) {
        JSONObject root = new JSONObject();
        try {

            // 　　ver --　版本号
            // 　　tsrp -- 时间戳
            // 　　rqbd
            // 　　　　mobile --　手机号码
            // 　　　　passWord --　密码
            // 　　　　properties --　设备信息
            // 　　　　　　APP_ID －－　APP_ID
            // 　　　　　　APP_UNIQUE_ID --　应用识别号
            // 　　　　　　DEVICE_ID --　设备号
            // 　　　　　　DEVICE_BRAND --　设备品牌
            // 　　　　　　DEVICE_MODULE --　设备型号
            // 　　　　　　IP_ADDRESS --　IP
            // 　　　　appSecretKey  --   密钥
            // 　　　　appDigestSalt　 --　摘要盐值
            // 　　　　appSecretVersion　--　密钥版本号
            JSONObject properties = new JSONObject();
            properties.put("APP_ID", "APP_ID");
            properties.put("APP_UNIQUE_ID", "APP_UNIQUE_ID");
            // DeviceInfoHelper.init runs before the DeviceUtils lookups below.
            DeviceInfoHelper.init();
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(CourserApplication.getInstance()));
            properties.put("IP_ADDRESS", "192.168.1.1");
            properties.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            properties.put("DEVICE_MODULE", DeviceUtils.getModel());

            JSONObject rqbd = new JSONObject();
            rqbd.put("mobile", mobile);
            rqbd.put("passWord", psd);
            rqbd.put("appSecretVersion", 1);
            rqbd.put("appSecretKey", "AAECAwQ=");
            rqbd.put("appDigestSalt", "AAECAwQ=");
            rqbd.put("properties", properties);

            root.put("rqbd", rqbd);
            root.put("rqds", "");
            root.put("rqed", "");
            // tsrp is in whole seconds: a clock of 1234567 ms gives 1234 after integer division.
            root.put("tsrp", System.currentTimeMillis() / 1000);
            root.put("ver", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public interface LogOutCallback {
        void onLogOutSuccess();

        void onLogOutFailure();
    }

    private GetRequest<LogOutData> logOutRequest;

    /**
     * Unlike login, there is no onFinish here: the callback hears only success or failure, and for
     * some replies neither.
     */
    public void logOut(final LogOutCallback callback) {
        logOutRequest = new GetRequest<>(ApiEndpoints.loginOutUrl, LogOutData.class);
        logOutRequest.tag(this).execute(new RequestCallback<LogOutData>() {
            @Override
            public void onFailure(LogOutData logOutData) {
                notifyFailure(logOutData);
            }

            @Override
            public void onSuccess(LogOutData logOutData) {
                notifySuccess(logOutData);
            }

            private void notifySuccess(LogOutData data) {
                // Success is reported only when rpco is 200, rpbd is present and rpbd.brco is 208.
                // A reply with rpco 200 but brco 500, or a null body, returns here and neither
                // callback method runs.
                if (data == null || data.rpco != 200 || data.rpbd == null)
                    return;
                if (data.rpbd.brco == 208 && callback != null) {
                    callback.onLogOutSuccess();
                }
            }

            private void notifyFailure(LogOutData data) {
                if (callback != null) {
                    callback.onLogOutFailure();
                }
            }
        });
    }


    /**
     * Cancels whichever request handles are still held and nulls them, so a repeated clear skips
     * them.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
        if (logOutRequest != null) {
            logOutRequest.cancel();
            logOutRequest = null;
        }
    }
}
