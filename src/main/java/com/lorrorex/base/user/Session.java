/*
 * Keeps the logged-in user and their per-subject permissions in a lazily created singleton backed
 * by SharedPrefsUtil. The constructor loads the saved user. Each save writes to preferences and
 * then reads the stored copy back into the static fields, so memory matches what was stored.
 * hasSubjectAuthority lets teachers (utp 1) through and otherwise looks the subject up in the
 * permission result, which is filled only by saveUserAuthorityInfo.
 */
package com.lorrorex.base.user;

import android.content.Context;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;

import java.util.List;

public class Session {

    private static Session mInstance;

    private static Context mContext;
    //登录成功用户信息

    private static UserInfoDetail userInfoDetail;

    private static CommunityUserAuthorityResult communityUserAuthorityResult;

    private Session(Context context) {
        synchronized (this) {
            mContext = context;
            userInfoDetail = (UserInfoDetail) SharedPrefsUtil
                    .getDefault(context, "user_login_data", UserInfoDetail.class);

        }
    }

    public void saveUserInfo(UserInfoDetail currentUserInfo) {
        synchronized (Session.class) {
            // Reading back after writing keeps userInfoDetail equal to the stored form rather than
            // to the caller's object.
            SharedPrefsUtil.putDefault(mContext, "user_login_data", currentUserInfo);
            userInfoDetail = (UserInfoDetail) SharedPrefsUtil
                    .getDefault(mContext, "user_login_data", UserInfoDetail.class);
        }
    }

    public UserInfoDetail getUserInfo() {
        return userInfoDetail;
    }


    /**
     * Creates the instance on the first call, using the application context; later calls return
     * the same object.
     */
    public static Session initInstance() {

        if (mInstance == null) {
            mInstance = new Session(BaseApplication.getAppContext());
        }

        return mInstance;
    }


    /**
     * Removes both preference entries and both in-memory fields, so isLogin returns false
     * afterwards.
     */
    public void clearUserInfo() {
        SharedPrefsUtil.removeDefault(mContext, "user_login_data");
        SharedPrefsUtil.removeDefault(mContext, "community_user_authority");
        userInfoDetail = null;
        communityUserAuthorityResult = null;

    }

    public void clearUserAuthorityInfo() {
        SharedPrefsUtil.removeDefault(mContext, "community_user_authority");
        communityUserAuthorityResult = null;
    }

    /**
     * 是否已经登陆
     */
    public boolean isLogin() {
        // Logged in means a user is loaded and its leid is non-empty, as checked by getLoginState.
        if (userInfoDetail != null) {
            return userInfoDetail.getLoginState();
        }
        return false;
    }

    public boolean isTeacher() {
        if (isLogin()) {
            UserInfoDetail userInfoDetail = getUserInfo();
            if (userInfoDetail != null && userInfoDetail.utp == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean communityIsTeacher() {
        if (isLogin()) {
            UserInfoDetail userInfoDetail = getUserInfo();
            if (userInfoDetail != null && userInfoDetail.isCommunityTeacher) {
                return true;
            }
        }
        return false;
    }


    /**
     * Teachers always pass. Otherwise the first entry whose subjectId matches decides: for
     * example, entries {3,false},{3,true} with subjectId 3 give false. No list, or no match, gives
     * false.
     */
    public boolean hasSubjectAuthority(int subjectId) {
        if (isTeacher()) {
            return true;
        }
        if (communityUserAuthorityResult != null) {
            List<CommunityUserAuthorityBean> rpbd = communityUserAuthorityResult.rpbd;
            if (rpbd != null && rpbd.size() > 0) {
                for (int index = 0; index < communityUserAuthorityResult.rpbd.size(); index++) {
                    if (communityUserAuthorityResult.rpbd.get(index).subjectId == subjectId) {
                        return communityUserAuthorityResult.rpbd.get(index).subjectJurisdiction;
                    }
                }
            }
        }
        return false;
    }

    public void saveUserAuthorityInfo(CommunityUserAuthorityResult communityUserAuthorityInfo) {
        synchronized (Session.class) {
            SharedPrefsUtil.putDefault(mContext, "community_user_authority", communityUserAuthorityInfo);
            communityUserAuthorityResult = (CommunityUserAuthorityResult) SharedPrefsUtil
                    .getDefault(mContext, "community_user_authority", CommunityUserAuthorityResult
                            .class);
        }
    }

}
