/*
 * Base response callback that adds session handling for BaseData bodies and leaves other body
 * types untouched. onResponse stores a new lgtk token under a preference key that forceLogout
 * later removes. onDataParsed forces logout on any login-invalid flag, otherwise posts an
 * UpgradeEvent on a forced-upgrade flag, and then syncs rpco.
 */
package com.lorrorex.base.callback2;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.event.UpgradeEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;

import app.im.RongCloudManager;
import com.lzy.okgo.model.Response;
import app.net.request.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataCallback<T> extends ResponseCallback<T> {

    @Override
    public void onResponse(Response<T> response) {
        super.onResponse(response);
        //保存token
        T data = response.body();
        if (data != null && data instanceof BaseData) {
            BaseData tempData = (BaseData) data;
            if (tempData != null && !TextUtils.isEmpty(tempData.lgtk)) {
                String lgtk = (String) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "user_login_lgtk_data", "");
                // Writes only when the token differs from the stored one, so an unchanged token
                // causes no preference write.
                if (!tempData.lgtk.equals(lgtk)) {
                    SharedPrefsUtil.putDefault(BaseApplication.getContext(), "user_login_lgtk_data", tempData.lgtk);
                }
            }
        }
    }

    /**
     * Clears session user info, the stored token and the IM login before it posts LogoutEvent and
     * opens the login route.
     */
    private void forceLogout() {
        Session.initInstance().clearUserInfo();
        //清理本地token数据
        SharedPrefsUtil.removeDefault(BaseApplication.getContext(), "user_login_lgtk_data");
        RongCloudManager.getInstance().logout();
        EventBus.getDefault().post(LogoutEvent.create());
        ARouter.getInstance().build("/app/login_activity").navigation();
    }

    @Override
    public void onDataParsed(T data) {
        if (data != null && data instanceof BaseData) {
            BaseData tmpInfo = (BaseData) data;
            if (tmpInfo.isLoginOtherDevice() || tmpInfo.isLoginTimeOut() || tmpInfo.isLoginError()) {
                if (tmpInfo.isLoginError()) {
                    // Only the login-error case rewrites msg to the re-login prompt.
                    tmpInfo.msg = "登录失效，请重新登录";
                }
                forceLogout();
            } else if (tmpInfo.isForcedUpgrade()) {
                EventBus.getDefault().post(UpgradeEvent.create());
            }
            // Runs for each BaseData body, including after a logout or an upgrade event.
            tmpInfo.syncRpco();
        }
    }
}
