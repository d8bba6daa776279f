package com.lorrorex.courser.exchange.data.sync;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.api.UserProfileApi;
import com.lorrorex.courser.bean.my.UserInfo;

/**
 * Brings the signed-in user's data up to date from the server: fetches it and saves it in the
 * session. Screens start it where push messages cannot tell them the data changed.
 */
public class UserDataSync {

    private UserDataSync() {
    }

    /** Fetches the user data once; a failed or empty reply keeps the saved data. */
    public static void start() {
        new UserProfileApi().loadUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                Session session = Session.initInstance();
                if (info == null || info.rpco != 200 || info.rpbd == null || !session.isLogin()) {
                    return;
                }
                UserInfoDetail current = session.getUserInfo();
                // The user data carries no login token: the saved one is kept.
                if (TextUtils.isEmpty(info.rpbd.token) && current != null) {
                    info.rpbd.token = current.token;
                }
                session.saveUserInfo(info.rpbd);
            }
        });
    }
}
