/*
 * Response callback for BaseDataV2 bodies that checks login and upgrade flags after parsing. Any
 * login-invalid flag clears the session, the stored token and the IM login, posts LogoutEvent and
 * opens the login route; otherwise a forced-upgrade flag posts UpgradeEvent. Unlike
 * BaseDataCallback, it saves no token and does not sync rpco.
 */
package com.lorrorex.base.callback2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.event.UpgradeEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;

import app.im.RongCloudManager;
import app.net.request.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataV2Callback<T extends BaseDataV2> extends ResponseCallback<T> {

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
        if (data != null) {
            // Logout takes precedence, so the upgrade check runs only when no login flag is set.
            if (data.isLoginOtherDevice() || data.isLoginTimeOut() || data.isLoginError()) {
                if (data.isLoginError()) {
                    data.setMessage("登录失效，请重新登录");
                }
                forceLogout();
            } else if (data.isForcedUpgrade()) {
                EventBus.getDefault().post(UpgradeEvent.create());
            }
        }
    }

}
